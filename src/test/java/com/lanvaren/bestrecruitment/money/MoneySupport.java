/*
 * Shared helpers for the money, invitation and settings tests, which run on a 360 by 1000 dp
 * screen set by the Config qualifiers. They fill the six-cell code view through its inner edit
 * text, read and dismiss the hint dialog through Robolectric's ShadowDialog, and set the pay
 * password through the HTTP service without going through any screen. The dialog helpers always
 * act on the latest dialog, so call them right after the action that raises it and before anything
 * opens another dialog.
 */
package com.lanvaren.bestrecruitment.money;

import android.app.Activity;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the money, invitation and settings tests share: the code view, the hint dialog, the pay password. */
@Config(qualifiers = "w360dp-h1000dp")
abstract class MoneySupport extends TestSupport {

    /** Types into the six-cell code view of the screen. */
    static void code(Activity a, String digits) throws InterruptedException {
        ((VerifyCodeView) a.findViewById(R.id.verify_code)).editText.setText(digits);
        // The idle call comes after the text is set, so whatever the text change starts has run
        // before the caller checks the screen.
        idle();
    }

    /** The text of the hint dialog shown last. */
    static String hint() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString();
    }

    /** Taps OK on the hint dialog shown last. */
    static void okHint() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        idle();
    }

    /** Sets the logged-in user's pay password through the app's service. */
    static void setPayPassword(String password) {
        // The id and token come from CurrentUser, so a user must be logged in first, or this line
        // throws. The empty strings leave the phone and login-password arguments blank.
        // blockingFirst waits for the reply, so the password is set before the test goes on.
        APPApi.getHttpService().updateUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token,
                "", "", "", password, "").blockingFirst();
    }
}
