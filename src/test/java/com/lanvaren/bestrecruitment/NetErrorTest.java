/*
 * Opens the login screen, points the app at a loopback port where nothing answers, submits a phone
 * number and password, and checks both the error toast and the empty session.
 */
package com.lanvaren.bestrecruitment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A call that cannot reach the server shows the network error and keeps nobody logged in. */
public class NetErrorTest extends TestSupport {

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        LoginAccountActivity login = open(LoginAccountActivity.class, null);
        // This is set after TestSupport's setup and after the screen is already open, so the test
        // depends on the base URL being read when the login request is sent.
        System.setProperty("bestrecruitment.baseUrl", "http://127.0.0.1:9/youcai/"); // nothing listens there
        type(login, R.id.mobile_et, "13800138000");
        type(login, R.id.ps_et, "123456");
        click(login, R.id.login_bt);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络异常"));
        // TestSupport cleared CurrentUser, and the failed request must leave it unset.
        assertNull(MyApplication.CurrentUser);
    }
}
