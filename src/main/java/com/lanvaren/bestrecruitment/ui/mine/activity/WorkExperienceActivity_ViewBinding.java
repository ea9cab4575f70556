/*
 * Connects WorkExperienceActivity to its layout. Four TextView fields are filled from the source
 * view. The four row views name_ll, start_time_ll, end_time_ll and position_ll each get a
 * debounced click listener that passes the clicked view to onViewClicked(View), which tells the
 * rows apart by id. Each listened-to view is kept in a field so unbind() can clear it, and a
 * second unbind() throws IllegalStateException.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class WorkExperienceActivity_ViewBinding implements Unbinder {
  private WorkExperienceActivity target;

  /**
   * There is one field per clickable row, because unbind() needs each one to remove its listener.
   */
  private View view7f080161;

  private View view7f080229;

  private View view7f0800b2;

  private View view7f0801a8;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this runs.
   */
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkExperienceActivity_ViewBinding(final WorkExperienceActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable row before the row's own field takes it.
    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_ll, "method 'onViewClicked'");
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, unlike the address binding's no-argument call, because
        // one method serves all four rows.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onViewClicked'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onViewClicked'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onViewClicked'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means any later unbind() fails the check above.
    this.target = null;

    target.nameTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.positionTv = null;

    // Each stored row loses its listener, so none of them still points at the activity.
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
