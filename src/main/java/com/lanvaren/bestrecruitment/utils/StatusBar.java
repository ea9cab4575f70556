/*
 * Adjusts window chrome: status-bar icon colour, translucent bars and the soft keyboard. Icon
 * colour is set by trying MIUI's extra window flag first, then Flyme's private layout flag, both
 * reached by reflection, and finally the stock light-status-bar flag on API 23 and up; the first
 * route that succeeds wins. Navigation-bar detection combines a framework boolean resource with a
 * system-property override, and transportStatus uses that result to decide whether to make the
 * navigation bar translucent.
 */
package com.lanvaren.bestrecruitment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBar {


    /**
     * Returns which route applied: 1 for MIUI, 2 for Flyme, 3 for the stock flag, and 0 when the
     * SDK is below 19 or no route applied (for example, a device at API 21 that is neither MIUI
     * nor Flyme gets 0). On MIUI at API 23 and up, MIUISetStatusBarLightMode also sets the stock
     * flag, yet the result is still 1.
     */
    public static int StatusBarLightMode(Activity activity) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {

            if (MIUISetStatusBarLightMode(activity, true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }

    /**
     * Reverses light mode by trying the routes in the same order; only the first one that succeeds
     * is undone, and the stock route clears every system UI visibility flag, LAYOUT_FULLSCREEN
     * included.
     */
    public static void StatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (!MIUISetStatusBarLightMode(activity, false)) {
                if (!FlymeSetStatusBarLightMode(activity.getWindow(), false)) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }
        }
    }


    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // The flag constant and the flags field are both private framework members, so
                // getDeclaredField and setAccessible are needed; where the fields are absent, the
                // lookup throws and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, so null is passed as the receiver; the flags
                // value is read from this window's own attributes object.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                // Changes to lp take effect only after setAttributes writes them back to the
                // window.
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // not a Flyme device
            }
        }
        return result;
    }

    public static void hideKeyboard(Activity activity) {
        // Uses the decor view's window token, so the keyboard closes no matter which view has
        // focus; the 0 means no extra hide flags.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    public static void transportStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation is added only when isHaveNavigationBar reports no on-screen
            // bar.
            if (!isHaveNavigationBar(activity)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    public static boolean isHaveNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the resource is absent, which leaves the default of false.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (resourceId > 0) {
            hasNavigationBar = res.getBoolean(resourceId);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so the receiver argument is ignored. "1" forces no navigation bar and
            // "0" forces one; any other value, including null, keeps the resource answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            Log.w("TAG", e);
        }
        return hasNavigationBar;

    }

    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The class and field are public, so getField is enough, and the flag is read
                // statically.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // setExtraFlags takes a value and a mask: passing the flag as both turns the
                    // bit on, and passing 0 with the flag as mask clears it.
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // not a MIUI device
                return false;
            }
            // Reached only after the MIUI flag has been applied; on API 23 and up it also sets or
            // clears the stock light flag, and a failure here leaves the result true.
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {

            }
        }
        return result;
    }
}
