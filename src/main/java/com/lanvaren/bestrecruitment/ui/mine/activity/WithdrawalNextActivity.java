/*
 * Shows the confirmation step after a withdrawal request. It reads a WithdrawalBean.DataBean from
 * the "data" intent extra and shows its nowDay and afterDay values as the request time and the
 * expected arrival time. The finish button closes the screen.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.ui.mine.bean.WithdrawalBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class WithdrawalNextActivity extends BaseActivity {

    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.get_time_tv)
    TextView getTimeTv;
    WithdrawalBean.DataBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_next;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("提现");
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Callers must put a WithdrawalBean.DataBean under "data"; without it, bean is null and
        // reading nowDay on the next line throws.
        bean = (WithdrawalBean.DataBean) getIntent().getSerializableExtra("data");

        timeTv.setText(bean.nowDay);
        getTimeTv.setText("预计到账时间:" + bean.afterDay);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.finish_bt)
    public void onViewClicked() {
        finish();
    }
}
