/*
 * Sets the status bar colour and adds the translucent-status window flag, each guarded by the
 * Android version that introduced it.
 */
package com.lanvaren.bestrecruitment.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下方，由标题栏顶部占位留出状态栏高度。
 * 用窗口标志而不是 setSystemUiVisibility，因为 StatusBar.StatusBarDarkMode 之后会把后者清零。
 */
public class StatusNavUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Below API 19 the call does nothing, on 19 and 20 only the flag is added, and from 21
        // both the colour and the flag apply.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
