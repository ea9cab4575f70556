/*
 * Binds MineAdvantageActivity's text field and counter label, and routes clicks on the save button
 * to onViewClicked. The button is kept in a field so that unbind can remove its listener as well
 * as clearing the two view references.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class MineAdvantageActivity_ViewBinding implements Unbinder {
  private MineAdvantageActivity target;

  private View saveBt;

  public MineAdvantageActivity_ViewBinding(MineAdvantageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAdvantageActivity_ViewBinding(final MineAdvantageActivity target, View source) {
    this.target = target;

    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    View view;
    // The description names the handler method, so a missing save_bt fails with a message pointing
    // at onViewClicked.
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onViewClicked'");
    saveBt = view;
    // DebouncingOnClickListener ignores clicks that come too close together and passes the rest to
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineAdvantageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.numTv = null;

    // Removing the listener ends the anonymous listener's reference to the activity.
    saveBt.setOnClickListener(null);
    saveBt = null;
  }
}
