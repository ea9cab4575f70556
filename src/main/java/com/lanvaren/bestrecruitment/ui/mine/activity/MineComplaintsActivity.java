/*
 * Lets the signed-in user type a complaint or suggestion, shows a live character count beside it,
 * and submits the text to the server. The view binding wires the submit button to onViewClicked.
 * That method rejects an empty box with a hint dialog and otherwise calls send. send shows a
 * loading dialog and posts the user id, token and text. Either outcome closes the dialog before
 * showing an error or a success hint.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

//投诉反馈
public class MineComplaintsActivity extends BaseActivity {
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.num_tv)
    TextView numTv;

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_complaints;
    }


    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("投诉反馈");
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is rewritten after every edit from the full text length, so typing
                // 12 characters shows "12/300" and an empty box shows "0/300".
                if (TextUtils.isEmpty(editable.toString())) {
                    numTv.setText("0/300");
                } else {
                    numTv.setText(editable.toString().length() + "/300");

                }
            }
        });
    }

    @OnClick(R.id.submit_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.submit_bt:
                // Only an entirely empty box is blocked; text made only of spaces passes and is
                // sent as typed.
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    DialogBuilder.hintDialog(mContext, "请输入投诉建议");
                    return;
                }
                send();
                break;
        }
    }

    /**
     * The request is tied to the activity lifecycle through bindToLifecycle, so its callbacks stop
     * once the activity is torn down; the loading dialog shown first is closed in both callbacks.
     */
    void send() {
        LoadingDialog.showRoundProcessDialog(mContext);
        // The user id and token come from the shared current user, so a user must be signed in
        // before this screen submits.
        APPApi.getHttpService().saveUserFeedBack(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, contentEt.getText().toString())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        DialogBuilder.hintDialog(mContext,"投诉提交成功!");
                    }
                });
    }


}
