/*
 * Connects LoginAccountActivity's views to its fields and click handler. The constructor looks up
 * each required view under source, assigns mobileEt, psEt and eyeIv, and attaches a listener to
 * seven views that forwards every click to onViewClicked. Each clickable view is kept in its own
 * field so unbind can detach its listener and drop the reference.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  private LoginAccountActivity target;

  private View view2131230909;

  private View view2131230938;

  private View view2131231036;

  private View view2131231115;

  private View view2131231173;

  private View view2131231389;

  private View view2131231160;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type, and the quoted
    // description names the field in that error.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.psEt = Utils.findRequiredViewAsType(source, R.id.ps_et, "field 'psEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    view2131230909 = view;
    // Each listener extends DebouncingOnClickListener, so quick repeated taps are suppressed and
    // the login request is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'");
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_tv, "method 'onViewClicked'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_iv, "method 'onViewClicked'");
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_iv, "method 'onViewClicked'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws. It clears the activity's view
   * fields and every listener so neither side keeps the other alive.
   */
  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.psEt = null;
    target.eyeIv = null;

    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
