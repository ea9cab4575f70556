/*
 * Covers the money screens: the earnings summary, a withdrawal confirmed with the pay password,
 * its history, and setting and changing that password. Amounts are checked against the fake
 * server's user map, where `real` holds the withdrawable balance, `all` the total income and
 * `payPwd` the pay password, and against its "cl" rows for money movements. Password digits go in
 * through `code` from `MoneySupport` or through the popup keypad, and results come back as toasts
 * or as a hint dialog read by `hint` and closed by `okHint`. Each flow is followed screen by
 * screen with `follow`, checking which screen finishes when.
 */
package com.lanvaren.bestrecruitment.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.mine.activity.AlertPayPsActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.AlertPayPsFinishActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.AlertPayPsNextActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineEarningActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SetPayPsFinishActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SetPayPsNextActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SettingActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.WithdrawalActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.WithdrawalHistoryActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.WithdrawalNextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

/** Earnings, withdrawal, its history, setting and changing the pay password. */
public class EarningsTest extends MoneySupport {
    /**
     * The account these tests log in as; it exists on the server with a balance, income rows and
     * the pay password "123456" used below.
     */
    private static final String WANG = "13800138000";

    /**
     * The server stores the balance as a string; parsing it into a BigDecimal lets the tests
     * subtract amounts without rounding.
     */
    private static BigDecimal balance(String phone) {
        return new BigDecimal((String) server.user(phone).get("real"));
    }

    /** The withdrawal screen as the earnings screen opens it, with the balance it passes. */
    private static WithdrawalActivity withdrawal() throws InterruptedException {
        // Opened with no intent, as the earnings screen needs only the logged-in session.
        MineEarningActivity earning = open(MineEarningActivity.class, null);
        click(earning, R.id.withdrawal_bt);
        return follow(earning, WithdrawalActivity.class);
    }

    /** Taps the digits on the pay-password keypad that pops up. */
    private static void keypad(String digits) throws InterruptedException {
        // The keypad is a popup window; the application shadow returns the latest one, which must
        // still be showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        for (char c : digits.toCharArray()) {
            // Each digit is a view carrying that digit as its text, so a missing key fails in
            // `findText` rather than silently.
            findText(window.getContentView(), String.valueOf(c)).performClick();
        }
        // Lets the check the keypad triggers after the last digit finish before the caller
        // asserts.
        idle();
    }

    @Test
    public void earningsShowBalanceAndIncome() throws Exception {
        loginAs(WANG, "123456");
        MineEarningActivity earning = fromMine(mineTab(), R.id.earnings_ll, MineEarningActivity.class);
        assertEquals(server.user(WANG).get("all"), text(earning, R.id.earning_tv));
        assertEquals(server.user(WANG).get("real"), text(earning, R.id.balance_tv));
        assertEquals("已实名", text(earning, R.id.real_tv));
        View screen = earning.getWindow().getDecorView();
        // Both income rows must show: the one for 200.00 with its invitee and an approved status,
        // the one for 100.00 as pending.
        assertTrue(hasText(screen, "返利:200.00") && hasText(screen, "小李") && hasText(screen, "审核通过"));
        assertTrue(hasText(screen, "返利:100.00") && hasText(screen, "待审核"));
        assertEquals(1, page(earning, "page")); // the one short page is the last
    }

    @Test
    public void withdrawWithPayPasswordDropsBalance() throws Exception {
        loginAs(WANG, "123456");
        BigDecimal before = balance(WANG);
        ActivityController<MineEarningActivity> earnings = Robolectric.buildActivity(MineEarningActivity.class).setup();
        idle();
        click(earnings.get(), R.id.withdrawal_bt);
        WithdrawalActivity withdrawal = follow(earnings.get(), WithdrawalActivity.class);
        // The withdrawal screen shows the balance with two decimals: a stored "500" would display
        // as "500.00".
        assertEquals(before.setScale(2).toPlainString(), text(withdrawal, R.id.balance_tv));

        type(withdrawal, R.id.content_et, "100");
        // The fee is 1% of the typed amount: 100 gives 1.00 fee and 99.00 paid out.
        assertEquals("平台服务费:￥1.00(费率1.00%)", text(withdrawal, R.id.poundage_tv));
        assertEquals("实时到账金额:￥99.00", text(withdrawal, R.id.real_tv));
        click(withdrawal, R.id.withdrawal_bt);
        keypad("123456");

        WithdrawalNextActivity next = follow(withdrawal, WithdrawalNextActivity.class);
        // Opening the confirmation screen finishes the withdrawal form, so back does not return to
        // it.
        assertTrue(withdrawal.isFinishing());
        assertTrue(text(next, R.id.get_time_tv).startsWith("预计到账时间:20"));
        // The balance drops by the full typed amount, fee included: 100, not 99.
        assertEquals(before.subtract(new BigDecimal("100")), balance(WANG));
        // The newest "cl" row records the amount with two decimals and the fee in its text.
        Map<String, Object> row = server.rows("cl").get(server.rows("cl").size() - 1);
        assertEquals("100.00", row.get("cl_price"));
        assertEquals("提现,手续费1.00", row.get("cl_content"));

        click(next, R.id.finish_bt);
        assertTrue(next.isFinishing());
        // Pause and resume makes the earnings screen reload, so it must now show the reduced
        // balance.
        earnings.pause().resume();
        idle();
        assertEquals(balance(WANG).toPlainString(), text(earnings.get(), R.id.balance_tv));
    }

    @Test
    public void historyListsWithdrawals() throws Exception {
        loginAs(WANG, "123456");
        // Withdraws 50 straight through the API with the pay password, giving the history one
        // entry.
        APPApi.getHttpService().saveUserAdvance(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, "50", "123456")
                .blockingFirst();
        MineEarningActivity earning = open(MineEarningActivity.class, null);
        click(earning, R.id.history_tv);
        WithdrawalHistoryActivity history = follow(earning, WithdrawalHistoryActivity.class);
        assertTrue(hasText(history.getWindow().getDecorView(), "50.00"));
        // The history has a single short page, so paging stops at page 1.
        assertEquals(1, page(history, "page"));
    }

    @Test
    public void setPayPasswordFromSettings() throws Exception {
        newUser("13512340001");
        SettingActivity setting = fromMine(mineTab(), R.id.right_ll_title, SettingActivity.class);
        click(setting, R.id.alert_pay_ps_ll);
        SetPayPsNextActivity first = follow(setting, SetPayPsNextActivity.class);
        // The first entry screen takes the six digits and opens the repeat screen.
        code(first, "246810");
        SetPayPsFinishActivity again = follow(first, SetPayPsFinishActivity.class);
        code(again, "246810");
        click(again, R.id.save_bt);
        // The hint dialog confirms, and the server already holds the new password before it is
        // closed.
        assertEquals("设置密码成功!", hint());
        assertEquals("246810", server.user("13512340001").get("payPwd"));
        // The first entry screen has finished while the hint still shows; the repeat screen
        // finishes only once the hint is closed.
        assertTrue(first.isFinishing());
        okHint();
        assertTrue(again.isFinishing());
    }

    @Test
    public void changePayPasswordFromSettings() throws Exception {
        newUser("13512340002");
        // Gives this new account a pay password before the change flow starts; the test then logs
        // in again before opening the settings.
        setPayPassword("123456");
        loginAs("13512340002", "123456");
        SettingActivity setting = fromMine(mineTab(), R.id.right_ll_title, SettingActivity.class);
        click(setting, R.id.alert_pay_ps_ll);
        AlertPayPsActivity old = follow(setting, AlertPayPsActivity.class);
        code(old, "123456");
        AlertPayPsNextActivity next = follow(old, AlertPayPsNextActivity.class);
        // A correct old password finishes the check screen as the new-password screen opens.
        assertTrue(old.isFinishing());
        code(next, "135790");
        AlertPayPsFinishActivity again = follow(next, AlertPayPsFinishActivity.class);
        code(again, "135790");
        click(again, R.id.save_bt);
        assertEquals("成功!", hint());
        assertEquals("135790", server.user("13512340002").get("payPwd"));
        // Saving finishes the new-password screen, which stood between the check and the repeat.
        assertTrue(next.isFinishing());
    }

    @Test
    public void payRulesRefuseBadInput() throws Exception {
        // withdrawal: no amount, an amount the fee eats, a wrong pay password
        loginAs(WANG, "123456");
        BigDecimal before = balance(WANG);
        WithdrawalActivity withdrawal = withdrawal();
        click(withdrawal, R.id.withdrawal_bt);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone decimal point counts as zero instead of failing, so the payout reads 0.00.
        type(withdrawal, R.id.content_et, ".");
        assertEquals("实时到账金额:￥0.00", text(withdrawal, R.id.real_tv));
        type(withdrawal, R.id.content_et, "1");
        click(withdrawal, R.id.withdrawal_bt);
        // An amount of 1 is refused before the keypad shows.
        assertEquals("到账金额不能为0", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.content_et, "100");
        click(withdrawal, R.id.withdrawal_bt);
        keypad("654321");
        assertEquals("提现密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong pay password opens no confirmation screen and leaves the balance unchanged.
        assertNull(shadowOf(withdrawal).getNextStartedActivity());
        assertEquals(before, balance(WANG));

        // setting: a short repeat, a repeat that differs
        newUser("13512340003");
        // The repeat screen gets the first entry through its `data` extra, as the first entry
        // screen would pass it.
        Activity again = Robolectric.buildActivity(SetPayPsFinishActivity.class,
                new Intent().putExtra("data", "111111")).setup().get();
        // Five digits count as no full repeat.
        code(again, "11111");
        click(again, R.id.save_bt);
        assertEquals("请再次输入提现密码", ShadowToast.getTextOfLatestToast());
        code(again, "222222");
        click(again, R.id.save_bt);
        // A full repeat that differs is refused in a hint dialog rather than a toast.
        assertEquals("密码输入不一致，请重新输入", hint());
        // No pay password was stored; `getOrDefault` covers an account that never had the key.
        assertEquals("", server.user("13512340003").getOrDefault("payPwd", ""));

        // changing: a wrong old pay password keeps the user on the check
        setPayPassword("123456");
        // Built directly, so a wrong code can be checked without a settings screen behind it.
        AlertPayPsActivity old = Robolectric.buildActivity(AlertPayPsActivity.class).setup().get();
        code(old, "999999");
        assertEquals("提现密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        // A wrong old password keeps the check screen open with nothing started from it.
        assertFalse(old.isFinishing());
    }
}
