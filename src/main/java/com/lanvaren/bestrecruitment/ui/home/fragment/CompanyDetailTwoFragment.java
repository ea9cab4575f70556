/*
 * Lists one company's open positions in pages of ten, filtered by a position picker and an area
 * picker. initData fires three independent requests: the area and position searches fill the
 * picker lists, and getData loads the first page. Pull-to-refresh and every picker selection reset
 * page to 1 and reload. The adapter's load-more callback increments page and fetches the next one.
 * page is the state every callback reads and writes, and getData drops replies for a page that is
 * no longer current.
 */
package com.lanvaren.bestrecruitment.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.home.adapter.CompanyDetailTwoAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.AreaSearchBean;
import com.lanvaren.bestrecruitment.ui.home.bean.CompanyPositionBean;
import com.lanvaren.bestrecruitment.ui.home.bean.PositionSearchBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailTwoFragment extends BaseFragment {
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.position_iv)
    ImageView positionIv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_iv)
    ImageView areaIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Also owns the empty view set in initView. The item click handler reads pi_id from its
     * current data.
     */
    CompanyDetailTwoAdapter adapter = new CompanyDetailTwoAdapter();
    /**
     * A 1-based page number sent with each request: 1 means the reply replaces the list, and
     * anything higher means it is appended.
     */
    int page = 1;
    /**
     * Built only after a search reply arrives, so both stay null until then; onViewClicked checks
     * for that.
     */
    OptionsPickerView pvPosition, pvArea;
    /**
     * Index 0 of each list holds a catch-all entry added before the fetched titles, so picked
     * index i maps to reply item i-1.
     */
    private ArrayList<String> positionList = new ArrayList<>();
    private ArrayList<String> areaList = new ArrayList<>();
    /**
     * The text view inside the empty view; a failing getData writes its error here.
     */
    TextView noData;
    AreaSearchBean areaSearchBean;
    PositionSearchBean positionSearchBean;
    /**
     * Filters sent with getData. A pick sets an empty string for the catch-all entry and the
     * picked text itself otherwise; until the first pick both stay null.
     */
    String positionId, areaId;

    public static CompanyDetailTwoFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CompanyDetailTwoFragment fragment = new CompanyDetailTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the position picker over the current positionList. Either search reply calls this,
     * so it may first be built over an empty list and rebuilt later.
     */
    void initPvPosition(){
        pvPosition = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: if positionList holds the catch-all entry and two titles, picking index
                // 2 sets positionId to the second title, and picking 0 clears the filter to "".
                String tx = positionList.get(options1);
                positionTv.setText(tx);
                if (options1 == 0) {
                    positionId = "";
                } else {
                    positionId = tx;
                }
                // A new filter restarts paging, so the reply replaces the list instead of being
                // appended to it.
                page = 1;
                getData();
            }
        })
                .setTitleText("职位")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvPosition.setPicker(positionList);
        // Showing the picker turns the label blue and swaps in the selected arrow. Any dismissal
        // restores the default colour and icon.
        pvPosition.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                positionTv.setTextColor(Color.parseColor("#222222"));
                positionIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
    }
    /**
     * Works like initPvPosition, but over areaList and areaId.
     */
    void initPvArea(){
        pvArea = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = areaList.get(options1);
                areaTv.setText(tx);
                if (options1 == 0) {
                    areaId = "";
                } else {
                    areaId = tx;
                }
                page = 1;
                getData();
            }
        })
                .setTitleText("区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvArea.setPicker(areaList);
        pvArea.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                areaTv.setTextColor(Color.parseColor("#222222"));
                areaIv.setImageResource(R.drawable.xialaweixuanzhong_icon);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void addListener() {
        // position indexes the adapter's data list, the same list that setNewData and addData
        // fill.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CompanyPositionBean.DataBean> list = adapter.getData();
                startActivity(new Intent(mActivity, JobDescriptionActivity.class).putExtra("id", list.get(position).pi_id));
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and getData then turns load-more off until the reply
                // arrives.
                page = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, and getData captures it so that a late reply
                // from before a refresh can be told apart.
                page++;
                getData();
            }
        }, recyclerView);
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_company_details_two;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The three requests run independently, so the pickers may be ready before or after the
        // first page of positions.
        getArea();
        getPosition();
        getData();
    }

    void getData() {
        // The page this request asks for; a reply for an older page after a refresh is dropped.
        final int requested = page;
        // Turning load-more off during a first-page load stops the adapter from asking for page 2
        // while the list is being replaced.
        if (page == 1) {
            adapter.setEnableLoadMore(false);
        }


        // The page size "10" sent here must match the 10 that onNext uses to detect the last page.
        APPApi.getHttpService().getCompanyPosition(getCompanyId(),areaId,positionId,MyApplication.getCurrentUserId(), page, "10")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyPositionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (requested != page) return;
                        // Ends load-more and the refresh spinner so neither stays stuck after a
                        // failure. The error text goes to the noData view inside the empty view.
                        // A first page that fails (an empty one too) empties the list.
                        if (page == 1) adapter.setNewData(new ArrayList<>());
                        adapter.loadMoreEnd();
                        refreshFinish();
                        showDError(error, noData);
                    }

                    @Override
                    public void onNext(CompanyPositionBean companyPositionBean) {
                        // Example: a load-more for page 3 is in flight when a refresh sets page to
                        // 1. The page-3 reply then has requested 3 against page 1 and returns
                        // here.
                        if (requested != page) return;
                        refreshFinish();
                        if (page == 1) {
                            adapter.setNewData(companyPositionBean.data);

                        } else {
                            adapter.addData(companyPositionBean.data);
                            adapter.loadMoreComplete();
                        }

                        // Re-enabled after every success, which also undoes the disabling that
                        // getData does for page 1.
                        adapter.setEnableLoadMore(true);
                        // A short page is the last one. For example, page 2 returning 7 items is
                        // appended and load-more ends, so page 3 is never requested. A page of
                        // exactly 10 leaves load-more on, and the empty page that follows ends it.
                        if (companyPositionBean.data.size() < 10) adapter.loadMoreEnd();

                    }
                });

    }

    void getPosition() {
        APPApi.getHttpService().getPositionSearch(getCompanyId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<PositionSearchBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(PositionSearchBean companyIndustryBean) {
                        // The whole reply is kept in positionSearchBean, but the picker reads only
                        // the titles copied into positionList.
                        positionSearchBean=companyIndustryBean;
                        // Cleared first so that a retry from onViewClicked does not append a
                        // second set of titles.
                        positionList.clear();
                        positionList.add("全部");
                        for (PositionSearchBean.DataBean  dataBean:companyIndustryBean.data){
                            positionList.add(dataBean.pi_title);
                        }
                        // Both pickers are rebuilt because this reply may arrive before or after
                        // the area reply; whichever reply comes second rebuilds both over filled
                        // lists.
                        initPvPosition();
                        initPvArea();
                    }
                });

    }
    void getArea() {
        APPApi.getHttpService().getAreaSearch(getCompanyId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<AreaSearchBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(AreaSearchBean result) {
                        // Mirrors getPosition: the reply is kept, and areaList is refilled behind
                        // the catch-all entry in reply order.
                        areaSearchBean=result;
                        areaList.clear();
                        areaList.add("全部");
                        for (AreaSearchBean.DataBean  dataBean:result.data){
                            areaList.add(dataBean.pi_area);
                        }
                        initPvPosition();
                        initPvArea();
                    }
                });

    }

    private void refreshFinish() {
        // swipeRefreshLayout is null after unbind, so a reply that arrives then does nothing here.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Inflated without a parent and handed to the adapter, which shows it while its data is
        // empty. noData is kept to receive error text.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.no_data_home, null);
        noData = v.findViewById(R.id.noDataTv);
        adapter.setEmptyView(v);
    }

    @OnClick({R.id.position_ll, R.id.area_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.position_ll:
                // A picker is shown only after its own search response has filled its list. Until
                // then, a tap shows a toast and retries the request.
                if (pvPosition != null && !positionList.isEmpty()) {
                    pvPosition.show();
                    positionTv.setTextColor(Color.parseColor("#0076FF"));
                    positionIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                }else {
                    ToastUtils.showToast("暂未获取到数据,请稍后再试");
                    getPosition();
                }
                break;
            case R.id.area_ll:
                if (pvArea != null && !areaList.isEmpty()) {
                    pvArea.show();
                    areaTv.setTextColor(Color.parseColor("#0076FF"));
                    areaIv.setImageResource(R.drawable.xialaxuanzhong_icon);
                }else {
                    ToastUtils.showToast("暂未获取到数据,请稍后再试");
                    getArea();
                }
                break;
        }
    }

    /**
     * Needs the arguments set by newInstance; without them getArguments returns null.
     */
    private String getCompanyId() {
        return getArguments().getString("id");
    }
}
