/*
 * Connects AddressThreeActivity's annotated view fields to the views in its layout and sends
 * clicks on now_ll to onViewClicked. The constructor does all the lookups, and unbind nulls those
 * fields and removes the click listener. Each lookup requires the id to be present under the
 * search root and casts the view to the field's type.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class AddressThreeActivity_ViewBinding implements Unbinder {
  private AddressThreeActivity target;

  /**
   * Kept only so unbind can detach the listener it installs.
   */
  private View nowLlView;

  @UiThread
  public AddressThreeActivity_ViewBinding(AddressThreeActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressThreeActivity_ViewBinding(final AddressThreeActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing.
    target.nowAddress = Utils.findRequiredViewAsType(source, R.id.now_address, "field 'nowAddress'", TextView.class);
    target.provinceRv = Utils.findRequiredViewAsType(source, R.id.province_rv, "field 'provinceRv'", RecyclerView.class);
    target.cityRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'cityRv'", RecyclerView.class);
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'areaRv'", RecyclerView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    target.hintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'hintIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.now_ll, "method 'onViewClicked'");
    nowLlView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so onViewClicked
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressThreeActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowAddress = null;
    target.provinceRv = null;
    target.cityRv = null;
    target.areaRv = null;
    target.currentTv = null;
    target.hintIv = null;

    // Removing the listener stops the view from keeping a reference to the old target.
    nowLlView.setOnClickListener(null);
    nowLlView = null;
  }
}
