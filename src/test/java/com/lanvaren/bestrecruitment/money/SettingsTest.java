/*
 * Drives the settings screens end to end and checks each result twice: once in what the screen
 * shows, once in the test server's data or by logging in through the service. The happy-path tests
 * reach each screen from the Mine tab. The bad-input test builds each form directly with
 * Robolectric. Each of its refusals is read from the latest toast or hint dialog, and the server
 * is checked to confirm nothing changed.
 */
package com.lanvaren.bestrecruitment.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.AlertLoginPsActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.AlertMobileActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.AlertMobileNextActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineComplaintsActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Changing the login password and the phone number, logging out, feedback. */
public class SettingsTest extends MoneySupport {

    /**
     * The right-hand part of the Mine tab's title opens settings. fromMine is given the class it
     * must land on.
     */
    private static SettingActivity settings() throws InterruptedException {
        return fromMine(mineTab(), R.id.right_ll_title, SettingActivity.class);
    }

    /**
     * Logs in through the service, not the login screen, and returns only the reply's code. These
     * tests treat "1" as success.
     */
    private static String loginCode(String phone, String password) {
        return APPApi.getHttpService().login(phone, password, "").blockingFirst().code;
    }

    @Test
    public void changeLoginPasswordThenLogInWithIt() throws Exception {
        newUser("13512340011");
        SettingActivity setting = settings();
        click(setting, R.id.alert_ps_ll);
        AlertLoginPsActivity alert = follow(setting, AlertLoginPsActivity.class);
        type(alert, R.id.ps_et, "123456");
        type(alert, R.id.new_ps_et, "abc888");
        type(alert, R.id.again_et, "abc888");
        click(alert, R.id.send_bt);
        // The success hint appears first, and the form finishes only after OK is tapped on it.
        assertEquals("修改密码成功!", hint());
        okHint();
        assertTrue(alert.isFinishing());
        // The new password now logs in and the old one no longer does, so the change reached the
        // server and was not only shown on screen.
        assertEquals("1", loginCode("13512340011", "abc888"));
        assertNotEquals("1", loginCode("13512340011", "123456"));
    }

    @Test
    public void changePhoneThenLogInWithIt() throws Exception {
        newUser("13512340012");
        String id = MyApplication.CurrentUser.ui_id;
        SettingActivity setting = settings();
        click(setting, R.id.alert_phone_ll);
        AlertMobileActivity alert = follow(setting, AlertMobileActivity.class);
        type(alert, R.id.mobile_et, "13512340013");
        click(alert, R.id.next_bt);
        AlertMobileNextActivity next = follow(alert, AlertMobileNextActivity.class);
        // The code is read from the test server for the new number, just as a user would read the
        // code sent to that number.
        code(next, server.lastCode("13512340013"));
        click(next, R.id.send_bt);
        assertEquals("修改手机号成功!", hint());
        okHint();
        assertTrue(next.isFinishing());
        // The old number no longer has a user record, and logging in with the new number gives the
        // same ui_id saved at the start. So the account's number changed in place; no new account
        // was made.
        assertNull(server.user("13512340012"));
        loginAs("13512340013", "123456");
        assertEquals(id, MyApplication.CurrentUser.ui_id);
    }

    @Test
    public void logoutLandsOnLogin() throws Exception {
        loginAs("13800138000", "123456");
        MainActivity main = mineTab();
        SettingActivity setting = fromMine(main, R.id.right_ll_title, SettingActivity.class);
        click(setting, R.id.logout_bt);
        // Logging out clears CurrentUser and finishes both the settings screen and the main screen
        // under it.
        assertNull(MyApplication.CurrentUser);
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        follow(setting, LoginAccountActivity.class);
        // A freshly opened Mine tab shows the logged-out label, because no user is held any more.
        assertTrue(hasText(mineTab().getWindow().getDecorView(), "未登录"));
    }

    @Test
    public void feedbackIsKept() throws Exception {
        loginAs("13800138000", "123456");
        MineComplaintsActivity complaints = fromMine(mineTab(), R.id.complaints_ll, MineComplaintsActivity.class);
        type(complaints, R.id.content_et, "希望增加夜班岗位");
        // The counter shows the typed length against a limit of 300. The eight-character text
        // gives "8/300".
        assertEquals("8/300", text(complaints, R.id.num_tv));
        click(complaints, R.id.submit_bt);
        assertEquals("投诉提交成功!", hint());
        // The newest feedback row is the last in the list. Its user id matches the account logged
        // in above.
        List<Map<String, Object>> fb = server.rows("fb");
        assertEquals("希望增加夜班岗位", fb.get(fb.size() - 1).get("fb_content"));
        assertEquals("1001", fb.get(fb.size() - 1).get("fb_user_id"));
        // The row is already on the server before OK is tapped, so saving does not wait for the
        // dialog.
        okHint();
        assertTrue(complaints.isFinishing());
    }

    @Test
    public void accountFormsRefuseBadInput() throws Exception {
        newUser("13512340014");
        // login password: missing fields, a repeat that differs, a wrong old password
        AlertLoginPsActivity ps = Robolectric.buildActivity(AlertLoginPsActivity.class).setup().get();
        // Checks run in order: the old password first, then the new one, then whether the repeat
        // matches. An empty form stops at the first check with a toast. A mismatch shows a hint
        // dialog instead.
        click(ps, R.id.send_bt);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(ps, R.id.ps_et, "123456");
        click(ps, R.id.send_bt);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(ps, R.id.new_ps_et, "abc888");
        type(ps, R.id.again_et, "abc889");
        click(ps, R.id.send_bt);
        assertEquals("两次密码输入不一致", hint());
        // Now the repeat matches and only the old password is wrong, so the only check left to
        // fail is the server's.
        type(ps, R.id.ps_et, "000000");
        type(ps, R.id.again_et, "abc888");
        click(ps, R.id.send_bt);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The stored password is unchanged after all four refusals.
        assertEquals("123456", server.user("13512340014").get("password"));

        // phone: none, one already registered, then no code
        AlertMobileActivity mobile = Robolectric.buildActivity(AlertMobileActivity.class).setup().get();
        click(mobile, R.id.next_bt);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        type(mobile, R.id.mobile_et, "13900139000");
        click(mobile, R.id.next_bt);
        // A number that already has an account is refused on the first step, and no second screen
        // is started.
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mobile).getNextStartedActivity());
        type(mobile, R.id.mobile_et, "13512340015");
        click(mobile, R.id.next_bt);
        AlertMobileNextActivity next = follow(mobile, AlertMobileNextActivity.class);
        click(next, R.id.send_bt);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Sending without a code leaves the new number without an account.
        assertNull(server.user("13512340015"));

        // feedback: nothing typed
        int kept = server.rows("fb").size();
        // The complaints screen is given an empty Intent, with no extras.
        MineComplaintsActivity complaints = Robolectric.buildActivity(MineComplaintsActivity.class, new Intent()).setup().get();
        click(complaints, R.id.submit_bt);
        assertEquals("请输入投诉建议", hint());
        // An empty submission adds no feedback row.
        assertEquals(kept, server.rows("fb").size());
    }
}
