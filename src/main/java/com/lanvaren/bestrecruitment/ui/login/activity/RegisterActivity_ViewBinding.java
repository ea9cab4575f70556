/*
 * Connects RegisterActivity's annotated fields and its click method to the views in its layout.
 * The constructor finds each required view by id under source, which is the window decor view by
 * default, and casts it into the matching field. It gives each of the six clickable ids a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps its own reference to those
 * six views so unbind can detach their listeners and null every field. unbind may be called only
 * once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, which uses null to detect a second call.
   */
  private RegisterActivity target;

  /**
   * These view references are kept separately because register_bt, agreement_tv and login_tv have
   * no field in the activity, yet their listeners must still be removed.
   */
  private View viewGetCodeTv;

  private View viewEyeIv;

  private View viewEyeAgainIv;

  private View viewRegisterBt;

  private View viewAgreementTv;

  private View viewLoginTv;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The lookup searches the whole window's decor view, so this must run after the content view
    // is set; otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // get_code_tv is both a field and a click source, so the view is found once, cast into
    // getCodeTv and then given its listener.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    viewGetCodeTv = view;
    // DebouncingOnClickListener drops a click that comes right after another one, which keeps a
    // quick double tap from firing getCode or validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.psEt = Utils.findRequiredViewAsType(source, R.id.ps_et, "field 'psEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    viewEyeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.psAgainEt = Utils.findRequiredViewAsType(source, R.id.ps_again_et, "field 'psAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_again_iv, "field 'eyeAgainIv' and method 'onViewClicked'");
    target.eyeAgainIv = Utils.castView(view, R.id.eye_again_iv, "field 'eyeAgainIv'", ImageView.class);
    viewEyeAgainIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.invitationEt = Utils.findRequiredViewAsType(source, R.id.invitation_et, "field 'invitationEt'", EditText.class);
    // register_bt is only a click source, so it is found without a cast and stored only in
    // viewRegisterBt.
    view = Utils.findRequiredView(source, R.id.register_bt, "method 'onViewClicked'");
    viewRegisterBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    viewAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eight view fields the constructor set on the activity, so later code in the
    // activity sees null instead of a detached view.
    target.mobileEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.psEt = null;
    target.eyeIv = null;
    target.psAgainEt = null;
    target.eyeAgainIv = null;
    target.invitationEt = null;

    // Removing each listener drops the view's link to the anonymous listener, which holds the
    // activity as its target.
    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
    viewEyeIv.setOnClickListener(null);
    viewEyeIv = null;
    viewEyeAgainIv.setOnClickListener(null);
    viewEyeAgainIv = null;
    viewRegisterBt.setOnClickListener(null);
    viewRegisterBt = null;
    viewAgreementTv.setOnClickListener(null);
    viewAgreementTv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
  }
}
