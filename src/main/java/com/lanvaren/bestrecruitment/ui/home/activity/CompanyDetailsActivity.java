/*
 * Shows one company's details. The Intent extra "id" drives a request for the company record,
 * whose picture list fills an auto-playing banner. A ViewPager with two tabs hosts two fragments,
 * and each fragment receives the same id. The banner's URLs are kept in list, so a tap can open a
 * full-screen viewer at the tapped index. The request chain is tied to the activity through
 * bindToLifecycle, and its results are handled in the subscriber's onFail and onNext.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.bean.CompanyDetailsBean;
import com.lanvaren.bestrecruitment.ui.home.fragment.CompanyDetailOneFragment;
import com.lanvaren.bestrecruitment.ui.home.fragment.CompanyDetailTwoFragment;
import com.lanvaren.bestrecruitment.utils.GlideImageLoader;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Image URLs shown by the banner. The same list is given to the big-image viewer, so a banner
     * position indexes the same URL in both.
     */
    ArrayList<String> list =new ArrayList<>();
    /**
     * Company id read from the Intent extra "id". It is null if the caller supplied none.
     */
    String id;
    private List<BaseFragment> fragmentList;
    /**
     * Tab titles indexed by page position. Its length must match fragmentList's size, or
     * getPageTitle goes out of range.
     */
    private String[] tabTitle = {"公司介绍","在招职位"};

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("公司详情");
        return true;
    }

    @Override
    protected void addListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the large-image viewer at the tapped banner index, over the same list the
                // banner displays. Long-press saving and the opening animation are enabled.
                new PhotoPagerConfig.Builder(mContext)
                        .setBigImageUrls(list)
                        .setSavaImage(true)//是否开启长按保存图片（查看大图界面）
                        .setPosition(position)//设置开始预览图片的位置
                        .setOpenDownAnimate(true)
                        .build();
            }

        });

    }

    @Override
    protected void initView() {
        // Pages are built once here, and both fragments take the current id, so id must already be
        // set when this runs.
        fragmentList = new ArrayList<>();
        fragmentList.add(CompanyDetailOneFragment.newInstance(id));
        fragmentList.add(CompanyDetailTwoFragment.newInstance(id));
        // With only two pages, a limit of 1 keeps the other page alive, so neither fragment is
        // torn down when switching tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Links the tab strip to the pager and labels it from tabTitle.
        tabLayout.setViewPager(viewPager, tabTitle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id=getIntent().getStringExtra("id");

        getData();
    }

    /**
     * Fetches the company record and passes it through three transformers: the API transformer
     * unwraps the response, the scheduler transformer moves the work between threads, and
     * bindToLifecycle ties the subscription to the activity.
     */
    void getData() {
        APPApi.getHttpService().getCompanyDetail(id).compose(XApi.<CompanyDetailsBean>getApiTransformer())
                .compose(XApi.<CompanyDetailsBean>getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the error is shown and the banner stays empty.
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(CompanyDetailsBean companyDetailsBean) {
                        // Appends the picture URLs to list, which is read by both the banner and
                        // the click viewer.
                        list.addAll(companyDetailsBean.data.picList);
                        // The loader is set before setImages and start, so the banner can fetch
                        // pictures as soon as it starts playing.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(list);
                        //开始轮播
                        banner.start();
                    }
                });
    }

    /**
     * Serves the pre-built fragments by index. Page titles come from the outer tabTitle array.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_details;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }
}
