/*
 * Assigns AlertPayPsNextActivity's verifyCode field to the verify_code view, starting the search
 * from the window's decor view when no source is given, and sets it back to null on unbind. The
 * lookup throws if the layout has no such id or the view is not a VerifyCodeView.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class AlertPayPsNextActivity_ViewBinding implements Unbinder {
  private AlertPayPsNextActivity target;

  @UiThread
  public AlertPayPsNextActivity_ViewBinding(AlertPayPsNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPayPsNextActivity_ViewBinding(AlertPayPsNextActivity target, View source) {
    this.target = target;

    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPayPsNextActivity target = this.target;
    // Only one unbind is allowed; after the first, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCode = null;
  }
}
