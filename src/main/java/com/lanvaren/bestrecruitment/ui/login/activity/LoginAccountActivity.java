/*
 * Lets a user sign in with a phone number and password, or through QQ or WeChat authorization, and
 * then routes the user by the account state in the server reply. Password sign-in is checked in
 * onViewClicked and sent by login(). QQ sign-in starts with mTencent.login; its result comes back
 * through onActivityResult into iUiListener, which calls loginQQ. WeChat sign-in sends req and
 * resumes only when a WXToenEvent reaches wxToken, which calls loginWX. Each of the three requests
 * shows the shared LoadingDialog and dismisses it on both success and failure. ui_type "1" to "3"
 * opens a profile step with the user id, while "4" stores the credentials and current user and
 * then leaves for MainActivity.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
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

public class LoginAccountActivity extends BaseActivity {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.ps_et)
    EditText psEt;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    /**
     * Toggled by the eye icon: true means the next click shows the password as plain text, and
     * false means the next click masks it again.
     */
    Boolean isVisible = true;
    /**
     * Built in addListener and shared by the QQ login call and handleLoginData, so it must exist
     * before the QQ button is used.
     */
    private IUiListener iUiListener;
    private Tencent mTencent;
    /**
     * One request object is reused for every WeChat click, and its scope and state are set again
     * on each click.
     */
    private SendAuth.Req req = new SendAuth.Req();

    /**
     * Clearing the task makes this screen the only activity in it, so Back leaves the app instead
     * of returning to an earlier screen. NEW_TASK also lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("登录");
        titleBar.hideLeft();
        return true;
    }

    @Override
    protected void addListener() {
        // For QQ, onComplete receives a JSONObject carrying openid and access_token, and passes
        // both to loginQQ.
        iUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // A missing key throws JSONException, which is only printed, so no request is sent
                // and no message is shown.
                try {
                    String openid = (String) jsonObject.get("openid");
                    String access_token = (String) jsonObject.get("access_token");
                    loginQQ(openid, access_token);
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

    /**
     * Runs on the main thread, so the new Handler posts to the main looper. The event's code is
     * read only when the 500 ms delay ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxToken(WXToenEvent wxToenEvent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loginWX(wxToenEvent.code);
            }
        }, 500);

    }

    /**
     * Sends the WeChat authorization code to the server. When type is "1", the switch on ui_type
     * decides the next screen. Otherwise BindMobileActivity opens with the openid and login_type
     * taken from the reply. A ui_type outside "1" to "4" only dismisses the dialog.
     */
    void loginWX(String code) {
        LoadingDialog.showRoundProcessDialog(mContext);
        // The transformers are applied in order: API result handling, then threading, then binding
        // to this activity's lifecycle, before subscribing.
        APPApi.getHttpService()
                .loginWX(code)
                .compose(XApi.<OtherLoginBean>getApiTransformer())
                .compose(XApi.<OtherLoginBean>getScheduler())
                .compose(this.<OtherLoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OtherLoginBean>() {
                               @Override
                               protected void onFail(NetError error) {
                                   // The dialog is dismissed before the error is shown, so the
                                   // spinner does not stay over the error.
                                   LoadingDialog.mDialog.dismiss();
                                   showDError(error, null);
                               }


                               @Override
                               public void onNext(OtherLoginBean bean) {
                                   LoadingDialog.mDialog.dismiss();
                                   // Example: type "1" with ui_type "2" opens
                                   // CreateEducationActivity with extras data = ui_id and type =
                                   // "login", and this screen stays open.
                                   if (bean.type.equals("1")) {
                                       switch (bean.data.ui_type) {
                                           case "1":
                                               startActivity(
                                                       new Intent(mContext, CreateMineDataActivity.class)
                                                               .putExtra("data", bean.data.ui_id)
                                                               .putExtra("type", "login"));
                                               break;
                                           case "2":
                                               startActivity(
                                                       new Intent(mContext, CreateEducationActivity.class)
                                                               .putExtra("data", bean.data.ui_id)
                                                               .putExtra("type", "login"));
                                               break;
                                           case "3":
                                               startActivity(
                                                       new Intent(mContext, CreateAdvantageActivity.class)
                                                               .putExtra("data", bean.data.ui_id)
                                                               .putExtra("type", "login"));
                                               break;
                                           case "4":
                                               ToastUtils.showToast(bean.msg);
                                               // The token, mobile, password and CurrentUser are
                                               // all stored and saved before MainActivity starts,
                                               // so the next screen can read them. finish() then
                                               // removes this screen.
                                               SystemParams.getInstance().setToken(bean.data.ui_token);
                                               // The mobile saved here is the account's phone from
                                               // the response; the mobile field may be empty.
                                               SystemParams.getInstance().setMobile(bean.data.ui_phone);
                                               SystemParams.getInstance().setPassword(bean.data.ui_password);
                                               MyApplication.CurrentUser = bean.data;
                                               MyApplication.save();
                                               MainActivity.start(mContext);
                                               finish();
                                               break;
                                       }
                                   } else {
                                       startActivity(
                                               new Intent(mContext, BindMobileActivity.class).putExtra("openid", bean.openid)
                                                       .putExtra("loginType", bean.login_type));
                                   }
                               }
                           }
                );
    }

    /**
     * Works like loginWX but sends the QQ openid and access token.
     */
    void loginQQ(String openid, String access_token) {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .loginQQ(openid, access_token)
                .compose(XApi.<OtherLoginBean>getApiTransformer())
                .compose(XApi.<OtherLoginBean>getScheduler())
                .compose(this.<OtherLoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OtherLoginBean>() {
                               @Override
                               protected void onFail(NetError error) {
                                   LoadingDialog.mDialog.dismiss();
                                   showDError(error, null);
                               }


                               @Override
                               public void onNext(OtherLoginBean bean) {
                                   LoadingDialog.mDialog.dismiss();
                                   if (bean.type.equals("1")) {
                                       switch (bean.data.ui_type) {
                                           case "1":
                                               startActivity(
                                                       new Intent(mContext, CreateMineDataActivity.class)
                                                               .putExtra("data", bean.data.ui_id)
                                                               .putExtra("type", "login"));
                                               break;
                                           case "2":
                                               startActivity(
                                                       new Intent(mContext, CreateEducationActivity.class)
                                                               .putExtra("data", bean.data.ui_id)
                                                               .putExtra("type", "login"));
                                               break;
                                           case "3":
                                               startActivity(
                                                       new Intent(mContext, CreateAdvantageActivity.class)
                                                               .putExtra("data", bean.data.ui_id)
                                                               .putExtra("type", "login"));
                                               break;
                                           case "4":
                                               ToastUtils.showToast(bean.msg);
                                               SystemParams.getInstance().setToken(bean.data.ui_token);
                                               SystemParams.getInstance().setMobile(bean.data.ui_phone);
                                               SystemParams.getInstance().setPassword(bean.data.ui_password);
                                               MyApplication.CurrentUser = bean.data;
                                               MyApplication.save();
                                               MainActivity.start(mContext);
                                               finish();
                                               break;
                                       }
                                   } else {
                                       // Unlike the WeChat path, the openid forwarded here is the
                                       // one QQ returned, not a field of the server reply.
                                       startActivity(
                                               new Intent(mContext, BindMobileActivity.class).putExtra("openid", openid)
                                                       .putExtra("loginType", bean.login_type));
                                   }
                               }
                           }
                );
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when this activity is not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created in initData, so initData must run before the QQ button or onActivityResult use
        // mTencent.
        mTencent = Tencent.createInstance("101809791", MyApplication.getContext());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login flow
        if (requestCode == 11101) {
            // handleLoginData parses the QQ result and calls iUiListener, which leads to loginQQ.
            // super still runs for this request code and for every other code.
            mTencent.handleLoginData(data, iUiListener);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.eye_iv, R.id.forget_tv, R.id.login_bt, R.id.other_tv, R.id.register_tv, R.id.wechat_iv, R.id.qq_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye_iv:
                if (isVisible) {
                    // Changing the input type can move the cursor, so the selection is set back to
                    // the end of the text after each switch.
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Selection.setSelection(psEt.getText(), psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.yincang_icon);
                    isVisible = false;
                } else {
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Selection.setSelection(psEt.getText(), psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.xianshi_icon);
                    isVisible = true;
                }

                break;
            // Forgot-password keeps this screen on the back stack, while other_tv and register_tv
            // finish it.
            case R.id.forget_tv:
                startActivity(new Intent(mContext, ForgetActivity.class));
                break;
            case R.id.login_bt:
                // The checks run in order and stop at the first failure with a message. Example:
                // "123" passes the empty check, fails PhoneCheckUtils.isPhone and shows the format
                // message. Only the password's emptiness is checked here.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                if (!PhoneCheckUtils.isPhone(mobileEt.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(psEt.getText().toString())) {
                    ToastUtils.showToast("请输入登录密码");
                    return;
                }
                login();

                break;
            case R.id.other_tv:
                startActivity(new Intent(mContext, LoginCodeActivity.class));
                finish();
                break;
            case R.id.register_tv:
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();
                break;
            // The flow continues only when a WXToenEvent is posted, and wxToken handles that
            // event.
            case R.id.wechat_iv:
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.api.sendReq(req);
                break;
            case R.id.qq_iv:
                // The result returns through onActivityResult, not directly to this call.
                mTencent.login(this, "all", iUiListener, true);
                break;
        }
    }

    /**
     * Sends the mobile number as typed and the password trimmed, with null as the third argument.
     * A password of only spaces passes the empty check in onViewClicked and is sent as an empty
     * string.
     */
    void login() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .login(mobileEt.getText().toString(), psEt.getText().toString().trim(), null)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(this.<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                               @Override
                               protected void onFail(NetError error) {
                                   LoadingDialog.mDialog.dismiss();
                                   showDError(error, null);
                               }


                               @Override
                               public void onNext(UserBean bean) {
                                   LoadingDialog.mDialog.dismiss();
                                   // Same routing as the social logins, with no type check first.
                                   // A ui_type outside "1" to "4" only dismisses the dialog.
                                   switch (bean.data.ui_type) {
                                       case "1":
                                           startActivity(
                                                   new Intent(mContext, CreateMineDataActivity.class)
                                                           .putExtra("data", bean.data.ui_id)
                                                           .putExtra("type", "login"));
                                           break;
                                       case "2":
                                           startActivity(
                                                   new Intent(mContext, CreateEducationActivity.class)
                                                           .putExtra("data", bean.data.ui_id)
                                                           .putExtra("type", "login"));
                                           break;
                                       case "3":
                                           startActivity(
                                                   new Intent(mContext, CreateAdvantageActivity.class)
                                                           .putExtra("data", bean.data.ui_id)
                                                           .putExtra("type", "login"));
                                           break;
                                       case "4":
                                           ToastUtils.showToast(bean.msg);
                                           SystemParams.getInstance().setToken(bean.data.ui_token);
                                           // Here the mobile is taken from the input field rather
                                           // than from the reply.
                                           SystemParams.getInstance().setMobile(mobileEt.getText().toString());
                                           SystemParams.getInstance().setPassword(bean.data.ui_password);
                                           MyApplication.CurrentUser = bean.data;
                                           MyApplication.save();
                                           // Example: when this screen is opened with a "type"
                                           // extra, it just finishes and returns to its caller.
                                           // When it is opened through start(), there is no extra,
                                           // so MainActivity is launched.
                                           if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                                               MainActivity.start(mContext);
                                           }
                                           finish();
                                           break;
                                   }
                               }
                           }
                );
    }
}
