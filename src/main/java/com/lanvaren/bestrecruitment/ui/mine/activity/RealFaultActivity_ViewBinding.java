/*
 * Binds RealFaultActivity's reason text view and routes taps on its button to onViewClicked. It
 * keeps the button so unbind can remove the listener.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class RealFaultActivity_ViewBinding implements Unbinder {
  private RealFaultActivity target;

  private View bt;

  public RealFaultActivity_ViewBinding(RealFaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails at bind time if content_tv or bt is missing from the given view tree.
   */
  public RealFaultActivity_ViewBinding(final RealFaultActivity target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealFaultActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    bt.setOnClickListener(null);
    bt = null;
  }
}
