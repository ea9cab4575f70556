/*
 * Settings menu whose four clickable rows all go through one click handler that switches on the
 * view id. The pay-password row opens the first-time set flow or the change flow, depending on
 * whether the cached user already has a pay password. Logout clears the stored token and mobile,
 * drops the in-memory user, posts FinishEvent, overwrites the cached user object with null, then
 * opens the login screen and closes this one.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.event.FinishEvent;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.utils.StreamUtil;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @Override
    protected boolean buildTitle(TitleBar builder) {
        builder.setTitleText("设置");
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

    }


    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.alert_phone_ll, R.id.alert_pay_ps_ll, R.id.alert_ps_ll, R.id.logout_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alert_phone_ll:
                startActivity(new Intent(mContext, AlertMobileActivity.class));
                break;
            case R.id.alert_pay_ps_ll:
                // A null or empty ui_payPwd means no password has been set yet, so the two-step
                // set flow starts. Once SetPayPsFinishActivity stores a value, the next tap goes
                // to AlertPayPsActivity.
                if (TextUtils.isEmpty(MyApplication.CurrentUser.ui_payPwd)) {
                    startActivity(new Intent(mContext, SetPayPsNextActivity.class));
                } else {
                    startActivity(new Intent(mContext, AlertPayPsActivity.class));
                }
                break;
            case R.id.alert_ps_ll:
                startActivity(new Intent(mContext, AlertLoginPsActivity.class));
                break;
            case R.id.logout_bt:
                // Persisted credentials are cleared before the in-memory user is dropped and
                // FinishEvent is posted to any subscribed screens.
                SystemParams.getInstance().setToken(null);
                SystemParams.getInstance().setMobile(null);
                MyApplication.CurrentUser = null;
                EventBus.getDefault().post(new FinishEvent());
                // The cache path is the cache file's string form with "UserBean" appended. Saving
                // null replaces the stored user object there.
                StreamUtil.saveObject(MyApplication.getCacheFile()+"UserBean",null);
                // The login screen is started before this activity finishes, so the app is not
                // left without a screen.
                startActivity(new Intent(mContext, LoginAccountActivity.class));
                finish();
                break;
        }
    }
}
