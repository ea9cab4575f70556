/*
 * Runs the final password step of sign-up or login. It reads the mobile number, login type and
 * openid that the launching screen passed in. It lets the user show or hide each of the two
 * password fields on its own. It checks that the password is not empty and that both entries
 * match. It then posts the password and an optional invitation code to the server through
 * nextStep. On success it opens CreateMineDataActivity with the returned user id and closes
 * itself.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.content.Intent;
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
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.RegisterBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class SetPsActivity extends BaseActivity {


    @BindView(R.id.ps_et)
    EditText psEt;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.again_et)
    EditText againEt;
    @BindView(R.id.eye_again_iv)
    ImageView eyeAgainIv;
    @BindView(R.id.invitation_et)
    EditText invitationEt;
    /**
     * Each flag is true while its field masks the text, so the next tap on that eye icon reveals
     * it; the two fields toggle independently.
     */
    Boolean isVisible=true;
    Boolean isVisibleAgain=true;
    /**
     * These three fields are read from the launching Intent in initData; any extra the caller left
     * out stays null and is still passed to nextStep as is.
     */
    String mobile;
    String loginType;
    String openid;

    @Override
    protected boolean buildTitle(TitleBar title) {
        title.setTitleText("设置密码");
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mobile=getIntent().getStringExtra("mobile");
        loginType=getIntent().getStringExtra("loginType");
        openid=getIntent().getStringExtra("openid");
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_ps;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @OnClick({R.id.eye_iv, R.id.send_bt,R.id.eye_again_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eye_iv:
                if(isVisible){
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes, so
                    // typing carries on after the existing characters.
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.yincang_icon);
                    isVisible=false;
                }else{
                    psEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    psEt.setSelection(psEt.getText().length());
                    eyeIv.setImageResource(R.drawable.xianshi_icon);
                    isVisible=true;
                }
                break;
            case R.id.eye_again_iv:
                if(isVisibleAgain){
                    againEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    againEt.setSelection(againEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.yincang_icon);
                    isVisibleAgain=false;
                }else{
                    againEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    againEt.setSelection(againEt.getText().length());
                    eyeAgainIv.setImageResource(R.drawable.xianshi_icon);
                    isVisibleAgain=true;
                }
                break;
            case R.id.send_bt:
                // Only the first field is checked for emptiness; an empty second field then fails
                // the equality check below. The comparison is exact with no trimming, so "abc" and
                // "abc " count as different.
                if(TextUtils.isEmpty(psEt.getText().toString())){
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if(!psEt.getText().toString().equals(againEt.getText().toString())){
                    DialogBuilder.hintDialog(mContext,"两次密码输入不一致");
                    return;
                }
                nextStep();
                break;
        }
    }

    void nextStep(){
        // The loading dialog opens before the request and is dismissed in both onFail and onNext,
        // so either outcome closes it.
        LoadingDialog.showRoundProcessDialog(mContext);
        // Sends the password untrimmed but the invitation code trimmed; bindToLifecycle ties the
        // subscription to this activity so results are not delivered after it ends.
        APPApi.getHttpService()
                .nextStep(mobile, psEt.getText().toString(),loginType,invitationEt.getText().toString().trim(),openid)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(RegisterBean loginBean) {
                        LoadingDialog.mDialog.dismiss();
                        // Hands the new user's id to the next screen under "data" and finishes, so
                        // pressing back does not return to this form.
                        startActivity(new Intent(mContext, CreateMineDataActivity.class).putExtra("data",loginBean.data.userId));
                        finish();

                    }
                });
    }

}
