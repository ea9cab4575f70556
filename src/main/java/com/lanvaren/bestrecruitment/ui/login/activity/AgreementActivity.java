/*
 * Shows the user agreement. On start it requests the agreement and passes its si_content value to
 * the progress web view as a URL. On failure it reports the error and reveals the no-data layout
 * in place of the page.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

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
import com.lanvaren.bestrecruitment.ui.login.bean.AgreementBean;
import com.lanvaren.bestrecruitment.weight.ProgressWebView;
import com.lanvaren.bestrecruitment.weight.TitleBar;

/**
 * describe：协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.nodata_ll)
    RelativeLayout noData;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("用户协议");
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadDetail();

    }

    /**
     * describe：加载详情
     */
    void loadDetail() {
        APPApi.getHttpService().getUserAgreement()
                .compose(XApi.<AgreementBean>getApiTransformer())
                .compose(XApi.<AgreementBean>getScheduler())
                .compose(this.<AgreementBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AgreementBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                        // The no-data layout is shown only on failure; a successful response just
                        // loads the page.
                        noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(AgreementBean agreementBean) {
                        // si_content goes to loadUrl, so the server must return a URL the web view
                        // can load, not inline HTML.
                        webView.loadUrl(agreementBean.data.si_content);
                    }
                });
    }

    @Override
    protected void addListener() {

    }
}
