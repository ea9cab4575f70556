/*
 * Loads one banner's detail from the server and shows its content URL in a WebView, or the no-data
 * layout on failure. Everything runs from initData: it binds the views, reads the id, then calls
 * loadDetail, whose callbacks use those views.
 */
package com.lanvaren.bestrecruitment.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.main.bean.BannerDetailBean;
import com.lanvaren.bestrecruitment.weight.ProgressWebView;
import com.lanvaren.bestrecruitment.weight.TitleBar;

/**
 * 轮播图详情，轮播图 id 来自字符串 extra "data"。
 */
public class BannerDetailActivity extends BaseActivity {
    ProgressWebView webView;
    RelativeLayout noData;
    String id;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("详情");
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are bound here rather than in the empty initView, so they exist before
        // loadDetail's callbacks touch them.
        webView = findViewById(R.id.web_view);
        noData = findViewById(R.id.nodata_ll);
        id = getIntent().getStringExtra("data");
        loadDetail();
    }

    void loadDetail() {
        // getApiTransformer turns server error flags into NetErrors, and getScheduler delivers
        // both callbacks on the main thread, which the view updates require.
        APPApi.getHttpService().getBannerDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BannerDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                        noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(BannerDetailBean bean) {
                        // bi_content goes to loadUrl, so it is treated as an address, not as HTML.
                        webView.loadUrl(bean.data.bi_content);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }
}
