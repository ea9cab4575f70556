package com.lanvaren.bestrecruitment.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.TestSupport;
import com.lanvaren.bestrecruitment.api.APPApi;

import org.robolectric.Robolectric;

/** The login area's way of working a screen: open, type, click, follow, hand a result back. */
abstract class LoginSupport extends TestSupport {

    /** Registers through the app's service, as the register screen does; returns the new user's id. */
    static String register(String phone) {
        APPApi.getHttpService().getCode(phone).blockingFirst();
        return APPApi.getHttpService().validation(phone, "123456", "", server.lastCode(phone)).blockingFirst().data.userId;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that from started last, after checking which one it is. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Saves a one-field editor (its title's right button) and hands its result to parent. */
    static void giveBack(Activity parent, Activity child) throws InterruptedException {
        View save = child.findViewById(R.id.right_ll_title);
        if (save != null && save.hasOnClickListeners()) {
            save.performClick();
        }
        idle();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        idle();
    }

    static void clickText(Dialog dialog, String text) throws InterruptedException {
        findText(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Taps the row of a list that shows this text. */
    static void clickItem(Activity screen, int list, String text) throws InterruptedException {
        View row = findText(screen.findViewById(list), text);
        while (row.getParent() != screen.findViewById(list)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }
}
