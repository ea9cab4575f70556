/*
 * Wires InterViewDetailActivity's nine views, one logo image and eight text views, from the layout
 * into its fields, and nulls them again on unbind. Lookups go through the activity's decor view
 * unless a root view is passed in.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.shehuan.niv.NiceImageView;

public class InterViewDetailActivity_ViewBinding implements Unbinder {
  private InterViewDetailActivity target;

  public InterViewDetailActivity_ViewBinding(InterViewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterViewDetailActivity_ViewBinding(InterViewDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, and the message
    // names the field; all nine views must therefore exist in the layout.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", NiceImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InterViewDetailActivity target = this.target;
    // Clearing target first makes a repeat unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference stops the activity object from holding on to the view tree
    // after unbind.
    target.iconIv = null;
    target.nameTv = null;
    target.sizeTv = null;
    target.typeTv = null;
    target.positionTv = null;
    target.salaryTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.mobileTv = null;
  }
}
