/*
 * Runs the registration screen. The user enters a phone number, requests a verification code,
 * types a password twice and fills in an invitation field, then submits. onViewClicked handles
 * every bound click. The code button calls getCode; on success it starts a 120-second countdown
 * and disables the button until the timer's onFinish turns it back on. The register button calls
 * validation, which posts the fields and opens CreateMineDataActivity with the returned userId.
 * initData subscribes the activity to EventBus so that a RegisterEvent can close it, and onDestroy
 * cancels the countdown.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.event.RegisterEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.RegisterBean;
import com.lanvaren.bestrecruitment.utils.PhoneCheckUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.ps_et)
    EditText psEt;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.ps_again_et)
    EditText psAgainEt;
    @BindView(R.id.eye_again_iv)
    ImageView eyeAgainIv;
    @BindView(R.id.invitation_et)
    EditText invitationEt;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_register;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("注册");
        // With the left button hidden, the title bar offers no way back; the login link in the
        // layout is the in-screen exit.
        titleBar.hideLeft();
        return true;
    }

    @Override
    protected void initView() {

    }

    // Closes this screen once registration has been completed elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(RegisterEvent message) {
        // This calls the no-argument Activity.finish, not this overload, because the parameter
        // lists differ.
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The isRegistered check keeps a second initData call on the same instance from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void addListener() {

    }

    /**
     * Holds the state of the first password field. True means the text is masked now, so the next
     * eye click reveals it and sets the flag to false.
     */
    Boolean isVisible = true;

    @OnClick({R.id.get_code_tv, R.id.eye_iv, R.id.eye_again_iv, R.id.register_bt, R.id.agreement_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The empty check runs before PhoneCheckUtils.isPhone so an empty field gets its
                // own prompt instead of the format error.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                if (!PhoneCheckUtils.isPhone(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                getCode();
                break;

            case R.id.eye_iv:
                if (isVisible) {
                    // Adding the visible-password variation to TYPE_CLASS_TEXT shows the
                    // characters. setSelection then puts the cursor after the last character so
                    // typing goes on at the end.
                    psEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.yincang_icon);
                    isVisible = false;
                } else {
                    psEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.xianshi_icon);
                    isVisible = true;
                }
                break;

            case R.id.eye_again_iv:
                // This is the same toggle as eye_iv, but it uses its own flag, so the two password
                // fields are shown or hidden independently.
                if (isVisibleAgain) {
                    psAgainEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    psAgainEt.setSelection(psAgainEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.yincang_icon);
                    isVisibleAgain = false;
                } else {
                    psAgainEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    psAgainEt.setSelection(psAgainEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.xianshi_icon);
                    isVisibleAgain = true;
                }
                break;

            case R.id.register_bt:
                // The checks run in a fixed order and stop at the first failure: empty phone, bad
                // phone format, empty code, empty password, then a password mismatch. The
                // invitation field is never checked and may be empty.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                if (!PhoneCheckUtils.isPhone(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(psEt.getText().toString())) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                // The comparison is exact and untrimmed, so "abc" and "abc " count as different
                // and block submission.
                if (!psEt.getText().toString().equals(psAgainEt.getText().toString())) {
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                }
                validation();
                break;

            case R.id.agreement_tv:
                // The agreement screen opens on top and this screen stays in the back stack.
                startActivity(new Intent(mContext, AgreementActivity.class));
                break;

            case R.id.login_tv:
                startActivity(new Intent(mContext, LoginAccountActivity.class));
                // Unlike the agreement link, this link finishes the register screen, so going back
                // from login does not return here.
                finish();
                break;
        }
    }

    /**
     * Holds the same masked-or-shown state as isVisible, but for the confirmation field psAgainEt.
     */
    Boolean isVisibleAgain = true;

    /**
     * The timer runs 120000 ms in 1000 ms ticks. Integer division gives the seconds shown, so with
     * 45300 ms left the label reads 45. The single instance is shared by every getCode success.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {


        @Override
        public void onTick(long millisUntilFinished) {
            // onDestroy cancels the timer before unbind() sets getCodeTv to null; every callback
            // still checks it first.
            if (getCodeTv != null) {
                getCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }
        }


        @Override
        public void onFinish() {
            // Resetting the text, the enabled state and the colour together makes the button
            // usable for a new request.
            if (getCodeTv != null) {
                getCodeTv.setText("获取验证码");
                getCodeTv.setEnabled(true);
                getCodeTv.setTextColor(Color.parseColor("#0076FF"));
            }
        }
    };

    void getCode() {
        // bindToLifecycle ties the subscription to the activity's lifecycle, so onNext and onFail
        // do not run after the screen is torn down.
        APPApi.getHttpService()
                .getCode(mobileEt.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        showDError(e, null);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // The countdown starts only after the server accepts the request. On
                        // failure the button stays enabled so the user can retry at once.
                        timer.start();
                        getCodeTv.setEnabled(false);
                        // Shows the server's own message instead of a fixed local text.
                        ToastUtils.showToast(model.msg);
                    }
                });
    }

    void validation() {
        // The dialog is shown before the request and dismissed in both onFail and onNext, so
        // either outcome closes it.
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .validation(mobileEt.getText().toString(), psEt.getText().toString(), invitationEt.getText().toString().trim(), codeEt.getText().toString().trim())
                .compose(XApi.<RegisterBean>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<RegisterBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(e, null);
                    }

                    @Override
                    public void onNext(RegisterBean data) {
                        LoadingDialog.mDialog.dismiss();
                        // Sends data.data.userId as the "data" extra. This screen is not finished
                        // here and stays underneath; finish(RegisterEvent) is what closes it.
                        startActivity(new Intent(mContext, CreateMineDataActivity.class).putExtra("data", data.data.userId));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
