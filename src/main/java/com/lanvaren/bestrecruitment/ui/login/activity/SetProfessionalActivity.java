/*
 * Edits a professional field name the same way as the nickname screen. initData shows the incoming
 * "data" extra. Save returns the typed text under "data" with RESULT_OK once it is non-empty, then
 * finishes.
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

public class SetProfessionalActivity extends BaseActivity {


    @BindView(R.id.content_tv)
    EditText contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_professional;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("专业");
        titleBar.setRightText("保存");
        // The listener is attached while the title is built, so Save works as soon as the screen
        // appears.
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no trimming or format check, so input of only spaces, such as "  ",
                // passes and is returned as is.
                if (TextUtils.isEmpty(contentTv.getText().toString())) {
                    ToastUtils.showToast("请输入专业名称");
                    return;
                }

                // The edited text goes back under "data", the same key the screen reads its
                // starting value from.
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

        // When the caller sends no "data" extra, the field starts empty, because a null text is
        // shown as empty.
        contentTv.setText(getIntent().getStringExtra("data"));
    }

    @Override
    protected void addListener() {

    }
}
