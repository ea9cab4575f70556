/*
 * Binds MineEarningActivity's views from its layout and routes taps on the back button, history
 * link, withdrawal button and verification label to onViewClicked, which tells them apart by view
 * id. The verification label is both a field and a click target, so it is found once as a plain
 * view, cast to TextView and given the listener. unbind throws if called twice, then clears every
 * field and removes the four listeners through the view fields kept for that purpose.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineEarningActivity_ViewBinding implements Unbinder {
  private MineEarningActivity target;

  private View view2131231077;

  private View view2131230955;

  private View view2131231164;

  private View view2131231396;

  /**
   * With no source view given, the window's decor view is searched, which holds the whole activity
   * layout.
   */
  public MineEarningActivity_ViewBinding(MineEarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineEarningActivity_ViewBinding(final MineEarningActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View because the activity only resizes it and needs no subtype.
    target.topViewEarnings = Utils.findRequiredView(source, R.id.top_view_earnings, "field 'topViewEarnings'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.real_tv, "field 'realTv' and method 'onViewClicked'");
    target.realTv = Utils.castView(view, R.id.real_tv, "field 'realTv'", TextView.class);
    view2131231164 = view;
    // Each listener is debounced, so a second tap arriving too soon after the first is ignored
    // rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.earningTv = Utils.findRequiredViewAsType(source, R.id.earning_tv, "field 'earningTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back button, history link and withdrawal button have no fields; the activity only
    // handles their taps.
    view = Utils.findRequiredView(source, R.id.naviFrameLeft_, "method 'onViewClicked'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_tv, "method 'onViewClicked'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_bt, "method 'onViewClicked'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineEarningActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewEarnings = null;
    target.swipeRefreshLayout = null;
    target.iconIv = null;
    target.realTv = null;
    target.earningTv = null;
    target.balanceTv = null;
    target.recyclerView = null;

    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
