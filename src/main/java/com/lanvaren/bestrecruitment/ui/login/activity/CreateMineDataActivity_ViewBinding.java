/*
 * Connects CreateMineDataActivity to its layout by finding each required view by id under a root
 * view. Eight views are stored in the activity's fields, and nine clickable views get a debouncing
 * listener that forwards to onViewClicked. The clickable views are also kept in this object's
 * fields so unbind can remove their listeners later. unbind clears the activity's view fields and
 * these references once; a second call throws IllegalStateException.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateMineDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; setting it to null is what marks the bindings
   * as cleared.
   */
  private CreateMineDataActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the next eight fields do the
   * same for the other clickable views.
   */
  private View view7f0800f1;

  private View view7f08016d;

  private View view7f08020b;

  private View view7f080152;

  private View view7f080057;

  private View view7f08002d;

  private View view7f080144;

  private View view7f08016c;

  private View view7f0802ac;

  public CreateMineDataActivity_ViewBinding(CreateMineDataActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMineDataActivity_ViewBinding(final CreateMineDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    view7f0800f1 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row text views only need their field assigned; taps on a row are caught by the enclosing
    // row views bound below.
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.marriageTv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'marriageTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    // Rows only need a listener, so no activity field is assigned and the view is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.nick_name_ll, "method 'onViewClicked'");
    view7f08016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'onViewClicked'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_ll, "method 'onViewClicked'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_ll, "method 'onViewClicked'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    view7f08002d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.marriage_ll, "method 'onViewClicked'");
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button uses the same shared handler; its validation and the upload both happen
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onViewClicked'");
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_ll, "method 'onViewClicked'");
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateMineDataActivity target = this.target;
    // Copying target into a local and nulling the field first makes any second unbind fail fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field on the activity so it no longer references views from this layout.
    target.iconIv = null;
    target.nickNameTv = null;
    target.sexTv = null;
    target.mobileTv = null;
    target.birthdayTv = null;
    target.addressTv = null;
    target.marriageTv = null;
    target.yearTv = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that call back into the activity.
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f08016d.setOnClickListener(null);
    view7f08016d = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f08002d.setOnClickListener(null);
    view7f08002d = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
  }
}
