/*
 * Binds MineComplaintsActivity's text box and counter from its layout and routes taps on the
 * submit button to onViewClicked; unbind detaches the listener and clears the fields. A missing
 * view, or one of the wrong type, makes binding fail at construction instead of at first use.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class MineComplaintsActivity_ViewBinding implements Unbinder {
  private MineComplaintsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the submit button.
   */
  private View view2131231285;

  public MineComplaintsActivity_ViewBinding(MineComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineComplaintsActivity_ViewBinding(final MineComplaintsActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view2131231285 = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // starts one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.numTv = null;

    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
