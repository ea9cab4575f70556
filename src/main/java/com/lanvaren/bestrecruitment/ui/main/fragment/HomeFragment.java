/*
 * Home tab that fetches the home payload for the current user and spreads it over a picture
 * carousel, a scrolling notice line, a three-column menu grid and a job list. getData is the only
 * loading path: initData, swipe-to-refresh and the retry button all call it, and a success stores
 * the reply in bean for the click listeners to read. EventBus events start or pause the carousel
 * and refresh the city label. The city picker returns its choice through onActivityResult under
 * request code 103.
 */
package com.lanvaren.bestrecruitment.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.event.HomeEvent;
import com.lanvaren.bestrecruitment.event.LocationEvent;
import com.lanvaren.bestrecruitment.event.OnPushEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.activity.AddressHomeActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.AnnouncementActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopOneActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopThreeActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopTwoActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.main.activity.BannerDetailActivity;
import com.lanvaren.bestrecruitment.ui.main.adapter.HomeListAdapter;
import com.lanvaren.bestrecruitment.ui.main.adapter.HomeTopAdapter;
import com.lanvaren.bestrecruitment.ui.main.bean.HomeBean;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.shehuan.niv.NiceImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.top_recyclerview)
    RecyclerView topRecyclerview;
    @BindView(R.id.list_recyclerview)
    RecyclerView listRecyclerview;
    @BindView(R.id.top_view_home)
    View topViewHome;
    @BindView(R.id.banner_text)
    SimpleMarqueeView bannerText;
    @BindView(R.id.banner_normal)
    MZBannerView banner;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * Not bound by ButterKnife. initView fills it from the inflated empty view, and onFail hands
     * it to showDError.
     */
    TextView noData;
    HomeTopAdapter topAdapter = new HomeTopAdapter();
    HomeListAdapter listAdapter = new HomeListAdapter();
    /**
     * Starts as an empty HomeBean whose data is null. Each successful load replaces it, and the
     * marquee and carousel clicks read whatever it holds at click time.
     */
    HomeBean bean = new HomeBean();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData(Bundle arguments) {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // initData calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        // An empty stored city leaves the label's layout text in place rather than blanking it.
        if (!TextUtils.isEmpty(SystemParams.getInstance().getCity())) {
            cityTv.setText(SystemParams.getInstance().getCity());
        }
        getData();
    }

    /**
     * Main-thread delivery lets the handler call the carousel view directly; each posted HomeEvent
     * restarts the carousel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBanner(HomeEvent event) {
        Log.d("banner", "start");
        banner.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void location(LocationEvent event) {
        // Events can arrive while the view field is unset, so the label is updated only when it
        // exists. The text comes from SystemParams, not from the event.
        if (cityTv != null) {
            cityTv.setText(SystemParams.getInstance().getCity());
        }
    }

    /**
     * Because it takes an OnPushEvent parameter, this overloads rather than overrides the Fragment
     * onPause lifecycle method; it only pauses the carousel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPause(OnPushEvent event) {
        banner.pause();
    }

    /**
     * Requests the home payload for the current user id. Both callbacks first stop the refresh
     * spinner, so a pull-to-refresh never stays spinning.
     */
    void getData() {
        APPApi.getHttpService().getHome(MyApplication.getCurrentUserId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        refreshFinish();
                        // Hides the whole content block rather than just the list, then passes the
                        // error and the empty view's label to showDError.
                        contentLl.setVisibility(View.GONE);
                        noDataLl.setVisibility(View.VISIBLE);
                        showDError(e, noData);
                    }

                    @Override
                    public void onNext(HomeBean homeBean) {
                        refreshFinish();
                        // Stored before the views are filled, so the click listeners index into
                        // the same lists the widgets were built from.
                        bean = homeBean;
                        contentLl.setVisibility(View.VISIBLE);
                        noDataLl.setVisibility(View.GONE);
                        List<String> text = new ArrayList<>();
                        // Expects data and its notice list to be non-null. Each notice adds its
                        // ni_brief, in list order, as one marquee line.
                        for (HomeBean.DataBean.NoticeBean noticeBean : homeBean.data.notice) {
                            text.add(noticeBean.ni_brief);
                        }

                        banner.setIndicatorRes(R.color.colorAccent, R.color.colorPrimary);
                        // Page i of the carousel is built from banner i, which lets the page click
                        // listener look up bean.data.banner.get(i) for the tapped page.
                        List<HomeBean.DataBean.BannerBean> bannerBeans = homeBean.data.banner;
                        List<String> strings = new ArrayList<>();
                        for (HomeBean.DataBean.BannerBean bannerBean : bannerBeans) {
                            strings.add(bannerBean.bi_pic);
                        }
                        // The creator returns a fresh holder for each page, so each holder's image
                        // field belongs to a single page.
                        banner.setPages(strings, new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });

                        banner.start();
                        Log.d("banner", "start");
                        SimpleMF<String> marqueeFactory = new SimpleMF<>(mActivity);
                        marqueeFactory.setData(text);
                        bannerText.setMarqueeFactory(marqueeFactory);
                        bannerText.startFlipping();
                        // setNewData replaces each adapter's list with this reply's menu and
                        // positions. An empty position list brings up the empty view set in
                        // initView.
                        topAdapter.setNewData(homeBean.data.menu);
                        listAdapter.setNewData(homeBean.data.positionInfo);

                    }
                });
    }

    /**
     * Turns the spinner off only when it is actually running, and does nothing if the view is
     * already unbound and the field is null.
     */
    private void refreshFinish() {
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }


    /**
     * Carousel page holder. createView inflates the page layout and keeps its image view, then
     * onBind loads the page's URL, a bi_pic string, into it with the app-wide Glide options.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {
        private NiceImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (NiceImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // 数据绑定
            Glide.with(context).load(url).apply(MyApplication.options).into(mImageView);
        }
    }

    /**
     * Sets up the status-bar spacer and both lists. The menu grid has three columns, matching the
     * three positions handled in addListener. The empty view is attached to the list adapter,
     * which shows it while its data is empty.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTopHeight();
        topRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        topRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 16, false));
        topRecyclerview.setAdapter(topAdapter);
        listRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        listRecyclerview.setAdapter(listAdapter);
        View noDataView = LayoutInflater.from(mActivity).inflate(R.layout.no_data_home, null);
        noData = noDataView.findViewById(R.id.noDataTv);
        listAdapter.setEmptyView(noDataView);
    }

    /**
     * Sizes the spacer view to the status bar height on SDK levels above KitKat and leaves it
     * untouched on older ones.
     */
    void setTopHeight() {
        // Stays -1 when the system dimen is not found, and -1 equals LayoutParams.MATCH_PARENT, so
        // the spacer would then take the parent's full height.
        int statusBarHeight=-1;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            ViewGroup.LayoutParams params = topViewHome.getLayoutParams();
            params.height = statusBarHeight;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            topViewHome.setLayoutParams(params);
        }

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void addListener() {
        // Pull-to-refresh reruns the same request; getData's callbacks stop the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        bannerText.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int position) {
                // Position -1 is ignored. Any real line opens the announcement screen with the
                // whole HomeBean as a Serializable extra, not just the tapped notice.
                if (position != -1) {
                    startActivity(new Intent(mActivity, AnnouncementActivity.class).putExtra("data", bean));
                }
            }
        });
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // i indexes the banner list stored in bean, the same list the pages were built
                // from, so it yields that page's bi_id.
                if (bean != null) {
                    startActivity(new Intent(mActivity, BannerDetailActivity.class).putExtra("data", bean.data.banner.get(i).bi_id));
                }

            }
        });
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first three grid positions open screens, each receiving the tapped
                // item's im_title as data; a fourth or later item is read but does nothing.
                List<HomeBean.DataBean.MenuBean> item = adapter.getData();
                String name = item.get(position).im_title;
                switch (position) {
                    case 0:
                        startActivity(new Intent(mActivity, HomeTopOneActivity.class).putExtra("data", name));
                        break;
                    case 1:
                        startActivity(new Intent(mActivity, HomeTopTwoActivity.class).putExtra("data", name));
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, HomeTopThreeActivity.class).putExtra("data", name));
                        break;
                }

            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the job description for the tapped row, sending its pi_id under the key
                // id.
                List<HomeBean.DataBean.PositionInfoBean> data=adapter.getData();
                startActivity(new Intent(mActivity, JobDescriptionActivity.class).putExtra("id",data.get(position).pi_id));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the city picker's request code 103 with RESULT_OK. The label shows the
        // returned data string, but SystemParams is not updated here.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            cityTv.setText(data.getStringExtra("data"));
        }
    }

    /**
     * The city row opens the picker with the current label text and request code 103, which
     * onActivityResult matches. The retry button reruns getData after a failed load.
     */
    @OnClick({R.id.city_rl, R.id.again_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_rl:
                startActivityForResult(new Intent(mActivity, AddressHomeActivity.class).putExtra("data", cityTv.getText().toString()), 103);
                break;
            case R.id.again_bt:
                getData();
                break;
        }
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

}
