/*
 * Collects a free-text self-advantage for the user id passed in the "data" extra, shows a live
 * character count, and on save posts the text to saveUserAdvantage. A successful save shows the
 * server message and opens LoginAccountActivity unless a "type" extra was supplied. It then posts
 * a RegisterEvent on the default EventBus, so screens that subscribe to it, such as
 * CreateEducationActivity, finish, and finally finishes itself. A failed save dismisses the
 * loading dialog and hands the error to showDError.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.event.RegisterEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.RegisterBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class CreateAdvantageActivity extends BaseActivity {


    @BindView(R.id.num_tv)
    TextView numTv;
    /**
     * Set in initData from the "data" extra; CreateEducationActivity fills that extra with the
     * user id returned by its own save.
     */
    String userId;
    @BindView(R.id.content_et)
    EditText contentEt;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("新建自我优势");
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }


    @Override
    protected void initView() {

    }


    @OnClick(R.id.save_bt)
    public void onViewClicked() {
        // Only empty text is rejected; text made only of spaces passes this check and is sent as
        // is.
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            ToastUtils.showToast("请输入自我优势");
            return;
        }
        register();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_advantage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("data");
    }


    void register() {
        // The loading dialog opens before the request and is dismissed in both the failure and the
        // success callback.
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .saveUserAdvantage(userId, contentEt.getText().toString())
                .compose(XApi.<RegisterBean>getApiTransformer())
                .compose(XApi.<RegisterBean>getScheduler())
                .compose(this.<RegisterBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(RegisterBean baseBean) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(baseBean.msg);
                        // With no "type" extra the flow goes on to the login screen; with any
                        // value, even an empty string, this screen just closes.
                        if (getIntent().getStringExtra("type") == null) {
                            startActivity(new Intent(mContext, LoginAccountActivity.class));
                        }
                        // Posted before finish so that subscribers such as CreateEducationActivity
                        // close as well and the whole chain of screens unwinds.
                        EventBus.getDefault().post(new RegisterEvent());

                        finish();
                    }


                });
    }

    @Override
    protected void addListener() {
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps numTv as count/150. For example, typing "abc" shows 3/150 and clearing the
                // field shows 0/150. The count is the String length, so a character outside the
                // Basic Multilingual Plane counts as two.
                if (TextUtils.isEmpty(s.toString())) {
                    numTv.setText("0/150");
                } else {
                    numTv.setText(s.toString().length() + "/150");
                }
            }
        });
    }

}
