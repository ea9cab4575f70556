/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up nine views by id and
 * writes them straight into the fragment's fields. It also gives the city row and the again button
 * debounced click listeners, and both forward to the fragment's one onViewClicked, which must tell
 * them apart by view id. The two clicked views are kept only so that unbind can detach their
 * listeners. unbind is valid once, and it clears everything the constructor set.
 */
package com.lanvaren.bestrecruitment.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.lanvaren.bestrecruitment.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View cityRlView;

  private View againBtView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, and the
    // quoted text names the field in that error, so a layout change fails here at bind time rather
    // than later as a null field.
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'banner'", MZBannerView.class);
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.banner_text, "field 'bannerText'", SimpleMarqueeView.class);
    target.topRecyclerview = Utils.findRequiredViewAsType(source, R.id.top_recyclerview, "field 'topRecyclerview'", RecyclerView.class);
    target.listRecyclerview = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'listRecyclerview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.topViewHome = Utils.findRequiredView(source, R.id.top_view_home, "field 'topViewHome'");
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.city_rl, "method 'onViewClicked'");
    cityRlView = view;
    // A debouncing listener drops a tap that arrives before it re-enables itself, so a quick
    // double tap on the row gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_bt, "method 'onViewClicked'");
    againBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast here. this.target is cleared before the fields, so the binding
    // counts as spent from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.banner = null;
    target.bannerText = null;
    target.topRecyclerview = null;
    target.listRecyclerview = null;
    target.swipeRefresh = null;
    target.topViewHome = null;
    target.contentLl = null;
    target.noDataLl = null;

    // Each anonymous listener captures the fragment, so it is removed before the view reference is
    // dropped; otherwise the old views would keep the fragment reachable.
    cityRlView.setOnClickListener(null);
    cityRlView = null;
    againBtView.setOnClickListener(null);
    againBtView = null;
  }
}
