/*
 * Screen that lets the current user change their login password. Each of the three password fields
 * has an eye icon, and onViewClicked flips the matching field between visible and hidden text
 * using the matching Boolean flag. For the submit button, it checks that the old and new passwords
 * are filled and that the new password matches its repeat before calling alert. alert sends the
 * old and new passwords with the user's id and token through the update API. On success it saves
 * the new password in SystemParams and shows a confirmation dialog; on failure it shows the error.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class AlertLoginPsActivity extends BaseActivity {

    @BindView(R.id.ps_et)
    EditText psEt;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.new_ps_et)
    EditText newPsEt;
    @BindView(R.id.eye_new_iv)
    ImageView eyeNewIv;
    @BindView(R.id.again_et)
    EditText againEt;
    @BindView(R.id.eye_again_iv)
    ImageView eyeAgainIv;

    /**
     * Each flag records what the next tap on its eye icon does: true means the tap reveals the
     * text, false means it hides it again. All three start true.
     */
    Boolean isVisible = true;
    Boolean isVisibleNew = true;
    Boolean isVisibleAgain = true;

    @Override
    protected boolean buildTitle(TitleBar bar) {
        bar.setTitleText("修改密码");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_ps;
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

    @OnClick({R.id.eye_iv, R.id.eye_new_iv, R.id.eye_again_iv, R.id.send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye_iv:
                if (isVisible) {
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Places the cursor after the last character, so typing continues at the end
                    // after the input type switch.
                    psEt.setSelection(psEt.getText().length());
                    // The icon and the flag change together, so the icon always matches the action
                    // the next tap will take on this field.
                    eyeIv.setImageResource(R.drawable.yincang_icon);
                    isVisible = false;
                } else {
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.xianshi_icon);
                    isVisible = true;
                }
                break;
            case R.id.eye_new_iv:
                if (isVisibleNew) {
                    newPsEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPsEt.setSelection(newPsEt.getText().length());
                    eyeNewIv.setImageResource(R.drawable.yincang_icon);
                    isVisibleNew = false;
                } else {
                    newPsEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPsEt.setSelection(newPsEt.getText().length());
                    eyeNewIv.setImageResource(R.drawable.xianshi_icon);
                    isVisibleNew = true;
                }
                break;
            case R.id.eye_again_iv:
                if (isVisibleAgain) {
                    againEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    againEt.setSelection(againEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.yincang_icon);
                    isVisibleAgain = false;
                } else {
                    againEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    againEt.setSelection(againEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.xianshi_icon);
                    isVisibleAgain = true;
                }
                break;
            case R.id.send_bt:
                // Checks run in order and stop at the first failure: empty old password, then
                // empty new password, then new and repeated password differing. The request is
                // sent only when all three pass.
                if (TextUtils.isEmpty(psEt.getText().toString())) {
                    ToastUtils.showToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPsEt.getText().toString())) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                // Exact string comparison. For example, new "abc1" and repeat "abc1 " differ by
                // the trailing space and are rejected. An empty repeat also fails here, because
                // the new password is already known to be non-empty.
                if (!newPsEt.getText().toString().equals(againEt.getText().toString())) {
                    DialogBuilder.hintDialog(mContext, "两次密码输入不一致");
                    return;
                }
                alert();
                break;
        }
    }

    /**
     * The loading dialog is shown before the request and dismissed in both onFail and onNext. The
     * old and new passwords go in the fourth and fifth argument slots, and empty strings fill the
     * other slots. bindToLifecycle ties the subscription to this activity's lifecycle.
     */
    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().updateUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, "", psEt.getText().toString(), newPsEt.getText().toString(), "", "")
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
                // The new password is stored locally only after the server call succeeds.
                SystemParams.getInstance().setPassword(newPsEt.getText().toString());
                DialogBuilder.hintDialog(mContext, "修改密码成功!");
            }
        });
    }
}
