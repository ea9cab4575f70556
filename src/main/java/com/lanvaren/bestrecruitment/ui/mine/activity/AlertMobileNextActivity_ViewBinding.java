/*
 * Binds AlertMobileNextActivity's verification-code view and sends clicks on the get-code and send
 * buttons to the activity's onViewClicked, which tells them apart by the view's id. unbind clears
 * the field, detaches both listeners and forgets the stored views, and it throws if the bindings
 * were already cleared.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class AlertMobileNextActivity_ViewBinding implements Unbinder {
  private AlertMobileNextActivity target;

  private View view7f0800de;

  private View view7f080208;

  /**
   * Uses the activity window's decor view as the root, so setContentView must have run first.
   */
  public AlertMobileNextActivity_ViewBinding(AlertMobileNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertMobileNextActivity_ViewBinding(final AlertMobileNextActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a required-view error if the layout lacks verify_code or that view is not a
    // VerifyCodeView.
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.get_code, "method 'onViewClicked'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_bt, "method 'onViewClicked'");
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertMobileNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCode = null;

    // Each listener holds the activity, so it is removed before the stored view is dropped.
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
  }
}
