/*
 * Connects AddressHomeActivity to its layout in the ButterKnife manner. The constructor looks up
 * each required view under the source root and assigns it to the activity's field, then sends
 * now_ll clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * detaches the listener.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class AddressHomeActivity_ViewBinding implements Unbinder {
  private AddressHomeActivity target;

  private View nowLlView;

  public AddressHomeActivity_ViewBinding(AddressHomeActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressHomeActivity_ViewBinding(final AddressHomeActivity target, View source) {
    this.target = target;

    target.nowAddress = Utils.findRequiredViewAsType(source, R.id.now_address, "field 'nowAddress'", TextView.class);
    target.provinceRv = Utils.findRequiredViewAsType(source, R.id.province_rv, "field 'provinceRv'", RecyclerView.class);
    target.cityRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'cityRv'", RecyclerView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    target.hintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'hintIv'", ImageView.class);
    View view;
    // The view is kept in nowLlView so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.now_ll, "method 'onViewClicked'");
    nowLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressHomeActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowAddress = null;
    target.provinceRv = null;
    target.cityRv = null;
    target.currentTv = null;
    target.hintIv = null;

    nowLlView.setOnClickListener(null);
    nowLlView = null;
  }
}
