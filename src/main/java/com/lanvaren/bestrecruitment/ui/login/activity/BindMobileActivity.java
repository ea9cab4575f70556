/*
 * Binds a phone number to a third-party login identified by the "openid" and "loginType" extras.
 * The user first requests an SMS code; once the server accepts, a 120-second countdown keeps the
 * button disabled. Binding sends the mobile, code, openid and loginType. When the response type is
 * "1", the returned user's token, password and data, with the entered mobile, are saved and
 * MainActivity opens; otherwise SetPsActivity opens with the mobile, loginType and openid. The
 * Activity finishes in both cases.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lanvaren.bestrecruitment.ui.login.bean.BindBean;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.utils.PhoneCheckUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

/**
 * describe：绑定手机号Activity
 */
public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;

    String openId;
    String loginType;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("绑定手机号");
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent, and both values are passed unchanged
        // to bindPhone.
        openId=getIntent().getStringExtra("openid");
        loginType=getIntent().getStringExtra("loginType");
    }

    /**
     * 倒数计时器
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        // A 120000 ms countdown with 1000 ms ticks. The label shows whole seconds, e.g. 119500 ms
        // left shows "重新发送(119)". onDestroy cancels it before the views are unbound.
        @Override
        public void onTick(long millisUntilFinished) {
            // The view is null-checked before it is updated.
            if (getCodeTv != null) {
                getCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button's default label, enabled state and blue colour
            // are restored.
            if (getCodeTv != null) {
                getCodeTv.setText("获取验证码");
                getCodeTv.setEnabled(true);
                getCodeTv.setTextColor(Color.parseColor("#0076FF"));
            }
        }
    };

    @OnClick({R.id.get_code_tv, R.id.login_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The checks run in order: empty, then PhoneCheckUtils.isPhone, then exact length
                // 11. A number that passes isPhone but is not 11 characters long is still
                // rejected.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                } else if (!PhoneCheckUtils.isPhone(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                } else if (mobileEt.getText().toString().length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                } else {
                    getCode();
                }
                break;
            case R.id.login_bt:
                // Binding checks only that both fields are non-empty; the number is not validated
                // again here.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入要绑定的手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                bindMobile();
                break;
        }
    }


    /**
     * describe：获取验证码
     */
    void getCode() {
        APPApi.getHttpService().getCode(mobileEt.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel modelBase) {
                        // The countdown starts and the button is disabled only after the server
                        // accepts, so a failed request leaves the button usable for a retry.
                        timer.start();
                        getCodeTv.setEnabled(false);
                        ToastUtils.showToast(modelBase.msg);
                    }
                });
    }



    /**
     * describe：绑定手机号
     */
    void bindMobile() {
        // The loading dialog opens before the request, and both the success and failure paths
        // dismiss it.
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().bindPhone(mobileEt.getText().toString(),codeEt.getText().toString(),openId,loginType)
                .compose(XApi.<BindBean>getApiTransformer())
                .compose(XApi.<BindBean>getScheduler())
                .compose(this.<BindBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BindBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BindBean model) {
                        LoadingDialog.mDialog.dismiss();
                        // For type "1", the token, entered mobile and password are stored in
                        // SystemParams, and the user is set as MyApplication.CurrentUser and saved
                        // before MainActivity starts.
                        if(model.data.type.equals("1")){
                            ToastUtils.showToast(model.msg);
                            SystemParams.getInstance().setToken(model.data.user.ui_token);
                            SystemParams.getInstance().setMobile(mobileEt.getText().toString());
                            SystemParams.getInstance().setPassword(model.data.user.ui_password);
                            MyApplication.CurrentUser = model.data.user;
                            MyApplication.save();
                            MainActivity.start(mContext);
                        }else{
                            startActivity(new Intent(mContext, SetPsActivity.class)
                                    .putExtra("mobile",mobileEt.getText().toString())
                                    .putExtra("loginType",loginType)
                                    .putExtra("openid",openId));
                        }
                        // Finishing in both branches keeps Back from returning to this screen.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
