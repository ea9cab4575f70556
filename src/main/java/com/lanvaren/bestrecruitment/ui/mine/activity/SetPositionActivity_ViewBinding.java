/*
 * Finds the EditText with id content_tv in SetPositionActivity's layout and assigns it to
 * contentTv. unbind clears that field and refuses to run a second time.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetPositionActivity_ViewBinding implements Unbinder {
  private SetPositionActivity target;

  public SetPositionActivity_ViewBinding(SetPositionActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SetPositionActivity_ViewBinding(SetPositionActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
