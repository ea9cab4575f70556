/*
 * Edits a nickname, following the phone screen's pattern but without a format check. initData
 * shows the "data" extra from the starting intent. Save returns the text as "data" with RESULT_OK,
 * but only when the field is not empty.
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
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class SetNickNameActivity extends BaseActivity {


    @BindView(R.id.content_tv)
    EditText contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("设置昵称");
        titleBar.setRightText("保存");
        // Save is the only path in this screen that sets a result; leaving any other way sets none
        // here.
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only emptiness is checked, with no trimming, so a nickname of a single space
                // passes and is returned as " ".
                if (TextUtils.isEmpty(contentTv.getText().toString())) {
                    ToastUtils.showToast("请输入昵称");
                    return;
                }

                // The result uses the same "data" key that initData reads, so the caller can pass
                // the current value in and read the edited one back.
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

        // A missing extra gives null, which setText shows as an empty field.
        contentTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected void addListener() {

    }
}
