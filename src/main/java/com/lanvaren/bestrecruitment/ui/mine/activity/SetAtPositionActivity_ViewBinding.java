/*
 * Looks up the activity's single EditText from its window's views when constructed and nulls it on
 * unbind. A second unbind is rejected with IllegalStateException.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetAtPositionActivity_ViewBinding implements Unbinder {
  private SetAtPositionActivity target;

  public SetAtPositionActivity_ViewBinding(SetAtPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAtPositionActivity_ViewBinding(SetAtPositionActivity target, View source) {
    this.target = target;

    // Fails immediately if content_tv is absent or is not an EditText.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetAtPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
