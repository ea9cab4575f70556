/*
 * Connects a PositionFragment to the views inside a given root view and undoes that link later.
 * The constructor looks up each required view by id and stores it in the fragment's fields. It
 * also attaches a debouncing click listener to four clickable views, all of which forward to the
 * fragment's single onViewClicked handler, and keeps those four views in its own fields. unbind
 * must run after construction and only once: it clears the fragment's view fields, detaches the
 * listeners and drops its own references, so a second call throws.
 */
package com.lanvaren.bestrecruitment.ui.main.fragment;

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

public class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the next three view fields serve
   * the same purpose.
   */
  private View view7f0801fd;

  private View view7f080041;

  private View view7f0801cc;

  private View view7f0801c7;

  /**
   * source must contain every id looked up here. Utils.findRequiredView and findRequiredViewAsType
   * fail when a view is missing or has the wrong type, and the quoted text names the field or
   * method in the error.
   */
  public PositionFragment_ViewBinding(final PositionFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.topViewPosition = Utils.findRequiredView(source, R.id.top_view_position, "field 'topViewPosition'");
    target.positionRv = Utils.findRequiredViewAsType(source, R.id.position_rv, "field 'positionRv'", RecyclerView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'rewardTv'", TextView.class);
    target.rewardIv = Utils.findRequiredViewAsType(source, R.id.reward_iv, "field 'rewardIv'", ImageView.class);
    target.requirementsTv = Utils.findRequiredViewAsType(source, R.id.requirements_tv, "field 'requirementsTv'", TextView.class);
    target.requirementsIv = Utils.findRequiredViewAsType(source, R.id.requirements_iv, "field 'requirementsIv'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    view7f0801fd = view;
    // DebouncingOnClickListener passes a click on to doClick. All four listeners call the same
    // handler and pass the clicked view p0, so the handler can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
    view7f080041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_ll, "method 'onViewClicked'");
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requirements_ll, "method 'onViewClicked'");
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PositionFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are no longer reachable through the
    // fragment after unbinding.
    target.refreshLayout = null;
    target.topViewPosition = null;
    target.positionRv = null;
    target.areaTv = null;
    target.areaIv = null;
    target.rewardTv = null;
    target.rewardIv = null;
    target.requirementsTv = null;
    target.requirementsIv = null;
    target.topRl = null;
    target.recyclerView = null;

    // Each anonymous listener holds target, so removing it breaks the view's path back to the
    // fragment before the stored view is forgotten.
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f080041.setOnClickListener(null);
    view7f080041 = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
  }
}
