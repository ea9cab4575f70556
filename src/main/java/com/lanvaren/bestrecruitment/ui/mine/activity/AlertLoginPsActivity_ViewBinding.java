/*
 * Binds an AlertLoginPsActivity's three password fields and three eye icons to the views of a root
 * view. It routes clicks on the three icons and the send button to the activity's onViewClicked
 * through debouncing listeners. The one-argument constructor uses the activity window's decor view
 * as the root. unbind reverses all of this once: it clears the six view fields, removes the four
 * listeners and forgets the stored views, and a second call throws.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class AlertLoginPsActivity_ViewBinding implements Unbinder {
  private AlertLoginPsActivity target;

  /**
   * The four stored views exist so that unbind can detach their listeners.
   */
  private View view7f0800bd;

  private View view7f0800be;

  private View view7f0800bc;

  private View view7f080208;

  public AlertLoginPsActivity_ViewBinding(AlertLoginPsActivity target) {
    // The decor view is the top of the activity's window, so every view in the layout lies below
    // it. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlertLoginPsActivity_ViewBinding(final AlertLoginPsActivity target, View source) {
    this.target = target;

    View view;
    target.psEt = Utils.findRequiredViewAsType(source, R.id.ps_et, "field 'psEt'", EditText.class);
    // Each eye icon is both a field and a click target. It is looked up once with findRequiredView
    // and cast to ImageView with castView, and that same View then receives the listener.
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPsEt = Utils.findRequiredViewAsType(source, R.id.new_ps_et, "field 'newPsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_new_iv, "field 'eyeNewIv' and method 'onViewClicked'");
    target.eyeNewIv = Utils.castView(view, R.id.eye_new_iv, "field 'eyeNewIv'", ImageView.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.againEt = Utils.findRequiredViewAsType(source, R.id.again_et, "field 'againEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_again_iv, "field 'eyeAgainIv' and method 'onViewClicked'");
    target.eyeAgainIv = Utils.castView(view, R.id.eye_again_iv, "field 'eyeAgainIv'", ImageView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.send_bt, "method 'onViewClicked'");
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertLoginPsActivity target = this.target;
    // A cleared target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psEt = null;
    target.eyeIv = null;
    target.newPsEt = null;
    target.eyeNewIv = null;
    target.againEt = null;
    target.eyeAgainIv = null;

    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
  }
}
