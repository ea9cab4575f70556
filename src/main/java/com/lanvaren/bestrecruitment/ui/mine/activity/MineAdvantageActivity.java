/*
 * Lets the user edit one free-text profile field and save it. The current text arrives in the
 * "data" extra, and a watcher keeps a "count/100" label in step with the field. The save button
 * rejects empty input, then upLoadIcon sends the text through updateUserInfo. A loading dialog
 * covers the request. Success shows the server's message and closes the screen, while failure
 * reports the error and leaves the text in place for another try.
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
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 个人优势
 */
public class MineAdvantageActivity extends BaseActivity {

    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.num_tv)
    TextView numTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_advantage;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("个人优势");
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initView() {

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
                // Both branches end as length/100; for example, typing "abcd" shows 4/100. The
                // length counts Java chars, so a character outside the basic plane counts as two.
                if (TextUtils.isEmpty(s.toString())) {
                    numTv.setText("0/100");
                } else {
                    numTv.setText(s.toString().length() + "/100");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pre-fills the current text from the "data" extra; a missing extra leaves the field
        // empty. The counting watcher is attached later, so the counter is set here.
        contentEt.setText(getIntent().getStringExtra("data"));
        numTv.setText(contentEt.getText().length() + "/100");
    }

    @OnClick(R.id.save_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_bt:
                // An empty field stops here with a hint dialog, and no request is sent.
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    DialogBuilder.hintDialog(mContext, "请输入个人优势");
                    return;
                }
                upLoadIcon();
                break;
        }
    }

    void upLoadIcon() {
        // The dialog is shown before the call and dismissed in both callbacks through the static
        // LoadingDialog.mDialog.
        LoadingDialog.showRoundProcessDialog(mContext);
        // Passed as the map argument but left empty, so it adds no parts to the request.
        HashMap<String, RequestBody> cardBodyMap = new HashMap<>();
        // Parts are positional: the user id and token come first, then six empty bodies, then the
        // edited text as the ninth. A null media type gives each body no Content-Type.
        APPApi.getHttpService().updateUserInfo(
                RequestBody.create(null, MyApplication.CurrentUser.ui_id),
                RequestBody.create(null, MyApplication.CurrentUser.ui_token),
                RequestBody.create(null, ""),
                RequestBody.create(null, ""),
                RequestBody.create(null, ""),
                RequestBody.create(null, ""),
                RequestBody.create(null, ""),
                RequestBody.create(null, ""),
                RequestBody.create(null, contentEt.getText().toString()),
                cardBodyMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(data.msg);
                        // The screen closes only on success, so after a failure the typed text is
                        // still there.
                        finish();
                    }
                });
    }
}
