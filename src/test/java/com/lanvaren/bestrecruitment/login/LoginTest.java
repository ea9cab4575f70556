/*
 * Drives the login screens end to end under Robolectric against the test server reached through
 * server, checking both what the screens show and what the server stores. Each test seeds users
 * with the shared helpers, opens or follows activities, types and clicks. It then compares server
 * rows with MyApplication.CurrentUser, the SystemParams preferences and the cached user bean.
 * Social sign-in is driven from outside the app: WeChat by opening the callback screen with a
 * hand-built response intent, and QQ through the qq.openid system property, which must be cleared
 * afterwards. completeUser must run before any flow that expects a finished profile.
 */
package com.lanvaren.bestrecruitment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.login.activity.AgreementActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.BindMobileActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.CreateMineDataActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.ForgetActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginCodeActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.RegisterActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetPsActivity;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.ui.main.fragment.MineFragment;
import com.lanvaren.bestrecruitment.utils.StreamUtil;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/** Logging in, social sign-in and binding, the agreement, a forgotten password. */
public class LoginTest extends TestSupport {

    /**
     * Three routes out of a password login: back to the calling MainActivity, on to a new
     * MainActivity when opened alone, and to onboarding step 1 for a user who only registered.
     */
    @Test
    public void passwordLoginRoutesOnProfileStepAndReturnsToCaller() throws Exception {
        String phone = "15600000001";
        // A finished profile is what lets this login return to its caller; the third scenario uses
        // a bare registration to get the opposite route.
        completeUser(phone, "阿明");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.mine_tab).performClick();
        // The loop finds the MineFragment among the attached fragments and taps its header, which
        // must start LoginAccountActivity, as follow checks.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                tab.requireView().findViewById(R.id.top_rl).performClick();
            }
        }
        // Pausing main now means the later resume runs its resume path, and that path must redraw
        // the Mine tab with the nickname checked at the end.
        main.pause();
        LoginAccountActivity login = follow(main.get(), LoginAccountActivity.class);
        type(login, R.id.mobile_et, phone);
        type(login, R.id.ps_et, "123456");
        click(login, R.id.login_bt);
        assertTrue(login.isFinishing());
        // No activity was started, so the login handed control back to the screen that opened it
        // instead of opening MainActivity again.
        assertNull(shadowOf(login).getNextStartedActivity());
        Map<String, Object> user = server.user(phone);
        // The token must land in three places: the in-memory current user, the SystemParams
        // preferences under token, and the user bean serialized to the cache file.
        assertEquals(user.get("ui_token"), MyApplication.CurrentUser.ui_token);
        assertEquals(user.get("ui_token"), login.getSharedPreferences("SystemParams", 0).getString("token", null));
        assertEquals("阿明", ((UserBean.DataBean) StreamUtil.restoreObject(MyApplication.getCacheFile() + "UserBean")).ui_nickname);
        main.resume();
        idle();
        assertTrue(hasText(main.get().findViewById(R.id.view_pager), "阿明"));

        // opened on its own, the login screen goes on to the main screen
        login = open(LoginAccountActivity.class, null);
        type(login, R.id.mobile_et, phone);
        type(login, R.id.ps_et, "123456");
        click(login, R.id.login_bt);
        follow(login, MainActivity.class);

        // a user who stopped after registering goes on with step 1
        String early = "15600000002";
        // register alone leaves onboarding unfinished, so this login must go to step 1, passing
        // the user id in data and login in type.
        register(early);
        login = open(LoginAccountActivity.class, null);
        type(login, R.id.mobile_et, early);
        type(login, R.id.ps_et, "123456");
        click(login, R.id.login_bt);
        // The loading dialog must already be dismissed when the screen moves on.
        assertFalse(LoadingDialog.mDialog.isShowing());
        CreateMineDataActivity step1 = follow(login, CreateMineDataActivity.class);
        assertEquals(server.user(early).get("ui_id"), step1.getIntent().getStringExtra("data"));
        assertEquals("login", step1.getIntent().getStringExtra("type"));
    }

    /**
     * Code login, including the resend countdown on the code button, ending with the nickname
     * shown on the Mine tab.
     */
    @Test
    public void codeLoginWithCountdownLandsOnMine() throws Exception {
        String phone = "15600000003";
        completeUser(phone, "阿华");
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        click(login, R.id.other_tv);
        LoginCodeActivity screen = follow(login, LoginCodeActivity.class);
        type(screen, R.id.mobile_et, phone);
        click(screen, R.id.get_code_tv);
        // The label counts down from 120 seconds, and the button stays disabled while it runs.
        assertEquals("重新发送(120)", text(screen, R.id.get_code_tv));
        assertFalse(screen.findViewById(R.id.get_code_tv).isEnabled());
        // Advancing 121 seconds, one past the countdown, lets it reach its end and restore both
        // the label and the enabled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("获取验证码", text(screen, R.id.get_code_tv));
        assertTrue(screen.findViewById(R.id.get_code_tv).isEnabled());
        type(screen, R.id.code_et, server.lastCode(phone));
        click(screen, R.id.login_bt);
        MainActivity main = follow(screen, MainActivity.class);
        click(main, R.id.mine_tab);
        assertTrue(hasText(main.findViewById(R.id.view_pager), "阿华"));
        assertEquals(server.user(phone).get("ui_token"), MyApplication.CurrentUser.ui_token);
    }

    /**
     * A first WeChat login has no account, so it goes through binding; a second one with the same
     * code signs the bound account straight in.
     */
    @Test
    public void weChatLoginBindsNewAccountThenSignsIn() throws Exception {
        String phone = "15600000004";
        completeUser(phone, "阿伟");
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        click(login, R.id.wechat_iv);
        // After the WeChat icon is tapped, the reply is fed in; advancing the looper 500 ms and
        // idling lets whatever it posted run before the next screen is looked for.
        weChatReplies("wx-code-4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
        BindMobileActivity bind = follow(login, BindMobileActivity.class);
        // loginType 1 goes with the WeChat path here; the QQ bind test below passes 2.
        assertEquals("1", bind.getIntent().getStringExtra("loginType"));
        type(bind, R.id.mobile_et, phone);
        click(bind, R.id.get_code_tv);
        type(bind, R.id.code_et, server.lastCode(phone));
        click(bind, R.id.login_bt);
        follow(bind, MainActivity.class);
        // Binding stores the openid passed in the intent in the user's wx column.
        assertEquals(bind.getIntent().getStringExtra("openid"), server.user(phone).get("wx"));
        assertEquals(server.user(phone).get("ui_token"), MyApplication.CurrentUser.ui_token);

        // signed out; the bound account now signs in from the code screen, the first login screen gone
        MyApplication.CurrentUser = null;
        ActivityController<LoginAccountActivity> first = Robolectric.buildActivity(LoginAccountActivity.class).setup();
        click(first.get(), R.id.other_tv);
        LoginCodeActivity screen = follow(first.get(), LoginCodeActivity.class);
        // Destroying the first login screen shows the code screen carries the WeChat login to
        // MainActivity on its own.
        first.pause().stop().destroy();
        click(screen, R.id.wechat_iv);
        // Same code as before, so this time the server finds the bound account and no bind screen
        // appears.
        weChatReplies("wx-code-4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
        follow(screen, MainActivity.class);
        assertEquals(server.user(phone).get("ui_token"), MyApplication.CurrentUser.ui_token);
    }

    @Test
    public void qqLoginBindsNewAccountThenSignsIn() throws Exception {
        String phone = "15600000005";
        completeUser(phone, "阿秋");
        // The openid the QQ sign-in yields must equal this property, as the bind intent check
        // shows; finally clears it so later tests never see it.
        System.setProperty("qq.openid", "qq-15600000005");
        try {
            LoginAccountActivity login = open(LoginAccountActivity.class, null);
            click(login, R.id.qq_iv);
            BindMobileActivity bind = follow(login, BindMobileActivity.class);
            assertEquals("qq-15600000005", bind.getIntent().getStringExtra("openid"));
            type(bind, R.id.mobile_et, phone);
            click(bind, R.id.get_code_tv);
            type(bind, R.id.code_et, server.lastCode(phone));
            click(bind, R.id.login_bt);
            follow(bind, MainActivity.class);
            assertEquals("qq-15600000005", server.user(phone).get("qq"));

            // A second QQ sign-in with the same openid goes straight to MainActivity as the bound
            // user.
            MyApplication.CurrentUser = null;
            login = open(LoginAccountActivity.class, null);
            click(login, R.id.qq_iv);
            follow(login, MainActivity.class);
            assertEquals("阿秋", MyApplication.CurrentUser.ui_nickname);
        } finally {
            System.clearProperty("qq.openid");
        }
    }

    /**
     * A phone with no account: binding leads to SetPsActivity and closes the bind screen; setting
     * the password starts onboarding.
     */
    @Test
    public void bindNewPhoneThenSetPasswordStartsOnboarding() throws Exception {
        String phone = "15600000006";
        BindMobileActivity bind = open(BindMobileActivity.class,
                new Intent().putExtra("openid", "qq-new-6").putExtra("loginType", "2"));
        type(bind, R.id.mobile_et, phone);
        click(bind, R.id.get_code_tv);
        type(bind, R.id.code_et, server.lastCode(phone));
        click(bind, R.id.login_bt);
        SetPsActivity setPs = follow(bind, SetPsActivity.class);
        assertTrue(bind.isFinishing());
        type(setPs, R.id.ps_et, "pw6666");
        type(setPs, R.id.again_et, "pw6666");
        // The inviter's code is padded with spaces; ui_parId still matching the inviter shows the
        // padding does no harm.
        type(setPs, R.id.invitation_et, " " + server.user("13900139000").get("ui_invitation_code") + " ");
        click(setPs, R.id.send_bt);
        CreateMineDataActivity step1 = follow(setPs, CreateMineDataActivity.class);
        Map<String, Object> user = server.user(phone);
        assertEquals(user.get("ui_id"), step1.getIntent().getStringExtra("data"));
        // The new row keeps the QQ openid from the intent, the chosen password and the inviter as
        // parent.
        assertEquals("qq-new-6", user.get("qq"));
        assertEquals("pw6666", user.get("password"));
        assertEquals(server.user("13900139000").get("ui_id"), user.get("ui_parId"));
    }

    @Test
    public void agreementShowsServerPage() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        click(register, R.id.agreement_tv);
        AgreementActivity agreement = follow(register, AgreementActivity.class);
        idle();
        String url = shadowOf((WebView) agreement.findViewById(R.id.mWeb_view)).getLastLoadedUrl();
        // The agreement page is loaded as inline HTML data rather than from a URL, and the no-data
        // placeholder stays hidden.
        assertTrue(url.startsWith("data:text/html"));
        assertEquals(View.GONE, agreement.findViewById(R.id.nodata_ll).getVisibility());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = "15600000007";
        register(phone);
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        click(login, R.id.forget_tv);
        ForgetActivity forget = follow(login, ForgetActivity.class);
        type(forget, R.id.mobile_et, phone);
        click(forget, R.id.get_code_tv);
        type(forget, R.id.code_et, server.lastCode(phone));
        type(forget, R.id.ps_et, "new777");
        type(forget, R.id.ps_again_et, "new777");
        click(forget, R.id.submit_bt);
        // The password is already changed on the server before the dialog is answered; tapping 确定
        // then closes the screen.
        assertEquals("new777", server.user(phone).get("password"));
        tap(dialog(), "确定");
        assertTrue(forget.isFinishing());
    }

    /**
     * Client checks run in order, so each fixed field reveals the next message: empty phone,
     * malformed phone, then missing password or code.
     */
    @Test
    public void formsCheckTheirFieldsBeforeSending() throws Exception {
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        click(login, R.id.login_bt);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mobile_et, "1560000");
        click(login, R.id.login_bt);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mobile_et, "15600000008");
        click(login, R.id.login_bt);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());

        LoginCodeActivity code = open(LoginCodeActivity.class, null);
        // A number starting with 2 and ending in x is rejected when a code is requested.
        type(code, R.id.mobile_et, "2560000000x");
        click(code, R.id.get_code_tv);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(code, R.id.mobile_et, "15600000008");
        click(code, R.id.login_bt);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.mobile_et, "15600000008");
        type(register, R.id.code_et, "123456");
        type(register, R.id.ps_et, "aaa111");
        type(register, R.id.ps_again_et, "aaa112");
        click(register, R.id.register_bt);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        SetPsActivity setPs = open(SetPsActivity.class, new Intent().putExtra("mobile", "15600000008"));
        type(setPs, R.id.ps_et, "aaa111");
        type(setPs, R.id.again_et, "aaa112");
        click(setPs, R.id.send_bt);
        assertTrue(hasText(dialog(), "两次密码输入不一致"));
        // Nothing reached the server: every form stopped at its own check, so no code was issued
        // and no user created for this phone.
        assertNull(server.lastCode("15600000008"));
        assertNull(server.user("15600000008"));
    }

    @Test
    public void serverRefusesWrongCodeAndPassword() throws Exception {
        String phone = "15600000009";
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        // 13800138000 already exists on the test server; a wrong password must show the server's
        // message and start no screen.
        type(login, R.id.mobile_et, "13800138000");
        type(login, R.id.ps_et, "654321");
        click(login, R.id.login_bt);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.mobile_et, phone);
        click(register, R.id.get_code_tv);
        String issued = server.lastCode(phone);
        // Types a code that surely differs from the issued one: if 000000 was issued, 000001 is
        // typed, otherwise 000000.
        type(register, R.id.code_et, issued.equals("000000") ? "000001" : "000000");
        type(register, R.id.ps_et, "aaa111");
        type(register, R.id.ps_again_et, "aaa111");
        click(register, R.id.register_bt);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A failed registration creates no user and signs no one in.
        assertNull(server.user(phone));
        assertNull(MyApplication.CurrentUser);
    }

    /** The WeChat app's answer to the auth request, as it reaches the app's callback screen. */
    private static void weChatReplies(String code) throws Exception {
        // Builds a successful auth response (errCode 0) carrying the given code, flattens it into
        // a bundle and wraps it in the message extras the SDK's callback screen reads.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, pkg));
        // The callback screen must finish as soon as it has handled the response.
        assertTrue(open(WXEntryActivity.class, intent).isFinishing());
    }

    /** A user who went through registration and the three onboarding steps (password 123456). */
    private static void completeUser(String phone, String nickName) {
        // register returns the new user's id, which all three save calls use; blockingFirst waits
        // for each response so the profile is complete before the test goes on.
        String id = register(phone);
        APPApi.getHttpService().saveUserInfo(part(id), part(nickName), part("男"), part(phone), part("1999-01"),
                part("北京市北京市海淀区"), part("未婚"), part("2"), new HashMap<>()).blockingFirst();
        APPApi.getHttpService().saveUserEdu(id, "5", "北京大学", "数学", "2017-09", "2021-06").blockingFirst();
        APPApi.getHttpService().saveUserAdvantage(id, "细心").blockingFirst();
    }

    private static RequestBody part(String value) {
        // With a null media type each value is sent as a plain part carrying no content type.
        return RequestBody.create(null, value);
    }
}
