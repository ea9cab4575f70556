/*
 * Connects a ResumeActivity to its layout. The constructor looks up each bound view by id, checks
 * its type and stores it on the activity, then attaches click listeners to the five section rows,
 * all forwarding to onViewClicked. The row views are kept in fields so unbind can later detach
 * those listeners and clear every view reference it set on the activity. Lookups run against views
 * that already exist, so binding has to happen after the activity's layout is in place.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while non-null the binding is still active.
   */
  private ResumeActivity target;

  /**
   * The row views are held only so that unbind can remove their click listeners.
   */
  private View view7f08010a;

  private View view7f080030;

  private View view7f08010b;

  private View view7f0800ba;

  private View view7f0800ae;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's window can be
   * found.
   */
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is absent or the view is not of the given class. A layout change that
    // drops or retypes a view therefore fails here, not later with a NullPointerException.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.marriageTv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'marriageTv'", TextView.class);
    target.advantageTv = Utils.findRequiredViewAsType(source, R.id.advantage_tv, "field 'advantageTv'", TextView.class);
    target.intentionRv = Utils.findRequiredViewAsType(source, R.id.intention_rv, "field 'intentionRv'", RecyclerView.class);
    target.experienceRv = Utils.findRequiredViewAsType(source, R.id.experience_rv, "field 'experienceRv'", RecyclerView.class);
    target.educationRv = Utils.findRequiredViewAsType(source, R.id.education_rv, "field 'educationRv'", RecyclerView.class);
    // For click targets the description names the method rather than a field, which is what the
    // error reports if the row is missing.
    view = Utils.findRequiredView(source, R.id.information_ll, "method 'onViewClicked'");
    view7f08010a = view;
    // A debouncing listener ignores further clicks on debounced views until the main thread runs
    // the reset it posts after an accepted click. A fast double tap on a row therefore starts one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advantage_ll, "method 'onViewClicked'");
    view7f080030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intention_ll, "method 'onViewClicked'");
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_ll, "method 'onViewClicked'");
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_ll, "method 'onViewClicked'");
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of failing on the already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they can be collected
    // even if the activity object outlives its layout.
    target.iconIv = null;
    target.nameTv = null;
    target.sexTv = null;
    target.ageTv = null;
    target.yearTv = null;
    target.cityTv = null;
    target.mobileTv = null;
    target.birthdayTv = null;
    target.addressTv = null;
    target.marriageTv = null;
    target.advantageTv = null;
    target.intentionRv = null;
    target.experienceRv = null;
    target.educationRv = null;

    // Removing the listeners stops the rows holding callbacks that reach the activity through
    // target.
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
