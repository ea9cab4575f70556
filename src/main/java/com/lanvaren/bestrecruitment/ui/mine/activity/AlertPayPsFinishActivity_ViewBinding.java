/*
 * Binds the verifyCode field and connects the save_bt button to onViewClicked on the confirmation
 * screen, and unbind undoes both. Clicks go through DebouncingOnClickListener, which drops a
 * second click that arrives before the first is handled, so a quick double tap does not start two
 * update requests. The button is kept in view7f0801e3 only so that unbind can remove its listener.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class AlertPayPsFinishActivity_ViewBinding implements Unbinder {
  private AlertPayPsFinishActivity target;

  private View view7f0801e3;

  @UiThread
  public AlertPayPsFinishActivity_ViewBinding(AlertPayPsFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPayPsFinishActivity_ViewBinding(final AlertPayPsFinishActivity target, View source) {
    this.target = target;

    View view;
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onViewClicked'");
    view7f0801e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPayPsFinishActivity target = this.target;
    // Only one unbind is allowed; after the first, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCode = null;

    // Removing the listener drops the button's reference to the activity through the captured
    // target.
    view7f0801e3.setOnClickListener(null);
    view7f0801e3 = null;
  }
}
