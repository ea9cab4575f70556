package com.lanvaren.bestrecruitment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.RecruitServer;

/**
 * Shared base of the job tests: the replacement server on loopback with the app pointed at it,
 * a clean session per test, and helpers that let the loopers and the network finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    protected static RecruitServer server;

    @Before
    public void startServerAndClearSession() throws Exception {
        if (server == null) {
            server = RecruitServer.start();
        }
        // each Robolectric sandbox has its own server; the property is the JVM's
        System.setProperty("bestrecruitment.baseUrl", server.baseUrl());
        // requests run on the thread that makes them (the server answers from its own thread),
        // so a test that idles the main looper has every reply in hand
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MyApplication.CurrentUser = null;
        // screens left open by an earlier test must not receive this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife ignores clicks until a message it posts runs; one left by an earlier test never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs in through the app's own service, as the login screen does, and keeps the user. */
    protected static void loginAs(String phone, String password) {
        MyApplication.CurrentUser = APPApi.getHttpService().login(phone, password, "").blockingFirst().data;
        MyApplication.save();
    }

    /** Runs the main looper until nothing is left to do (network replies included). */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Whether a shown TextView under view holds exactly this text. */
    public static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    /** The first shown TextView under view with exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text on the activity's screen. */
    public static void clickText(Activity activity, String text) throws InterruptedException {
        findText(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }
}
