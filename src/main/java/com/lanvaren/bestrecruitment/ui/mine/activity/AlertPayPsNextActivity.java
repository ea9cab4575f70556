/*
 * Middle step of the password change: the user types a new withdrawal code, and when the code view
 * reports the input complete, this screen opens AlertPayPsFinishActivity with the code in the
 * "data" extra for confirmation. This screen does not finish when it moves on, so it stays on the
 * back stack and the user can come back and type the code again. It closes when an AlertPayPsEvent
 * arrives, which the confirmation step posts after a successful update. The EventBus subscription
 * is set up in initData.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.event.AlertPayPsEvent;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlertPayPsNextActivity extends BaseActivity {
    @BindView(R.id.verify_code)
    VerifyCodeView verifyCode;

    @Override
    protected boolean buildTitle(TitleBar mBarView) {
        mBarView.setTitleText("修改提现密码");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_pay_ps_next;
    }

    @Override
    protected void addListener() {
        verifyCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The "data" key must match the one AlertPayPsFinishActivity reads in its
                // initData.
                startActivity(new Intent(mContext, AlertPayPsFinishActivity.class).putExtra("data",verifyCode.getEditContent()));
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initView() {
        verifyCode.setType(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when this instance is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs there whichever
     * thread posted it. This overload takes the event and is separate from Activity.finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(AlertPayPsEvent event) {
     finish();
    }
}
