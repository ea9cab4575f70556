/*
 * Runs a password reset screen: the user enters a phone number, requests a verification code, then
 * submits that code with a new password typed twice. onViewClicked handles every tap and validates
 * input with toasts before it calls getCode or forget. Both of those send a request through the
 * same XApi transformer, scheduler and lifecycle chain. A successful code request starts the
 * shared countdown timer, which keeps the code button disabled until it finishes, and onDestroy
 * cancels that timer. Two flags track whether each password field is currently masked.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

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
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.utils.PhoneCheckUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class ForgetActivity extends BaseActivity {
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
    /**
     * Each flag is true while its password field is masked, so the next eye tap reveals it. Both
     * start true and flip on every tap.
     */
    Boolean isVisible = true;
    Boolean isVisibleAgain = true;
    /**
     * Counts down 120 seconds (1000 * 120 ms) in 1-second ticks. getCode starts it only after the
     * server accepts a code request.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 120, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // onDestroy cancels the timer before unbind() sets getCodeTv to null; every access is
            // still guarded.
            if (getCodeTv != null) {
                // Integer division floors the remaining time, so 45,300 ms left shows 45.
                getCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button that getCode disabled and resets its text and color, so
            // another code can be requested.
            if (getCodeTv != null) {
                getCodeTv.setText("获取验证码");
                getCodeTv.setEnabled(true);
                getCodeTv.setTextColor(Color.parseColor("#0076FF"));
            }
        }
    };

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        mTitleBar.setTitleText("忘记密码");
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler serves all four clickable views, and the switch picks the action by view ID.
     */
    @OnClick({R.id.eye_again_iv, R.id.get_code_tv, R.id.submit_bt, R.id.eye_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye_again_iv:
                if (isVisibleAgain) {
                    // The visible-password variation shows the characters as typed. The icon and
                    // the flag change in the same branch, so the next tap takes the other branch.
                    psAgainEt.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the cursor, so this puts it back at the end
                    // of the text.
                    psAgainEt.setSelection(psAgainEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.yincang_icon);
                    isVisibleAgain = false;
                } else {
                    psAgainEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    psAgainEt.setSelection(psAgainEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.xianshi_icon);
                    isVisibleAgain = true;
                }
                break;
            case R.id.get_code_tv:
                // Emptiness is checked before format, so an empty field gets its own message
                // instead of the format error.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                } else if (!PhoneCheckUtils.isPhone(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.submit_bt:
                // The checks run in order and stop at the first failure, showing a single toast:
                // phone present, phone format, code present, new password present, then both
                // passwords equal. The confirmation field needs no separate empty check, because
                // it must equal a first password that is already known to be non-empty.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                } else if (!PhoneCheckUtils.isPhone(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else if (TextUtils.isEmpty(psEt.getText().toString())) {
                    ToastUtils.showToast("请输入新密码");
                } else if (!psEt.getText().toString().equals(psAgainEt.getText().toString())) {
                    ToastUtils.showToast("两次输入密码不一致");
                } else {
                    forget();
                }
                break;
            // Mirrors the eye_again_iv branch for the first password field, using isVisible.
            case R.id.eye_iv:
                if (isVisible) {
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.yincang_icon);
                    isVisible = false;
                } else {
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.xianshi_icon);
                    isVisible = true;
                }
                break;
        }
    }

    void getCode() {
        // The number is read from the field again at call time. bindToLifecycle ties the
        // subscription to this activity's lifecycle.
        APPApi.getHttpService().getCode(mobileEt.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the timer is not started and the button stays enabled, so the
                        // user can retry right away.
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The timer starts and the button is disabled only on success, which
                        // blocks repeat requests for the 120-second window. The toast shows the
                        // msg text from the response.
                        timer.start();
                        getCodeTv.setEnabled(false);
                        ToastUtils.showToast(baseModel.msg);
                    }

                });
    }

    void forget() {
        // Both onFail and onNext close this dialog through the static LoadingDialog.mDialog before
        // they show their own message.
        LoadingDialog.showRoundProcessDialog(mContext);
        // Sends the phone, code and new password as entered. The confirmation field is used only
        // in the local equality check.
        APPApi.getHttpService().forget(mobileEt.getText().toString(), codeEt.getText().toString(), psEt.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        // After success the screen stays open and its fields keep their contents.
                        DialogBuilder.hintDialog(mContext, "修改密码成功!");
                    }

                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops ticks from reaching the button once the activity
        // is being torn down.
        timer.cancel();
        super.onDestroy();
    }
}
