/*
 * First step of setting a withdrawal password. When the VerifyCodeView reports complete input, the
 * entry is passed as "data" to SetPayPsFinishActivity for confirmation. This screen stays open
 * underneath, so going back returns here to retype. It registers with EventBus and closes itself
 * when SetPayPsEvent arrives, which happens after the confirmed password has been saved.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.event.SetPayPsEvent;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPayPsNextActivity extends BaseActivity {
    @BindView(R.id.verify_code)
    VerifyCodeView verifyCode;

    @Override
    protected boolean buildTitle(TitleBar builder) {
        builder.setTitleText("设置提现密码");
        return true;
    }

    @Override
    protected void addListener() {
        verifyCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Each completed entry starts a new confirmation screen that carries the current
                // content.
                startActivity(new Intent(mContext, SetPayPsFinishActivity.class)
                        .putExtra("data", verifyCode.getEditContent()));
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected void initView() {
        verifyCode.setType(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so registration happens only if
        // it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread whatever thread posted the event. This
     * overload takes the event and calls the no-argument Activity.finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(SetPayPsEvent event) {
        finish();
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_pay_ps_next;
    }
}
