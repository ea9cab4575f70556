/*
 * Binds HomeTopTwoActivity's view fields and three click handlers to views looked up by id in a
 * given root, and later clears them. The constructor assigns each required view to its target
 * field, then attaches debouncing listeners to the three filter containers. All three listeners
 * forward to the activity's single onViewClicked method. References to those containers are kept
 * so that unbind can detach the listeners. unbind works once; a second call throws.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class HomeTopTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared and is what the double-unbind check
   * tests.
   */
  private HomeTopTwoActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this container.
   */
  private View areaLlView;

  private View industryLlView;

  private View sizeLlView;

  public HomeTopTwoActivity_ViewBinding(HomeTopTwoActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTopTwoActivity_ViewBinding(final HomeTopTwoActivity target, View source) {
    this.target = target;

    View view;
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.industryIv = Utils.findRequiredViewAsType(source, R.id.industry_iv, "field 'industryIv'", ImageView.class);
    target.sizeIv = Utils.findRequiredViewAsType(source, R.id.size_iv, "field 'sizeIv'", ImageView.class);
    // All three containers route to the same onViewClicked, which must tell them apart by the
    // clicked view's id; the debouncing listener guards against rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_ll, "method 'onViewClicked'");
    industryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_ll, "method 'onViewClicked'");
    sizeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTopTwoActivity target = this.target;
    // Clearing twice is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRl = null;
    target.areaTv = null;
    target.industryTv = null;
    target.sizeTv = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.areaIv = null;
    target.industryIv = null;
    target.sizeIv = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target activity and would otherwise keep it reachable from the views.
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    industryLlView.setOnClickListener(null);
    industryLlView = null;
    sizeLlView.setOnClickListener(null);
    sizeLlView = null;
  }
}
