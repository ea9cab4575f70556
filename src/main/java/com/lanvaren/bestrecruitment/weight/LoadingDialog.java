/*
 * Shows one modal loading dialog at a time that the user cannot dismiss, held in a shared static
 * field.
 */
package com.lanvaren.bestrecruitment.weight;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lanvaren.bestrecruitment.R;

public class LoadingDialog {

    public static Dialog mDialog;
    /**
     * Any dialog already held in mDialog is cancelled first, so only the newest one stays
     * referenced. Callers close it through mDialog.
     */
    public static void showRoundProcessDialog(Context context) {
        if (mDialog != null) {
            mDialog.cancel();
        }

        final DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Home, Search and Back, so these keys cannot close the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_HOME ||
                        keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        };
        mDialog = new AlertDialog.Builder(context, R.style.NoBackGroundDialog).create();
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(keyListener);
        mDialog.show();
        // The layout is set after show() because AlertDialog installs its own layout when it is
        // first shown, and that would replace content set earlier.
        mDialog.setContentView(R.layout.loading_process_dialog_anim);
    }
}
