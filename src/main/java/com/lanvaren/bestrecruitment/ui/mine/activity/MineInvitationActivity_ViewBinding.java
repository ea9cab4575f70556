/*
 * Looks up MineInvitationActivity's avatar, invitation-code label, tab strip and pager in its
 * layout and stores them in the activity's fields; unbind clears them, and no click handlers are
 * bound. Each lookup fails at once if the view is missing or of another type. unbind throws if the
 * bindings were already cleared.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanvaren.bestrecruitment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInvitationActivity_ViewBinding implements Unbinder {
  private MineInvitationActivity target;

  public MineInvitationActivity_ViewBinding(MineInvitationActivity target) {
    // Without a source view, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineInvitationActivity_ViewBinding(MineInvitationActivity target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.codeTv = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
