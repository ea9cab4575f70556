/*
 * Lets the signed-in user enter their current withdrawal password and checks it with the server
 * before they choose a new one. No button is involved: the code view's completion callback calls
 * verify(), which sends the entered code with the user id and token from
 * MyApplication.CurrentUser. On success the next step opens and this screen finishes. On failure
 * an error and a dialog appear, and tapping the dialog puts focus back in the input and raises the
 * keyboard so the user can try again.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class AlertPayPsActivity extends BaseActivity {
    @BindView(R.id.verify_code)
    VerifyCodeView verifyCode;

    @Override
    protected boolean buildTitle(TitleBar mBarView) {
        mBarView.setTitleText("修改提现密码");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_pay_ps;
    }

    @Override
    protected void addListener() {
        // This listener is the only trigger for verification, so verify() runs every time the view
        // reports that its input is complete.
        verifyCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                verify();
            }

            // Content the view rejects is ignored here: no message is shown and no request is
            // sent.
            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    void verify() {
        LoadingDialog.showRoundProcessDialog(mContext);
        // Only the typed code carries a value; the two string slots before it are sent empty.
        APPApi.getHttpService().verifyUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, "", "", verifyCode.getEditContent())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                        // Closing through the static LoadingDialog.mDialog assumes the
                        // showRoundProcessDialog call at the top of verify() set it.
                        LoadingDialog.mDialog.dismiss();
                        DialogBuilder.psDialog(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInput(verifyCode.editText);
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        LoadingDialog.mDialog.dismiss();
                        // Calling finish() after startActivity takes this screen off the back
                        // stack, so pressing Back on the next step does not return here.
                        startActivity(new Intent(mContext, AlertPayPsNextActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Focus is requested first so that the keyboard attaches to this field; SHOW_IMPLICIT asks for
     * the keyboard without forcing it.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    protected void initView() {

        verifyCode.setType(true);
    }
}
