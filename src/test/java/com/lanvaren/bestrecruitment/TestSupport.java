/*
 * Base class that every Robolectric test here extends. Before each test it starts RecruitServer if
 * this sandbox has none, points the app at it, makes Rx io work run inline, and clears the
 * logged-in user, the default EventBus and ButterKnife's click gate. The static helpers then drive
 * screens the way a user would. They open a screen and idle, tap by text or click by id, and read
 * texts. They also check the intent a screen started and open the next screen from it.
 */
package com.lanvaren.bestrecruitment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.ui.main.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.RecruitServer;

/**
 * Shared base of the job tests: the replacement server on loopback with the app pointed at it,
 * a clean session per test, and the helpers the areas share: users, opening and following screens, taps and texts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /**
     * One server per loaded copy of this class, kept across the tests of one sandbox rather than
     * restarted.
     */
    protected static RecruitServer server;

    @Before
    public void startServerAndClearSession() throws Exception {
        // Started on first use; later tests in the same sandbox reuse it.
        if (server == null) {
            server = RecruitServer.start();
        }
        // each Robolectric sandbox has its own server; the property is the JVM's
        System.setProperty("bestrecruitment.baseUrl", server.baseUrl());
        // requests run on the thread that makes them (the server answers from its own thread),
        // so a test that idles the main looper has every reply in hand
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // No user carries over, so every test starts logged out unless it logs in itself.
        MyApplication.CurrentUser = null;
        // screens left open by an earlier test must not receive this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static default instance makes the next EventBus.getDefault() build a fresh
        // bus with no subscribers.
        bus.set(null, null);
        // ButterKnife ignores clicks until a message it posts runs; one left by an earlier test never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Registers a user through the app's service, as the register screen does (password 123456); returns the id. */
    protected static String register(String phone) {
        // getCode makes the server issue a code, which lastCode then reads back for the validation
        // call; blockingFirst waits for each reply before going on.
        APPApi.getHttpService().getCode(phone).blockingFirst();
        return APPApi.getHttpService().validation(phone, "123456", "", server.lastCode(phone)).blockingFirst().data.userId;
    }

    /** A new user, registered and logged in through the app's own service. */
    protected static void newUser(String phone) {
        register(phone);
        // The same password that register uses.
        loginAs(phone, "123456");
    }

    protected static void grantLocation() {
        // Granted on the application, so any screen that checks these permissions later finds them
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** Logs in through the app's own service, as the login screen does, and keeps the user. */
    protected static void loginAs(String phone, String password) {
        MyApplication.CurrentUser = APPApi.getHttpService().login(phone, password, "").blockingFirst().data;
        // The user is assigned before save, so what save keeps is the new user.
        MyApplication.save();
    }

    /** Runs the main looper until nothing is left to do (network replies included). */
    public static void idle() throws InterruptedException {
        // Runs five passes, each draining the main looper and then sleeping 10 ms. Work posted
        // during one pass, or from another thread shortly after, runs in the next pass. The whole
        // call takes about 50 ms.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The page counter a list screen keeps in this field: a short page is the last, so no later page is asked for. */
    public static int page(Object screen, String field) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the screen's own class, so a counter
        // declared in a superclass throws NoSuchFieldException.
        Field page = screen.getClass().getDeclaredField(field);
        page.setAccessible(true);
        return page.getInt(screen);
    }

    /** Whether a shown TextView under view holds exactly this text. */
    public static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    /** The first shown TextView under view with exactly this text, or null. */
    public static TextView findText(View view, String text) {
        // GONE and INVISIBLE views, and everything under them, are skipped, so text in a hidden
        // area is never found.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly: a label reading "Java Engineer" does not match "Java".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Searches depth-first in child order, so the first match in layout order wins.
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

    /** The first view of this type under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The root itself can match, and unlike findText, visibility is not checked.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the clickable view (or the list row) that shows this text under root. */
    public static void tap(View root, String text) throws InterruptedException {
        // Runs 100 ms of main-looper time, so a newly shown window or list is laid out before the
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets new windows and lists lay out
        View v = findText(root, text);
        // The text must be on screen. The loop climbs to the nearest ancestor with a click
        // listener. It stops at a direct child of a RecyclerView, so tapping a row's label clicks
        // the row view itself. It also stops at the root, whose parent is not a View.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    public static void tap(Activity screen, String text) throws InterruptedException {
        tap(screen.getWindow().getDecorView(), text);
    }

    public static void click(Activity screen, int id) throws InterruptedException {
        // Idles after the click, so the request or screen change it starts settles before the next
        // assertion.
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * No idle is needed: setText runs the field's text watchers at once.
     */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        // Reads the most recent PopupWindow the application shadow recorded; a popup that a newer
        // one has replaced cannot be reached here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens a screen with this intent (or none) and lets it load. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setup takes the activity through create, start, resume and becoming visible, and idle
        // then lets its first loads finish.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    /** The intent that from started last, after checking which screen it starts. */
    public static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started intent is
        // checked once. A later call sees the next intent, or null when none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that from started last, which must be of this type. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) throws InterruptedException {
        return open(screen, started(from, screen));
    }

    /** The main screen on its Mine tab. */
    public static MainActivity mineTab() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.mine_tab);
        return main;
    }

    /** The view of the main screen's Mine tab. */
    public static View mineView(MainActivity main) {
        // Searches the main screen's fragment manager and returns null when no MineFragment has
        // been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps an entry of the Mine tab and opens the screen it starts. */
    public static <T extends Activity> T fromMine(MainActivity main, int id, Class<T> screen) throws InterruptedException {
        // Clicks without idling; follow then opens the started screen, which idles.
        mineView(main).findViewById(id).performClick();
        return follow(main, screen);
    }
}
