/*
 * Connects SignInActivity's annotated fields to views looked up by ID under a root view, and
 * routes clicks on the sign button and the back control to onViewClicked. The constructor must run
 * before the activity touches those fields. unbind reverses every assignment and removes both
 * click listeners, and it may be called only once.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

/**
 * 签到
 */
public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as released.
     */
    private SignInActivity target;

    /**
     * Keep the two clicked views so unbind can remove their listeners after the target's fields
     * are cleared.
     */
    private View view7f080215;
    private View view7f080166;

    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the root, so every ID is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is missing or the view has the wrong type, naming
        // the field in the message.
        target.topViewSignIn = Utils.findRequiredView(source, R.id.top_view_sign_in, "field 'topViewSignIn'");
        target.bgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
        target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
        target.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
        target.fourTv = Utils.findRequiredViewAsType(source, R.id.four_tv, "field 'fourTv'", TextView.class);
        target.fiveTv = Utils.findRequiredViewAsType(source, R.id.five_tv, "field 'fiveTv'", TextView.class);
        target.sixTv = Utils.findRequiredViewAsType(source, R.id.six_tv, "field 'sixTv'", TextView.class);
        target.sevenTv = Utils.findRequiredViewAsType(source, R.id.seven_tv, "field 'sevenTv'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
        // The sign button is fetched once as a plain View so the same reference serves the field,
        // the listener and unbind.
        view = Utils.findRequiredView(source, R.id.sign_bt, "field 'signBt' and method 'onViewClicked'");
        target.signBt = Utils.castView(view, R.id.sign_bt, "field 'signBt'", Button.class);
        view7f080215 = view;
        // The debouncing listener ignores further clicks until the main thread has passed on from
        // the first, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.naviFrameLeft_sign, "method 'onViewClicked'");
        view7f080166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second call throws instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewSignIn = null;
        target.bgRl = null;
        target.rightTv = null;
        target.oneTv = null;
        target.twoTv = null;
        target.threeTv = null;
        target.fourTv = null;
        target.fiveTv = null;
        target.sixTv = null;
        target.sevenTv = null;
        target.hintTv = null;
        target.recyclerView = null;
        target.currentTv = null;
        target.signBt = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
        view7f080166.setOnClickListener(null);
        view7f080166 = null;
    }
}
