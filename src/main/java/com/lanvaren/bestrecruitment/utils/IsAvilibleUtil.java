/*
 * Asks the package manager for the package's info; a NameNotFoundException means the package is
 * absent, so the method returns false.
 */
package com.lanvaren.bestrecruitment.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断手机是否安装了某个应用（例如高德地图 com.autonavi.minimap）。
 */
public class IsAvilibleUtil {

    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
