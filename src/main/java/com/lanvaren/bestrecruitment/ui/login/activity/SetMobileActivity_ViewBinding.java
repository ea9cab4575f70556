/*
 * Binds SetMobileActivity's contentTv to the content_tv view, searching the window decor view
 * unless another root is passed. unbind clears the field again and may run only once.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetMobileActivity_ViewBinding implements Unbinder {
  private SetMobileActivity target;

  public SetMobileActivity_ViewBinding(SetMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMobileActivity_ViewBinding(SetMobileActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  public void unbind() {
    SetMobileActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
