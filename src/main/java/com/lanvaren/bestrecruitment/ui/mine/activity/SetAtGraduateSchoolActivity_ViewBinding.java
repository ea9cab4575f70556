/*
 * Binds the activity's one EditText by id from its window's views and clears the reference again
 * on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetAtGraduateSchoolActivity_ViewBinding implements Unbinder {
  private SetAtGraduateSchoolActivity target;

  public SetAtGraduateSchoolActivity_ViewBinding(SetAtGraduateSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAtGraduateSchoolActivity_ViewBinding(SetAtGraduateSchoolActivity target, View source) {
    this.target = target;

    // Throws if content_tv is missing from the layout or is not an EditText.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetAtGraduateSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
