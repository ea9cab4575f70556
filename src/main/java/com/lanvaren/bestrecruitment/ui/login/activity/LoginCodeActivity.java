/*
 * Lets a user sign in with a phone number and SMS code, or through WeChat or QQ, and sends the
 * server's reply on to the next screen. Tapping the code label asks for a verification code, then
 * starts a 120-second countdown that keeps the label disabled. WeChat results come back as a
 * WXToenEvent on the EventBus, and QQ results come back through onActivityResult into the shared
 * iUiListener. Both lead to near-identical handlers that pick a profile-creation screen by
 * ui_type, or on ui_type "4" store the session and open the main screen. initData must run before
 * the event or the QQ button can work, because it registers the subscriber and creates mTencent.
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
import com.lanvaren.bestrecruitment.event.WXToenEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.OtherLoginBean;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.utils.PhoneCheckUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the three bound views, the reused WeChat request, the QQ client and its callback, and the
 * countdown for the code label.
 */
public class LoginCodeActivity extends BaseActivity {


    /**
     * Filled in by LoginCodeActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    /**
     * One request object is reused for every WeChat button press; its scope and state are set
     * again each time just before it is sent.
     */
    private SendAuth.Req req = new SendAuth.Req();//登录微信的信息结构体

    /**
     * Created in initData; used both to start QQ login and to pass the returned intent to
     * iUiListener in onActivityResult.
     */
    private Tencent mTencent;//qq
    /**
     * Built in addListener and given to both mTencent.login and handleLoginData, so both paths end
     * in the same callbacks.
     */
    private IUiListener iUiListener;

    /**
     * Runs 120 seconds in 1-second steps. It is started only after getCode succeeds and keeps the
     * code label disabled until onFinish turns it back on.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // onDestroy cancels the timer before unbind() sets getCodeTv to null; the label is
            // still checked first.
            if (getCodeTv != null) {
                // Integer division truncates, so 119999 ms left shows "重新发送(119)".
                getCodeTv.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
            }
        }

        @Override
        public void onFinish() {
            if (getCodeTv != null) {
                // Restores the label text and blue colour and re-enables it, so another code can
                // be requested.
                getCodeTv.setText("获取验证码");
                getCodeTv.setEnabled(true);
                getCodeTv.setTextColor(Color.parseColor("#0076FF"));
            }
        }
    };

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("手机号登录");
        titleBar.hideLeft();
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void addListener() {
        // Only onComplete moves the login forward: it reads openid and access_token from the JSON
        // response and passes them to loginQQ.
        iUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // If either key is absent, get throws JSONException, which is only printed, so no
                // request is made and no dialog appears.
                try {
                    String openID = (String) jsonObject.get("openid");
                    String token = (String) jsonObject.get("access_token");
                    loginQQ(openID, token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToast("授权失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast("取消授权");
            }
        };
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guard skips registration when this instance is already subscribed, since EventBus
        // throws on a second register for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getContext());
    }

    /**
     * Receives the WeChat authorization code that follows the wechat_iv request; ThreadMode.MAIN
     * delivers it on the UI thread, where the loading dialog can be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxToken(WXToenEvent wxToenEvent) {
        loginWX(wxToenEvent.code);
    }

    /**
     * Exchanges a WeChat code for a login result; the loading dialog is dismissed first on both
     * failure and success. With type "1" the reply's data.ui_type chooses the next screen; any
     * other type sends the user to BindMobileActivity with the reply's openid and login_type.
     */
    void loginWX(String code) {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().loginWX(code)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OtherLoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(OtherLoginBean otherLoginBean) {
                        LoadingDialog.mDialog.dismiss();
                        if (otherLoginBean.type.equals("1")) {
                            // ui_type "1" to "3" open a profile-creation screen with ui_id as
                            // "data" and "type" set to "login", and this activity stays open. An
                            // unlisted ui_type does nothing beyond closing the dialog.
                            switch (otherLoginBean.data.ui_type) {
                                case "1":
                                    startActivity(new Intent(mContext, CreateMineDataActivity.class)
                                            .putExtra("data", otherLoginBean.data.ui_id)
                                            .putExtra("type", "login"));
                                    break;
                                case "2":
                                    startActivity(new Intent(mContext, CreateEducationActivity.class)
                                            .putExtra("data", otherLoginBean.data.ui_id)
                                            .putExtra("type", "login"));
                                    break;
                                case "3":
                                    startActivity(new Intent(mContext, CreateAdvantageActivity.class)
                                            .putExtra("data", otherLoginBean.data.ui_id)
                                            .putExtra("type", "login"));
                                    break;
                                // Only this case completes sign-in: token, phone and password go
                                // to SystemParams, and the user object goes to
                                // MyApplication.CurrentUser and is saved. MainActivity then opens
                                // and this screen finishes.
                                case "4":
                                    LoadingDialog.mDialog.dismiss();
                                    ToastUtils.showToast(otherLoginBean.msg);
                                    SystemParams.getInstance().setToken(otherLoginBean.data.ui_token);
                                    SystemParams.getInstance().setMobile(otherLoginBean.data.ui_phone);
                                    SystemParams.getInstance().setPassword(otherLoginBean.data.ui_password);
                                    MyApplication.CurrentUser = otherLoginBean.data;
                                    MyApplication.save();
                                    MainActivity.start(mContext);
                                    finish();
                                    break;
                            }
                        } else {
                            // Here the openid comes from the reply itself, whereas loginQQ
                            // forwards the openid it was called with.
                            startActivity(new Intent(mContext, BindMobileActivity.class)
                                    .putExtra("openid", otherLoginBean.openid)
                                    .putExtra("loginType", otherLoginBean.login_type));
                        }
                    }
                });
    }

    /**
     * Follows the same flow as loginWX, but sends the QQ openid and access token that iUiListener
     * extracted. The dialog handling and ui_type routing match branch for branch.
     */
    void loginQQ(String openID, String token) {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().loginQQ(openID, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OtherLoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(OtherLoginBean otherLoginBean) {
                        LoadingDialog.mDialog.dismiss();
                        if (otherLoginBean.type.equals("1")) {
                            switch (otherLoginBean.data.ui_type) {
                                case "1":
                                    startActivity(new Intent(mContext, CreateMineDataActivity.class)
                                            .putExtra("data", otherLoginBean.data.ui_id)
                                            .putExtra("type", "login"));
                                    break;
                                case "2":
                                    startActivity(new Intent(mContext, CreateEducationActivity.class)
                                            .putExtra("data", otherLoginBean.data.ui_id)
                                            .putExtra("type", "login"));
                                    break;
                                case "3":
                                    startActivity(new Intent(mContext, CreateAdvantageActivity.class)
                                            .putExtra("data", otherLoginBean.data.ui_id)
                                            .putExtra("type", "login"));
                                    break;
                                case "4":
                                    ToastUtils.showToast(otherLoginBean.msg);
                                    SystemParams.getInstance().setToken(otherLoginBean.data.ui_token);
                                    SystemParams.getInstance().setMobile(otherLoginBean.data.ui_phone);
                                    SystemParams.getInstance().setPassword(otherLoginBean.data.ui_password);
                                    MyApplication.CurrentUser = otherLoginBean.data;
                                    MyApplication.save();
                                    MainActivity.start(mContext);
                                    finish();
                                    break;
                            }
                        } else {
                            startActivity(new Intent(mContext, BindMobileActivity.class)
                                    .putExtra("openid", openID)
                                    .putExtra("loginType", otherLoginBean.login_type));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ login request code
        if (requestCode == 11101) {
            // handleLoginData reads the returned intent and calls back into iUiListener, whose
            // onComplete then calls loginQQ; super runs afterwards for every request code.
            mTencent.handleLoginData(data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.get_code_tv,R.id.login_bt, R.id.other_tv, R.id.register_tv,R.id.wechat_iv,R.id.qq_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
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
            case R.id.login_bt:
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
                login();
                break;
            case R.id.other_tv:
                startActivity(new Intent(mContext, LoginAccountActivity.class));
                finish();
                break;
            case R.id.register_tv:
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();
                break;
            case R.id.wechat_iv:
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // No reply is returned here; the code arrives later as a WXToenEvent handled by
                // wxToken.
                MyApplication.api.sendReq(req);
                break;
            case R.id.qq_iv:
                // The outcome comes back through onActivityResult, which hands it to iUiListener.
                mTencent.login(LoginCodeActivity.this, "all", iUiListener, true);
                break;
        }
    }

    /**
     * Requests an SMS code for the typed number without showing a loading dialog. On success the
     * countdown starts and the label is disabled, so it cannot be pressed again for 120 seconds.
     * On failure the label stays enabled and only the error is shown.
     */
    void getCode() {
        APPApi.getHttpService().getCode(mobileEt.getText().toString())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        timer.start();
                        getCodeTv.setEnabled(false);
                        ToastUtils.showToast(baseModel.msg);
                    }
                });
    }

    /**
     * Signs in with the typed number and SMS code, passing null as the second argument. Unlike the
     * social logins there is no type check: ui_type alone picks the route, using the same screens
     * as loginWX.
     */
    void login() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().login(mobileEt.getText().toString(), null, codeEt.getText().toString())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        LoadingDialog.mDialog.dismiss();
                        switch (userBean.data.ui_type) {
                            case "1":
                                startActivity(new Intent(mContext, CreateMineDataActivity.class)
                                        .putExtra("data", userBean.data.ui_id)
                                        .putExtra("type", "login"));
                                break;
                            case "2":
                                startActivity(new Intent(mContext, CreateEducationActivity.class)
                                        .putExtra("data", userBean.data.ui_id)
                                        .putExtra("type", "login"));
                                break;
                            case "3":
                                startActivity(new Intent(mContext, CreateAdvantageActivity.class)
                                        .putExtra("data", userBean.data.ui_id)
                                        .putExtra("type", "login"));
                                break;
                            case "4":
                                ToastUtils.showToast(userBean.msg);
                                SystemParams.getInstance().setToken(userBean.data.ui_token);
                                // The stored mobile is the number the user typed, not a field of
                                // the reply as in the social logins.
                                SystemParams.getInstance().setMobile(mobileEt.getText().toString());
                                SystemParams.getInstance().setPassword(userBean.data.ui_password);
                                MyApplication.CurrentUser = userBean.data;
                                MyApplication.save();
                                MainActivity.start(mContext);
                                finish();
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Without this the running countdown would keep posting ticks after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }
}
