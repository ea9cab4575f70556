/*
 * Second step of changing the phone number: it receives the new number from AlertMobileActivity
 * and submits it with a verification code. initData reads the number from the "data" extra into
 * mobile. The send button checks that the code view's content is not empty and then calls alert,
 * which sends the number and code with the user's id and token through the update API. On success
 * it shows a confirmation dialog and saves the number in SystemParams.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class AlertMobileNextActivity extends BaseActivity {
    @BindView(R.id.verify_code)
    VerifyCodeView verifyCode;
    /**
     * Set in initData from the "data" extra. getStringExtra gives null when the activity was
     * started without that extra.
     */
    String mobile;

    @Override
    protected boolean buildTitle(TitleBar bar) {
        bar.setTitleText("修改手机号");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_mobile_next;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("data");
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @OnClick({R.id.get_code, R.id.send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                break;
            case R.id.send_bt:
                // TextUtils.isEmpty treats both null and "" as empty, so either case stops the
                // request with a toast.
                if (TextUtils.isEmpty(verifyCode.getEditContent())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                alert();
                break;
        }
    }

    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        // The number goes in the third argument slot and the code in the last, with empty strings
        // in the other slots.
        APPApi.getHttpService().updateUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, mobile, "", "", "", verifyCode.getEditContent())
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
                DialogBuilder.hintDialog(mContext, "修改手机号成功!");
                // The local copy of the number is updated only after the server call succeeds.
                SystemParams.getInstance().setMobile(mobile);
            }
        });
    }
}
