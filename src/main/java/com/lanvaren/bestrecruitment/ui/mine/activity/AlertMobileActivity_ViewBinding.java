/*
 * Binds AlertMobileActivity's number field and wires its next button to the activity's no-argument
 * onViewClicked through a debouncing listener. unbind clears the field, removes the listener, and
 * throws if called a second time.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class AlertMobileActivity_ViewBinding implements Unbinder {
  private AlertMobileActivity target;

  private View view7f08016c;

  public AlertMobileActivity_ViewBinding(AlertMobileActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AlertMobileActivity_ViewBinding(final AlertMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onViewClicked'");
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View argument because only this one view triggers it, so p0 is not
        // passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlertMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;

    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
  }
}
