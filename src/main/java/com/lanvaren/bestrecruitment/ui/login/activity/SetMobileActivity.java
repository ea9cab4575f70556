/*
 * Edits a phone number. initData fills the field from the starting intent's "data" extra. The Save
 * action in the title bar checks the input and, only when both checks pass, returns it with
 * RESULT_OK under the same "data" key and finishes. Any other way out of the screen sets no result
 * here.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.utils.PhoneCheckUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class SetMobileActivity extends BaseActivity {


    @BindView(R.id.content_tv)
    EditText contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_mobile;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("设置手机号");
        // The right-hand title text acts as Save, and its listener runs both checks before
        // anything is returned.
        titleBar.setRightText("保存");
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty input and badly formatted input get different prompts, and only a number
                // that passes PhoneCheckUtils.isPhone reaches setResult.
                if (TextUtils.isEmpty(contentTv.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }

                if (!PhoneCheckUtils.isPhone(contentTv.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }

                // The text is returned untrimmed under "data", the key initData reads, so a value
                // can round-trip through this screen unchanged.
                setResult(RESULT_OK, new Intent().putExtra("data", contentTv.getText().toString()));
                finish();

            }
        });
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // If the intent has no "data" extra, getStringExtra returns null and setText shows an
        // empty field.
        contentTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected void addListener() {

    }
}
