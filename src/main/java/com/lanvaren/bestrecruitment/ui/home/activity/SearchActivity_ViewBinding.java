/*
 * Binds the search screen's views into the activity's fields and sends clicks on four views
 * (cancel icon, right button, city selector, delete history) to its onViewClicked handler. The
 * constructor finds each view by id under a root view and casts it where the field needs a
 * specific type. It keeps the clicked views privately so their listeners can be removed later.
 * unbind clears the activity reference first, then the fields and listeners, and throws if it is
 * called again.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so that a second call is detected.
   */
  private SearchActivity target;

  private View cancelIvView;

  private View rightTvView;

  /**
   * naviFrameLeft_ and delete_iv have no field on the activity, so these private references are
   * the only handles kept for removing their listeners.
   */
  private View naviFrameLeftView;

  private View deleteIvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, starting from the decor view, for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The field is a plain View, so it is stored without a cast; a missing id still fails the
    // lookup, with the quoted description.
    target.topViewSearch = Utils.findRequiredView(source, R.id.top_view_search, "field 'topViewSearch'");
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
    // cancel_iv is both a field and a click target: it is found once, cast for the field, and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'cancelIv' and method 'onViewClicked'");
    target.cancelIv = Utils.castView(view, R.id.cancel_iv, "field 'cancelIv'", ImageView.class);
    cancelIvView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap gives one call to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ButtonRight_, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.ButtonRight_, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city selector gets only a listener; the activity's handler sees it by its id
    // naviFrameLeft_.
    view = Utils.findRequiredView(source, R.id.naviFrameLeft_, "method 'onViewClicked'");
    naviFrameLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "method 'onViewClicked'");
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Reads and clears the reference before any other work, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields must expect null, as its
    // refreshFinish does for swipeRefresh.
    target.topViewSearch = null;
    target.searchIv = null;
    target.cityTv = null;
    target.searchContent = null;
    target.historyLl = null;
    target.cancelIv = null;
    target.flSearchRecords = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.rightTv = null;

    // Removing each listener drops the view's link to the activity, which the anonymous listener
    // holds.
    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    naviFrameLeftView.setOnClickListener(null);
    naviFrameLeftView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
  }
}
