/*
 * Assigns the activity's one EditText from its window's views on construction and clears it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetCompanyActivity_ViewBinding implements Unbinder {
  private SetCompanyActivity target;

  public SetCompanyActivity_ViewBinding(SetCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetCompanyActivity_ViewBinding(SetCompanyActivity target, View source) {
    this.target = target;

    // Binding fails at once if the layout has no content_tv or it is not an EditText.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
