/*
 * Binds SetProfessionalActivity's contentTv to the content_tv view under the window decor view or
 * a given root. unbind nulls the field and rejects any call after the first.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetProfessionalActivity_ViewBinding implements Unbinder {
  private SetProfessionalActivity target;

  public SetProfessionalActivity_ViewBinding(SetProfessionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetProfessionalActivity_ViewBinding(SetProfessionalActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetProfessionalActivity target = this.target;
    // Once target has been cleared, any later unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
