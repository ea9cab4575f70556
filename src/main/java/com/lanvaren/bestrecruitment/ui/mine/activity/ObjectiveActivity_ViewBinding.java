/*
 * Binds ObjectiveActivity's five text views by id and makes each of its five clickable rows call
 * the activity's onViewClicked with the tapped view. The row views are kept in fields so unbind
 * can detach their listeners and clear every reference.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class ObjectiveActivity_ViewBinding implements Unbinder {
  private ObjectiveActivity target;

  /**
   * Each row is held here only so unbind can remove its click listener later.
   */
  private View positionLl;

  private View salaryLl;

  private View addressLl;

  private View industryLl;

  private View statusLl;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public ObjectiveActivity_ViewBinding(ObjectiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ObjectiveActivity_ViewBinding(final ObjectiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view is not a TextView.
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onViewClicked'");
    positionLl = view;
    // Passes the tapped view through, so the activity can tell the rows apart with one switch on
    // its id. The debouncing listener drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salary_ll, "method 'onViewClicked'");
    salaryLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_ll, "method 'onViewClicked'");
    industryLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_ll, "method 'onViewClicked'");
    statusLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once, since a second call finds target null and throws. It nulls the activity's
   * view fields and detaches every row listener.
   */
  @Override
  public void unbind() {
    ObjectiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTv = null;
    target.salaryTv = null;
    target.addressTv = null;
    target.industryTv = null;
    target.statusTv = null;

    positionLl.setOnClickListener(null);
    positionLl = null;
    salaryLl.setOnClickListener(null);
    salaryLl = null;
    addressLl.setOnClickListener(null);
    addressLl = null;
    industryLl.setOnClickListener(null);
    industryLl = null;
    statusLl.setOnClickListener(null);
    statusLl = null;
  }
}
