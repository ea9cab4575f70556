/*
 * Shows msg with Toast.LENGTH_SHORT through MyApplication.getContext(), and each call creates and
 * shows a new toast.
 */
package com.lanvaren.bestrecruitment.utils;

import android.widget.Toast;

import com.lanvaren.bestrecruitment.base.MyApplication;

/**
 * 短提示，使用应用级 Context，任何页面都可直接调用。
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
