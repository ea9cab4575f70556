/*
 * First step of changing the user's phone number. The next button's handler rejects an empty
 * number with a toast; otherwise verify sends the number with the current user's id and token to
 * the verify API. Only when that call succeeds does it open AlertMobileNextActivity, passing the
 * number as the "data" extra, which that activity reads in initData.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class AlertMobileActivity extends BaseActivity {
    @BindView(R.id.mobile_et)
    EditText mobileEt;

    @Override
    protected boolean buildTitle(TitleBar bar) {
        bar.setTitleText("修改手机号");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_mobile;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }


    /**
     * Only emptiness is checked: any non-empty text, for example "12", reaches verify unchanged.
     */
    @OnClick(R.id.next_bt)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mobileEt.getText().toString())) {
            ToastUtils.showToast("请输入新手机号");
            return;
        }
        verify();
    }

    /**
     * The loading dialog is shown before the request and dismissed in both callbacks.
     * bindToLifecycle ties the subscription to this activity's lifecycle.
     */
    void verify() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().verifyUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, mobileEt.getText().toString(), "", "")
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(bindToLifecycle()).subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            protected void onFail(NetError e) {
                showDError(e, null);
                LoadingDialog.mDialog.dismiss();
            }

            @Override
            public void onNext(BaseModel loginModel) {
                LoadingDialog.mDialog.dismiss();
                // The number is read from the field at the moment of success and passed on under
                // the key "data", which the next screen reads.
                startActivity(new Intent(mContext, AlertMobileNextActivity.class).putExtra("data", mobileEt.getText().toString()));
            }
        });
    }
}
