/*
 * Lets the user edit an expected-position name. The field is prefilled from the intent extra
 * "data". The title bar's right-hand save action returns the text to the caller as "data" with
 * RESULT_OK and closes the screen. An empty field only shows a toast and keeps the screen open.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class SetPositionActivity extends BaseActivity {
    @BindView(R.id.content_tv)
    EditText contentTv;

    @Override
    protected boolean buildTitle(TitleBar builder) {
        builder.setTitleText("期望职位");
        builder.setRightText("保存");
        builder.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks length only, so text made only of spaces is accepted
                // and returned as typed.
                if (TextUtils.isEmpty(contentTv.getText().toString())){
                    ToastUtils.showToast("请输入期望职位名称");
                }else{
                    setResult(RESULT_OK,new Intent().putExtra("data",contentTv.getText().toString()));
                    finish();
                }

            }
        });
        return true;
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no "data" extra, getStringExtra yields null, and setText then shows an empty field.
        contentTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_position;
    }
}
