/*
 * Binds HomeTopThreeActivity's views to its fields. These are a top bar, a list with
 * pull-to-refresh, a map view from the AMap SDK, a city label, and salary, industry and
 * requirements filter rows, each with a label and an icon. Taps on the salary, industry,
 * requirements and city rows all go to the activity's onViewClicked. unbind nulls the eleven
 * fields, detaches the four listeners and throws if called twice.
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

import com.amap.api.maps.MapView;
import com.lanvaren.bestrecruitment.R;

public class HomeTopThreeActivity_ViewBinding implements Unbinder {
  private HomeTopThreeActivity target;

  /**
   * Salary row, kept so unbind can detach its listener.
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

  /**
   * City row, kept so unbind can detach its listener.
   */
  private View view4;

  @UiThread
  public HomeTopThreeActivity_ViewBinding(HomeTopThreeActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the four click listeners below capture it.
   */
  @UiThread
  public HomeTopThreeActivity_ViewBinding(final HomeTopThreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.requirementsTv = Utils.findRequiredViewAsType(source, R.id.requirements_tv, "field 'requirementsTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.salaryIv = Utils.findRequiredViewAsType(source, R.id.salary_iv, "field 'salaryIv'", ImageView.class);
    target.industryIv = Utils.findRequiredViewAsType(source, R.id.industry_iv, "field 'industryIv'", ImageView.class);
    target.requirementsIv = Utils.findRequiredViewAsType(source, R.id.requirements_iv, "field 'requirementsIv'", ImageView.class);
    // Checked against MapView, so a map_view element of another type fails here at bind time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    // Click-only rows are found without a type check, since no field stores them.
    view = Utils.findRequiredView(source, R.id.salary_ll, "method 'onViewClicked'");
    view1 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the current
    // one.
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
    // The city row is the fourth clickable row. It gets no field of its own, only view4 for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.city_ll, "method 'onViewClicked'");
    view4 = view;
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
    HomeTopThreeActivity target = this.target;
    // A second unbind is rejected. The target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRl = null;
    target.salaryTv = null;
    target.industryTv = null;
    target.requirementsTv = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.salaryIv = null;
    target.industryIv = null;
    target.requirementsIv = null;
    // Nulling mapView only drops the reference. Nothing here destroys or pauses the map.
    target.mapView = null;
    target.cityTv = null;

    // These four removals mirror the four setOnClickListener calls above. A new clickable row
    // needs its own viewN field and a matching removal here.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
