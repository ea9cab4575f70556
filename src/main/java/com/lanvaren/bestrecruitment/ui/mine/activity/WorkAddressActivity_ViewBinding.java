/*
 * Connects a WorkAddressActivity to its layout. The constructor looks up six views by id, stores
 * them in the activity's fields and sends debounced clicks on the now_ll view to onViewClicked().
 * unbind() undoes all of this and may run only once; after it the activity's view fields are null.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class WorkAddressActivity_ViewBinding implements Unbinder {
  private WorkAddressActivity target;

  /**
   * Held only so that unbind() can remove the click listener set on the now_ll view.
   */
  private View view7f080179;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public WorkAddressActivity_ViewBinding(WorkAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkAddressActivity_ViewBinding(final WorkAddressActivity target, View source) {
    this.target = target;

    View view;
    target.nowAddress = Utils.findRequiredViewAsType(source, R.id.now_address, "field 'nowAddress'", TextView.class);
    target.provinceRv = Utils.findRequiredViewAsType(source, R.id.province_rv, "field 'provinceRv'", RecyclerView.class);
    target.cityRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'cityRv'", RecyclerView.class);
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'areaRv'", RecyclerView.class);
    target.hintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'hintIv'", ImageView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.now_ll, "method 'onViewClicked'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkAddressActivity target = this.target;
    // A second unbind() throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowAddress = null;
    target.provinceRv = null;
    target.cityRv = null;
    target.areaRv = null;
    target.hintIv = null;
    target.currentTv = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
  }
}
