/*
 * Single-field editor. It shows the text passed in the "data" extra, and the title bar's
 * right-hand save action returns the edited text to the caller as RESULT_OK under the same "data"
 * key, then closes. An empty field blocks the save with a toast and keeps the screen open.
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

public class SetAtGraduateSchoolActivity extends BaseActivity {

    @BindView(R.id.content_tv)
    EditText contentTv;
    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("毕业院校");
        titleBar.setRightText("保存");
        // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces passes and
        // is returned as typed.
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(contentTv.getText().toString())){
                    ToastUtils.showToast("请输入毕业院校");
                    return;
                }
                // Only a caller that started this screen for a result receives the text. Leaving
                // with the back button returns no "data".
                setResult(RESULT_OK,new Intent().putExtra("data",contentTv.getText().toString()));
                finish();
            }
        });
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the extra is absent, getStringExtra gives null, which the EditText displays as empty.
        contentTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_graduate_school;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {

    }
}
