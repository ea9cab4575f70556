/*
 * Binds ShareFriendActivity's annotated view fields and its click handler to the views under a
 * given root, and clears them again in unbind. The single-argument constructor uses the window's
 * decor view as that root. Both click targets route to onViewClicked through debouncing listeners,
 * and the two view references are kept only so unbind can detach those listeners.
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

public class ShareFriendActivity_ViewBinding implements Unbinder {
  private ShareFriendActivity target;

  private View naviFrameLeftView;

  private View shareBtView;

  /**
   * The decor view covers the whole window, so every id in the content layout can be found under
   * it.
   */
  public ShareFriendActivity_ViewBinding(ShareFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareFriendActivity_ViewBinding(final ShareFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id throws IllegalStateException naming the field, and the
    // typed variant also checks the view's class.
    target.topViewShare = Utils.findRequiredView(source, R.id.top_view_share, "field 'topViewShare'");
    target.topBonusTv = Utils.findRequiredViewAsType(source, R.id.top_bonus_tv, "field 'topBonusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.welfareRv = Utils.findRequiredViewAsType(source, R.id.welfare_rv, "field 'welfareRv'", RecyclerView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.myShareTv = Utils.findRequiredViewAsType(source, R.id.my_share_tv, "field 'myShareTv'", TextView.class);
    target.otherShareTv = Utils.findRequiredViewAsType(source, R.id.other_share_tv, "field 'otherShareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.naviFrameLeft_, "method 'onViewClicked'");
    naviFrameLeftView = view;
    // The debouncing listener stops a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bt, "method 'onViewClicked'");
    shareBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareFriendActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners below drops the references between the views
    // and the activity.
    target.topViewShare = null;
    target.topBonusTv = null;
    target.nameTv = null;
    target.salaryTv = null;
    target.cityTv = null;
    target.areaTv = null;
    target.yearTv = null;
    target.dateTv = null;
    target.welfareRv = null;
    target.shareIv = null;
    target.myShareTv = null;
    target.otherShareTv = null;

    naviFrameLeftView.setOnClickListener(null);
    naviFrameLeftView = null;
    shareBtView.setOnClickListener(null);
    shareBtView = null;
  }
}
