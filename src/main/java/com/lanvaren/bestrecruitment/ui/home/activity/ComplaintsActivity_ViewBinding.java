/*
 * Binds ComplaintsActivity's reason label, description field and counter to its layout. Clicks on
 * the reason row and on the submit button both go to onViewClicked, which tells them apart by view
 * id. unbind nulls the fields, removes both click listeners and throws if it is called twice.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class ComplaintsActivity_ViewBinding implements Unbinder {
  private ComplaintsActivity target;

  /**
   * Reason row, kept so unbind can detach its listener.
   */
  private View view1;

  /**
   * Submit button, kept so unbind can detach its listener.
   */
  private View view2;

  @UiThread
  public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each click-only view before it is stored in view1 or view2.
    View view;
    target.whyTv = Utils.findRequiredViewAsType(source, R.id.why_tv, "field 'whyTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // findRequiredView is used because no field holds this view. The message names the method
    // being bound, for use if the view is missing.
    view = Utils.findRequiredView(source, R.id.why_ll, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsActivity target = this.target;
    // Rejects a second unbind. The target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whyTv = null;
    target.contentEt = null;
    target.numTv = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
