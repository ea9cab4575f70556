/*
 * Binds the job-detail activity's views into its fields and sends clicks on six of them to the
 * activity's single onViewClicked handler. The constructor looks up each view by id under a root
 * view and casts it to the field's type. Views that also take clicks are kept in private fields so
 * that unbind can detach their listeners later. unbind clears the activity reference first, then
 * nulls every bound field and removes every listener. It should be called once, after the
 * constructor; a second call throws.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;

public class JobDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private JobDescriptionActivity target;

  /**
   * Click targets are held here rather than read back from the activity, because four of them
   * (service, company, address, share) have no field on the activity at all.
   */
  private View bonusTvView;

  private View applyTvView;

  private View serviceLlView;

  private View companyRlView;

  private View addressLlView;

  private View shareTvView;

  public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public JobDescriptionActivity_ViewBinding(final JobDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text the lookup reports if the id is absent from the layout or
    // the view has the wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.positionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'positionNameTv'", TextView.class);
    target.topBonusTv = Utils.findRequiredViewAsType(source, R.id.top_bonus_tv, "field 'topBonusTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.topAddressTv = Utils.findRequiredViewAsType(source, R.id.top_address_tv, "field 'topAddressTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.schoolingTv = Utils.findRequiredViewAsType(source, R.id.schooling_tv, "field 'schoolingTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.welfareRv = Utils.findRequiredViewAsType(source, R.id.welfare_rv, "field 'welfareRv'", RecyclerView.class);
    // bonus_tv is both a field and a click target, so it is found untyped first; the same View is
    // then cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.bonus_tv, "field 'bonusTv' and method 'onViewClicked'");
    target.bonusTv = Utils.castView(view, R.id.bonus_tv, "field 'bonusTv'", TextView.class);
    bonusTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; the handler tells the sources apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.periodValidityTv = Utils.findRequiredViewAsType(source, R.id.period_validity_tv, "field 'periodValidityTv'", TextView.class);
    target.positionDescribeTv = Utils.findRequiredViewAsType(source, R.id.position_describe_tv, "field 'positionDescribeTv'", TextView.class);
    target.officeTv = Utils.findRequiredViewAsType(source, R.id.office_tv, "field 'officeTv'", TextView.class);
    target.requirementsRv = Utils.findRequiredViewAsType(source, R.id.requirements_rv, "field 'requirementsRv'", RecyclerView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", NiceImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.bottomAddress = Utils.findRequiredViewAsType(source, R.id.bottom_address, "field 'bottomAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onViewClicked'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // service_ll gets only a click listener; nothing on the activity stores this view.
    view = Utils.findRequiredView(source, R.id.service_ll, "method 'onViewClicked'");
    serviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_rl, "method 'onViewClicked'");
    companyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share_tv is the last of the six click targets; each one calls the same handler.
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDescriptionActivity target = this.target;
    // Reads and clears the reference before doing any work, so a second unbind fails at once
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views; any code that runs
    // after unbind must expect these fields to be null.
    target.banner = null;
    target.positionNameTv = null;
    target.topBonusTv = null;
    target.salaryTv = null;
    target.topAddressTv = null;
    target.yearTv = null;
    target.schoolingTv = null;
    target.dateTv = null;
    target.welfareRv = null;
    target.bonusTv = null;
    target.periodValidityTv = null;
    target.positionDescribeTv = null;
    target.officeTv = null;
    target.requirementsRv = null;
    target.imageIv = null;
    target.nameTv = null;
    target.sizeTv = null;
    target.typeTv = null;
    target.bottomAddress = null;
    target.applyTv = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity.
    bonusTvView.setOnClickListener(null);
    bonusTvView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;
    serviceLlView.setOnClickListener(null);
    serviceLlView = null;
    companyRlView.setOnClickListener(null);
    companyRlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
