/*
 * Final step of changing the withdrawal password: the user types the new six-digit code again, and
 * it is compared with the code passed on from the previous step. initData loads that earlier entry
 * from the "data" extra into psStr. The save button handler checks the length and then checks that
 * the two entries match, and only then calls alert(). After the server accepts the change, the
 * code is stored in MyApplication.CurrentUser and an AlertPayPsEvent is posted, which closes the
 * previous step because it subscribes to that event.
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
import com.lanvaren.bestrecruitment.event.AlertPayPsEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;

public class AlertPayPsFinishActivity extends BaseActivity {
    @BindView(R.id.verify_code)
    VerifyCodeView verifyCode;
    /**
     * Holds the code from the previous screen, which the confirmation entry must equal.
     */
    String psStr;

    @Override
    protected boolean buildTitle(TitleBar mBarView) {
        mBarView.setTitleText("修改提现密码");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_pay_ps_finish;
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected int getActivityBg() {
        return 0;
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
        // Length is checked before equality, so a short entry such as 12345 only gets the re-enter
        // toast and never reaches the mismatch dialog.
        if (TextUtils.isEmpty(verifyCode.getEditContent()) || verifyCode.getEditContent().length() != 6) {
            ToastUtils.showToast("请再次输入提现密码");
            return;
        }

        // The two entries must match exactly. For example, 123456 against 123456 goes on to
        // alert(), while 123456 against 123465 shows the mismatch dialog and leaves the typed code
        // as it is.
        if (!psStr.equals(verifyCode.getEditContent())) {
            DialogBuilder.hintDialog(mContext, "密码输入不一致，请重新输入");
            return;
        }
        alert();
    }


    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        // The new code goes in the sixth argument; every other string slot is sent empty.
        APPApi.getHttpService().updateUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, "", "", "", verifyCode.getEditContent(), "")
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
                    public void onNext(BaseModel model) {
                        LoadingDialog.mDialog.dismiss();
                        DialogBuilder.hintDialog(mContext, "成功!");
                        // The cached pay password changes only after the server accepts the
                        // update, so a failed request leaves it unchanged.
                        MyApplication.CurrentUser.ui_payPwd = verifyCode.getEditContent();
                        // AlertPayPsNextActivity listens for this event and finishes when it
                        // arrives.
                        EventBus.getDefault().post(new AlertPayPsEvent());
                    }
                });
    }
}
