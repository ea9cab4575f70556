/*
 * Connects ForgetActivity to its layout. The constructor finds each view by ID, stores it in the
 * activity's fields, and gives the four clickable views listeners that all forward to
 * onViewClicked. view7f0800df and the other three view fields keep those clickable views so unbind
 * can remove their listeners. unbind also clears the activity's fields and may run only once.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  private ForgetActivity target;

  private View view7f0800df;

  private View view7f0800bd;

  private View view7f0800bc;

  private View view7f080235;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type, naming
    // the quoted field in the message.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // get_code_tv is both a field and a click target. It is found as a plain View, cast for the
    // field, and kept in view7f0800df for unbind.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view7f0800df = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psEt = Utils.findRequiredViewAsType(source, R.id.ps_et, "field 'psEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psAgainEt = Utils.findRequiredViewAsType(source, R.id.ps_again_et, "field 'psAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_again_iv, "field 'eyeAgainIv' and method 'onViewClicked'");
    target.eyeAgainIv = Utils.castView(view, R.id.eye_again_iv, "field 'eyeAgainIv'", ImageView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit_bt has no field on the activity and is kept here only to carry its listener.
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second call throws instead of running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.psEt = null;
    target.eyeIv = null;
    target.psAgainEt = null;
    target.eyeAgainIv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
