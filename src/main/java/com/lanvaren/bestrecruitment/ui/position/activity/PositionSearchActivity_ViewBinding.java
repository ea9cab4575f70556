/*
 * Looks up the views of PositionSearchActivity, stores them in its fields and attaches click
 * handlers, then undoes all of it in unbind. Eight clickable views, including the cancel icon,
 * right button, position and company tabs and the three filter rows, all call the one method
 * onViewClicked(View), so the activity must tell them apart by view id. Each clickable view is
 * also kept in a private field here so unbind can detach its listener. The remaining views are
 * only assigned to activity fields.
 */
package com.lanvaren.bestrecruitment.ui.position.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class PositionSearchActivity_ViewBinding implements Unbinder {
  private PositionSearchActivity target;

  /**
   * References kept only so unbind can remove the listeners; four of these views have no field in
   * the activity at all.
   */
  private View cancelIvView;
  private View rightTvView;
  private View searchPositionView;
  private View searchCompanyView;
  private View naviFrameLeftView;
  private View areaLlView;
  private View industryLlView;
  private View requirementsLlView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public PositionSearchActivity_ViewBinding(PositionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PositionSearchActivity_ViewBinding(final PositionSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout.
    target.topViewSearch = Utils.findRequiredView(source, R.id.top_view_search, "field 'topViewSearch'");
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    // Clickable views are looked up once as plain View, then cast for the field, so the same
    // object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'cancelIv' and method 'onViewClicked'");
    target.cancelIv = Utils.castView(view, R.id.cancel_iv, "field 'cancelIv'", ImageView.class);
    cancelIvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; every handler forwards the clicked
    // view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ButtonRight_ is stored as rightTv and shares the common click handler.
    view = Utils.findRequiredView(source, R.id.ButtonRight_, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.ButtonRight_, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.industryIv = Utils.findRequiredViewAsType(source, R.id.industry_iv, "field 'industryIv'", ImageView.class);
    target.requirementsTv = Utils.findRequiredViewAsType(source, R.id.requirements_tv, "field 'requirementsTv'", TextView.class);
    target.requirementsIv = Utils.findRequiredViewAsType(source, R.id.requirements_iv, "field 'requirementsIv'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    // Two result lists exist, one for positions and one for companies; the activity's tab handlers
    // decide which is used.
    target.positionRv = Utils.findRequiredViewAsType(source, R.id.position_rv, "field 'positionRv'", RecyclerView.class);
    target.companyRv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'companyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_position, "field 'searchPosition' and method 'onViewClicked'");
    target.searchPosition = Utils.castView(view, R.id.search_position, "field 'searchPosition'", TextView.class);
    searchPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_company, "field 'searchCompany' and method 'onViewClicked'");
    target.searchCompany = Utils.castView(view, R.id.search_company, "field 'searchCompany'", TextView.class);
    searchCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // naviFrameLeft_, area_ll, industry_ll and requirements_ll get a click handler but are not
    // stored in activity fields.
    view = Utils.findRequiredView(source, R.id.naviFrameLeft_, "method 'onViewClicked'");
    naviFrameLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_ll, "method 'onViewClicked'");
    industryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requirements_ll, "method 'onViewClicked'");
    requirementsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields so it no longer holds the views, then detaches each
   * listener, since each one captures the activity.
   */
  @Override
  public void unbind() {
    PositionSearchActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewSearch = null;
    target.cityTv = null;
    target.cancelIv = null;
    target.rightTv = null;
    target.searchIv = null;
    target.searchContent = null;
    target.areaTv = null;
    target.areaIv = null;
    target.industryTv = null;
    target.industryIv = null;
    target.requirementsTv = null;
    target.requirementsIv = null;
    target.topRl = null;
    target.positionRv = null;
    target.companyRv = null;
    target.searchPosition = null;
    target.searchCompany = null;
    target.swipeRefresh = null;

    // Each kept view drops its listener first and then its reference here.
    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    searchPositionView.setOnClickListener(null);
    searchPositionView = null;
    searchCompanyView.setOnClickListener(null);
    searchCompanyView = null;
    naviFrameLeftView.setOnClickListener(null);
    naviFrameLeftView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    industryLlView.setOnClickListener(null);
    industryLlView = null;
    requirementsLlView.setOnClickListener(null);
    requirementsLlView = null;
  }
}
