/*
 * Builds a dropdown popup. PopupWindowBuilder writes the view and size into a CustomPopWindow, and
 * create builds the one PopupWindow that showAsDropDown, dissmiss and setmOnDismissListener all
 * act on. create must come first, since mPopupWindow stays null until build runs.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：new PopupWindowBuilder(context).setView(view).size(w, h).create()。
 * 宽或高为 0（锚点还没测量）时按 WRAP_CONTENT；可获取焦点，点外部关闭。
 */
public class CustomPopWindow {
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private PopupWindow mPopupWindow;

    private void build() {
        // Only exactly 0 maps to WRAP_CONTENT: size(300, 0) gives a popup 300 pixels wide and as
        // tall as its content, while MATCH_PARENT and other negative values pass through
        // unchanged.
        int width = mWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mWidth;
        int height = mHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mHeight;
        mPopupWindow = new PopupWindow(mContentView, width, height, true);
        // 有背景才能响应外部点击关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Returns this so that further calls can be chained after showing.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 每次关闭（点外部或 dissmiss）都会回调，可在创建之后再设置。
     */
    public void setmOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Replaces any listener that was set before.
        mPopupWindow.setOnDismissListener(listener);
    }

    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            // 内容视图由 setView 给出，context 只为保持调用形式
            mCustomPopWindow = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        /**
         * Calling create again builds a fresh PopupWindow on the same object, and the earlier one
         * can then no longer be reached through it.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
