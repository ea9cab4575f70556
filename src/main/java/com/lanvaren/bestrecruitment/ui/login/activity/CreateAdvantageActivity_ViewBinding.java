/*
 * Binds CreateAdvantageActivity's content EditText and count TextView, and sends clicks on the
 * save button to the no-argument onViewClicked. It keeps that button so unbind can clear its
 * listener.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class CreateAdvantageActivity_ViewBinding implements Unbinder {
  private CreateAdvantageActivity target;

  private View view2131231203;

  /**
   * Searches from the window's decor view, so this has to run after the activity's content view is
   * set.
   */
  public CreateAdvantageActivity_ViewBinding(CreateAdvantageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAdvantageActivity_ViewBinding(final CreateAdvantageActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onViewClicked'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAdvantageActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.numTv = null;

    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
