/*
 * Shows why real-name verification failed, using the reason stored on the current user. Its single
 * button opens the verification form again and closes this screen.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.weight.TitleBar;

//实名审核失败
public class RealFaultActivity extends BaseActivity {
    @BindView(R.id.content_tv)
    TextView contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_fault;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        mTitleBar.setTitleText("实名认证失败");
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The reason is added straight after the prefix, so a null ui_reason would show as the
        // text "null".
        contentTv.setText("失败原因:"+ MyApplication.CurrentUser.ui_reason);
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @OnClick(R.id.bt)
    public void onViewClicked() {
        startActivity(new Intent(mContext, RealNameActivity.class));
        // Finishing here means that pressing back from the form does not return to this failure
        // screen.
        finish();
    }

    @Override
    protected void addListener() {

    }
}
