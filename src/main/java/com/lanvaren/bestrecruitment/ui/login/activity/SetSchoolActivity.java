/*
 * Lets the user edit the name of their graduating school. The caller's current value arrives in
 * the "data" extra. The save action in the title bar returns the edited text under the same key
 * with RESULT_OK, then closes the screen.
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

public class SetSchoolActivity extends BaseActivity {


    @BindView(R.id.content_tv)
    EditText contentTv;

    @Override
    protected boolean buildTitle(TitleBar title) {
        title.setTitleText("毕业院校");
        title.setRightText("保存");
        title.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is rejected; whitespace-only text passes because
                // isEmpty does not trim. Leaving without saving sets no result, so the caller gets
                // the default canceled result.
                if(TextUtils.isEmpty(contentTv.getText().toString())){
                    ToastUtils.showToast("请输入毕业院校名称");
                    return;
                }
                setResult(RESULT_OK,new Intent().putExtra("data",contentTv.getText().toString()));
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
        // A missing extra gives null, which leaves the field empty.
        contentTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_school;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

}
