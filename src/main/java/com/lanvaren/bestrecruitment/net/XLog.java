/*
 * Logs errors through android.util.Log only while XDroidConf.DEV is true.
 */
package com.lanvaren.bestrecruitment.net;

import android.util.Log;

/**
 * 日志
 */
public class XLog {
    public static void e(String tag, String msg) {
        if (XDroidConf.DEV) {
            Log.e(tag, msg);
        }
    }
}
