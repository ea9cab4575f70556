/*
 * Connects SetPsActivity's bound fields to views in its layout and routes clicks on both eye icons
 * and the send button to onViewClicked. It must run after the content view is set, since each
 * lookup by id throws if the view is missing. unbind reverses every step and may be called only
 * once.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class SetPsActivity_ViewBinding implements Unbinder {
  private SetPsActivity target;

  /**
   * Kept so unbind can detach their listeners; the send button has no activity field, so this is
   * its only reference.
   */
  private View eyeIvView;
  private View eyeAgainIvView;
  private View sendBtView;

  public SetPsActivity_ViewBinding(SetPsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public SetPsActivity_ViewBinding(final SetPsActivity target, View source) {
    this.target = target;

    View view;
    target.psEt = Utils.findRequiredViewAsType(source, R.id.ps_et, "field 'psEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
    // Each click goes through a debouncing listener, which drops rapid repeat taps before passing
    // the view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.againEt = Utils.findRequiredViewAsType(source, R.id.again_et, "field 'againEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_again_iv, "field 'eyeAgainIv' and method 'onViewClicked'");
    target.eyeAgainIv = Utils.castView(view, R.id.eye_again_iv, "field 'eyeAgainIv'", ImageView.class);
    eyeAgainIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitationEt = Utils.findRequiredViewAsType(source, R.id.invitation_et, "field 'invitationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_bt, "method 'onViewClicked'");
    sendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psEt = null;
    target.eyeIv = null;
    target.againEt = null;
    target.eyeAgainIv = null;
    target.invitationEt = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    eyeAgainIvView.setOnClickListener(null);
    eyeAgainIvView = null;
    sendBtView.setOnClickListener(null);
    sendBtView = null;
  }
}
