/*
 * Connects EditMineDataActivity to its layout by finding each view by id. It stores the avatar
 * image and the TextViews in the activity's fields and routes clicks on the avatar, the status
 * label and seven profile rows to onViewClicked. The clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners, and may be called only once.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditMineDataActivity_ViewBinding implements Unbinder {
  private EditMineDataActivity target;

  /**
   * Click sources held for unbind; the row containers have no activity field of their own.
   */
  private View iconIvView;
  private View statusTvView;
  private View nickNameRlView;
  private View sexRlView;
  private View mobileRlView;
  private View birthdayRlView;
  private View addressRlView;
  private View marriageRlView;
  private View yearRlView;

  /**
   * The search starts at the window's decor view, so the activity's layout must be set before
   * binding.
   */
  public EditMineDataActivity_ViewBinding(EditMineDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls onViewClicked on it.
   */
  public EditMineDataActivity_ViewBinding(final EditMineDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is missing from the layout,
    // so binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    iconIvView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click's reset is
    // posted back to the main thread, so a quick double tap does not open a screen or dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'statusTv' and method 'onViewClicked'");
    target.statusTv = Utils.castView(view, R.id.status_tv, "field 'statusTv'", TextView.class);
    statusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These value labels get no listener, because their enclosing rows carry the clicks.
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.marriageTv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'marriageTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    // Rows are found without a type cast, since only their clicks are used.
    view = Utils.findRequiredView(source, R.id.nick_name_rl, "method 'onViewClicked'");
    nickNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onViewClicked'");
    sexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_rl, "method 'onViewClicked'");
    mobileRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_rl, "method 'onViewClicked'");
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'onViewClicked'");
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.marriage_rl, "method 'onViewClicked'");
    marriageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_rl, "method 'onViewClicked'");
    yearRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditMineDataActivity target = this.target;
    // Once cleared, this.target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and then each listener leaves no reference from the views
    // back to the activity, or from the activity to its old views.
    target.iconIv = null;
    target.statusTv = null;
    target.nickNameTv = null;
    target.sexTv = null;
    target.mobileTv = null;
    target.birthdayTv = null;
    target.addressTv = null;
    target.marriageTv = null;
    target.yearTv = null;

    iconIvView.setOnClickListener(null);
    iconIvView = null;
    statusTvView.setOnClickListener(null);
    statusTvView = null;
    nickNameRlView.setOnClickListener(null);
    nickNameRlView = null;
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    mobileRlView.setOnClickListener(null);
    mobileRlView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    marriageRlView.setOnClickListener(null);
    marriageRlView = null;
    yearRlView.setOnClickListener(null);
    yearRlView = null;
  }
}
