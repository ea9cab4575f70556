/*
 * Fetches one notice by the id passed under "data" and shows its content in a web view. If the
 * request fails, an error is shown and the no-data layout is made visible.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.main.bean.NoticeDetailBean;
import com.lanvaren.bestrecruitment.weight.ProgressWebView;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class AnnouncementDetailActivity extends BaseActivity {
    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.nodata_ll)
    RelativeLayout noData;
    /**
     * The notice id read from the intent; loadDetail sends it unchanged.
     */
    String id;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("公告详情");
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
        id = getIntent().getStringExtra("data");
        loadDetail();
    }

    /**
     * This runs once, from initData; on success only the web view changes and noData keeps the
     * visibility its layout gives it.
     */
    void loadDetail(){
        APPApi.getHttpService().getNoticeDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<NoticeDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                        // Makes the empty-state layout visible so a failed load does not leave a
                        // blank screen.
                        noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(NoticeDetailBean bean) {
                        webView.loadUrl(bean.data.ni_content);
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
