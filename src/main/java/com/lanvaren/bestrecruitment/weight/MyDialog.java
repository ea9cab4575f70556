/*
 * A Dialog that takes a given view, style and gravity; bottom-aligned dialogs stretch to full
 * width.
 */
package com.lanvaren.bestrecruitment.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends Dialog {

    public MyDialog(Context context, View view, int style, int gravity) {
        super(context, style);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();

        layout.gravity = gravity;
        // Only bottom gravity changes the size, to full width and content height; with any other
        // gravity the window keeps the size its style gives it.
        if (gravity == Gravity.BOTTOM) {
            layout.width = WindowManager.LayoutParams.FILL_PARENT;
            layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(layout);
    }
}
