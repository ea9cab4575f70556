/*
 * Second step of setting a withdrawal password. It receives the first six-digit entry from the
 * previous screen in the intent extra "data" and asks the user to type it again in a
 * VerifyCodeView. Only when both entries match does it send the value to the server through
 * updateUserPhoneAndPwd. On success it stores the new value on MyApplication.CurrentUser and posts
 * SetPayPsEvent, which makes SetPayPsNextActivity close itself; this screen stays open and only
 * shows a success dialog.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.event.SetPayPsEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;

public class SetPayPsFinishActivity extends BaseActivity {
    @BindView(R.id.verify_code)
    VerifyCodeView verifyCode;
    /**
     * The first entry, passed in by SetPayPsNextActivity. The second entry is compared against it
     * before anything is sent.
     */
    String psStr;

    @Override
    protected boolean buildTitle(TitleBar builder) {
        builder.setTitleText("设置提现密码");
        return true;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {
        verifyCode.setType(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        psStr = getIntent().getStringExtra("data");
    }

    @OnClick(R.id.save_bt)
    public void onViewClicked() {
        // An empty entry, or one of any length other than six, is rejected before the comparison.
        // For example, "12345" only shows the toast asking for the password again.
        if (TextUtils.isEmpty(verifyCode.getEditContent()) || verifyCode.getEditContent().length() != 6) {
            ToastUtils.showToast("请再次输入提现密码");
        } else if (!psStr.equals(verifyCode.getEditContent())) {
            DialogBuilder.hintDialog(mContext, "密码输入不一致，请重新输入");
        } else {
            alert();
        }
    }

    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        // After the user id and token come five string arguments. Only the fourth is filled, with
        // the confirmed entry; the others are sent empty. bindToLifecycle ties the subscription to
        // this activity's lifecycle.
        APPApi.getHttpService().updateUserPhoneAndPwd(
                MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token,
                "", "", "", verifyCode.getEditContent(), ""
        )
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The error is shown first, and then the loading dialog opened in alert()
                        // is dismissed.
                        showDError(error, null);
                        LoadingDialog.mDialog.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel info) {
                        LoadingDialog.mDialog.dismiss();
                        DialogBuilder.hintDialog(mContext, "设置密码成功!");
                        // Updating the cached value changes SettingActivity's routing: later taps
                        // on the pay-password row open AlertPayPsActivity instead of this
                        // set-password flow.
                        MyApplication.CurrentUser.ui_payPwd = verifyCode.getEditContent();
                        // SetPayPsNextActivity subscribes to this event and finishes, which
                        // removes the first-entry screen from the back stack.
                        EventBus.getDefault().post(new SetPayPsEvent());
                    }
                });
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_pay_ps_finish;
    }
}
