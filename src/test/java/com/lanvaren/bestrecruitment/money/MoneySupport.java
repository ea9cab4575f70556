package com.lanvaren.bestrecruitment.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.ui.main.fragment.MineFragment;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the money, invitation and settings tests: the Mine tab, following screens, dialogs. */
@Config(qualifiers = "w360dp-h1000dp")
abstract class MoneySupport extends TestSupport {

    /** The main screen on its Mine tab. */
    static MainActivity mineTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.mine_tab).performClick();
        idle();
        return main;
    }

    /** Taps an entry of the Mine tab and opens the screen it starts. */
    static <T extends Activity> T fromMine(MainActivity main, int id, Class<T> type) throws InterruptedException {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(id).performClick();
            }
        }
        return follow(main, type);
    }

    /** Opens the screen that from started last, with the intent it sent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return a;
    }

    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types into the six-cell code view of the screen. */
    static void code(Activity a, String digits) throws InterruptedException {
        ((VerifyCodeView) a.findViewById(R.id.verify_code)).editText.setText(digits);
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the hint dialog shown last. */
    static String hint() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.content_tv)).getText().toString();
    }

    /** Taps OK on the hint dialog shown last. */
    static void okHint() throws InterruptedException {
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv);
        ok.performClick();
        idle();
    }

    /** Registers a new user through the app's service and logs in as them. */
    static void newUser(String phone) {
        APPApi.getHttpService().getCode(phone).blockingFirst();
        APPApi.getHttpService().validation(phone, "123456", "", server.lastCode(phone)).blockingFirst();
        loginAs(phone, "123456");
    }

    /** Sets the logged-in user's pay password through the app's service. */
    static void setPayPassword(String password) {
        APPApi.getHttpService().updateUserPhoneAndPwd(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token,
                "", "", "", password, "").blockingFirst();
    }
}
