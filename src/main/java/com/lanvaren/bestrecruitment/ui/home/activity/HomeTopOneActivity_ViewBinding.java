/*
 * Binds HomeTopOneActivity's views to its fields: a top bar, a list with pull-to-refresh, and
 * three filter rows (area, industry, requirements). Each filter row has a label and an icon, held
 * in separate fields. Taps on any of the three rows go to one onViewClicked handler. unbind nulls
 * all nine fields, detaches the three listeners and throws if called twice.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class HomeTopOneActivity_ViewBinding implements Unbinder {
  private HomeTopOneActivity target;

  /**
   * Area row, kept so unbind can detach its listener.
   */
  private View view1;

  /**
   * Industry row, kept so unbind can detach its listener.
   */
  private View view2;

  /**
   * Requirements row, kept so unbind can detach its listener.
   */
  private View view3;

  @UiThread
  public HomeTopOneActivity_ViewBinding(HomeTopOneActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it.
   */
  @UiThread
  public HomeTopOneActivity_ViewBinding(final HomeTopOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with this id or the view is of another type.
    // The quoted text names the field in that error.
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.requirementsTv = Utils.findRequiredViewAsType(source, R.id.requirements_tv, "field 'requirementsTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.industryIv = Utils.findRequiredViewAsType(source, R.id.industry_iv, "field 'industryIv'", ImageView.class);
    target.requirementsIv = Utils.findRequiredViewAsType(source, R.id.requirements_iv, "field 'requirementsIv'", ImageView.class);
    // Rows that are only clicked are found without a type check, since no field stores them.
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
    view1 = view;
    // All three rows share onViewClicked, so that method must switch on the view id to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_ll, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requirements_ll, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopOneActivity target = this.target;
    // Fails on a repeat call. The target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released once the binding is gone.
    target.topRl = null;
    target.areaTv = null;
    target.industryTv = null;
    target.requirementsTv = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.areaIv = null;
    target.industryIv = null;
    target.requirementsIv = null;

    // Detaching the listeners releases the anonymous handlers, each of which captures target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
