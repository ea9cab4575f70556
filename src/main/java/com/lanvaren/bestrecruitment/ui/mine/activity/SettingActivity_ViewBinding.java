/*
 * Wires the four clickable rows and the logout button of SettingActivity to its single
 * onViewClicked method. The clicked view is passed along so the switch there can tell the rows
 * apart. Each view is held in its own field so unbind can remove its listener. findRequiredView
 * throws if the layout lacks one of the ids, and the message names the method that needed it.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these four fields keeps one bound view only so that unbind can clear its listener
   * later.
   */
  private View view2131230777;

  private View view2131230778;

  private View view2131230776;

  private View view2131231038;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, the window's decor view is searched for all four ids.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.alert_phone_ll, "method 'onViewClicked'");
    view2131230777 = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // handled the previous one. A fast double tap therefore does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are bound in a different order from the one listed in the activity's annotation.
    // Each view is looked up independently, so this order has no effect.
    view = Utils.findRequiredView(source, R.id.alert_ps_ll, "method 'onViewClicked'");
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_pay_ps_ll, "method 'onViewClicked'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_bt, "method 'onViewClicked'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
