/*
 * Connects a MineFragment to its inflated layout. The constructor looks up twelve display views by
 * id and writes them into the fragment's fields. It then handles the sign button, which is both a
 * field and a click target, and ten more views that are click targets only. All eleven click
 * listeners are debounced and forward to the fragment's one onViewClicked, which branches on the
 * clicked view's id. Each clicked view is kept in its own field so that unbind can clear its
 * listener, and unbind is valid once and empties every field it set.
 */
package com.lanvaren.bestrecruitment.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private MineFragment target;

  /**
   * These eleven view fields exist only so that unbind can detach listeners, and nothing else in
   * this class reads them.
   */
  private View signBtView;

  private View collectionLlView;

  private View deliveryLlView;

  private View lookLlView;

  private View interviewLlView;

  private View resumeLlView;

  private View intentionLlView;

  private View invitationLlView;

  private View earningsLlView;

  private View complaintsLlView;

  private View topRlView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the quoted field name in the message, so
    // the layout and the fragment must agree on every id.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    target.deliveryTv = Utils.findRequiredViewAsType(source, R.id.delivery_tv, "field 'deliveryTv'", TextView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
    target.interviewTv = Utils.findRequiredViewAsType(source, R.id.interview_tv, "field 'interviewTv'", TextView.class);
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.circleTv = Utils.findRequiredViewAsType(source, R.id.circle_tv, "field 'circleTv'", TextView.class);
    View view;
    // The sign button is found once and used twice: castView checks its type for the signBt field,
    // and the same view gets a listener. The description names both uses so that a failure reports
    // either one.
    view = Utils.findRequiredView(source, R.id.sign_bt, "field 'signBt' and method 'onViewClicked'");
    target.signBt = Utils.castView(view, R.id.sign_bt, "field 'signBt'", Button.class);
    signBtView = view;
    // Debounced: a second tap that arrives before the listener re-enables is dropped, so a double
    // tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ten views get listeners only, and the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.collection_ll, "method 'onViewClicked'");
    collectionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_ll, "method 'onViewClicked'");
    deliveryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_ll, "method 'onViewClicked'");
    lookLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_ll, "method 'onViewClicked'");
    interviewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_ll, "method 'onViewClicked'");
    resumeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intention_ll, "method 'onViewClicked'");
    intentionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_ll, "method 'onViewClicked'");
    invitationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnings_ll, "method 'onViewClicked'");
    earningsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaints_ll, "method 'onViewClicked'");
    complaintsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_rl, "method 'onViewClicked'");
    topRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws rather than passing silently. target is nulled before the fields, so
    // the binding counts as spent from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding the old views. It also makes the
    // fragment's botLl null check treat the views as gone.
    target.iconIv = null;
    target.nameTv = null;
    target.sexTv = null;
    target.ageTv = null;
    target.yearTv = null;
    target.cityTv = null;
    target.collectionTv = null;
    target.deliveryTv = null;
    target.lookTv = null;
    target.interviewTv = null;
    target.botLl = null;
    target.circleTv = null;
    target.signBt = null;

    // Each listener captures the fragment, so it is removed before its view reference is dropped;
    // otherwise the old views would keep the fragment reachable.
    signBtView.setOnClickListener(null);
    signBtView = null;
    collectionLlView.setOnClickListener(null);
    collectionLlView = null;
    deliveryLlView.setOnClickListener(null);
    deliveryLlView = null;
    lookLlView.setOnClickListener(null);
    lookLlView = null;
    interviewLlView.setOnClickListener(null);
    interviewLlView = null;
    resumeLlView.setOnClickListener(null);
    resumeLlView = null;
    intentionLlView.setOnClickListener(null);
    intentionLlView = null;
    invitationLlView.setOnClickListener(null);
    invitationLlView = null;
    earningsLlView.setOnClickListener(null);
    earningsLlView = null;
    complaintsLlView.setOnClickListener(null);
    complaintsLlView = null;
    topRlView.setOnClickListener(null);
    topRlView = null;
  }
}
