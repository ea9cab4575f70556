/*
 * Assigns AlertPayPsActivity's verifyCode field to the view with id verify_code and clears it
 * again on unbind. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set. findRequiredViewAsType throws if the id is missing or the view
 * is not a VerifyCodeView.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class AlertPayPsActivity_ViewBinding implements Unbinder {
  private AlertPayPsActivity target;

  @UiThread
  public AlertPayPsActivity_ViewBinding(AlertPayPsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPayPsActivity_ViewBinding(AlertPayPsActivity target, View source) {
    this.target = target;

    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPayPsActivity target = this.target;
    // Only one unbind is allowed; target is set to null here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCode = null;
  }
}
