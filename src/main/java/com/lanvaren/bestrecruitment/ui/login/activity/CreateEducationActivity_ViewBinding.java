/*
 * Binds CreateEducationActivity's five TextViews and attaches a click listener to each of the
 * level, school, major, start-time and end-time rows and to the next button. Every listener calls
 * onViewClicked(View), so the activity can branch on the view id. Each clicked view is kept in its
 * own field so unbind can remove the listener and release it. unbind also clears the five TextView
 * fields and throws if run twice.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class CreateEducationActivity_ViewBinding implements Unbinder {
  private CreateEducationActivity target;

  /**
   * The six view fields hold the clickable rows in the order they are bound and are used only by
   * unbind.
   */
  private View view2131231213;

  private View view2131231210;

  private View view2131231152;

  private View view2131231273;

  private View view2131230898;

  private View view2131231084;

  /**
   * Searches from the window's decor view, which requires the activity's content view to be set
   * first.
   */
  public CreateEducationActivity_ViewBinding(CreateEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateEducationActivity_ViewBinding(final CreateEducationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws right away, with the quoted description naming
    // the field.
    target.schoolingTv = Utils.findRequiredViewAsType(source, R.id.schooling_tv, "field 'schoolingTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.professionalTv = Utils.findRequiredViewAsType(source, R.id.professional_tv, "field 'professionalTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    // Passing the clicked view on is what lets onViewClicked tell the six rows apart by id.
    view = Utils.findRequiredView(source, R.id.schooling_ll, "method 'onViewClicked'");
    view2131231213 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a quick
    // double tap on the next button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_ll, "method 'onViewClicked'");
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_ll, "method 'onViewClicked'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onViewClicked'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onViewClicked'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onViewClicked'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolingTv = null;
    target.schoolTv = null;
    target.professionalTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    // Detaching each listener releases the anonymous listener's reference to the activity along
    // with the view.
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
