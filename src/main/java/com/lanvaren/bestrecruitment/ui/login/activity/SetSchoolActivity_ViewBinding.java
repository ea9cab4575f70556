/*
 * Assigns SetSchoolActivity's single text field from the layout by id, throwing if the view is
 * absent, and clears it again in unbind.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetSchoolActivity_ViewBinding implements Unbinder {
  private SetSchoolActivity target;

  public SetSchoolActivity_ViewBinding(SetSchoolActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetSchoolActivity_ViewBinding(SetSchoolActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetSchoolActivity target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
