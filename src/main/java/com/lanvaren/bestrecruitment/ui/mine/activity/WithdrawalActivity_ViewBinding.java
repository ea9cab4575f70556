/*
 * Binds the withdrawal screen's views onto a WithdrawalActivity. The constructor looks up five
 * typed views and two clickable views by id under a root view and stores them in the activity's
 * fields. Clicks on both clickable views go to the activity's onViewClicked, which receives the
 * tapped view so it can tell them apart. unbind reverses this once: it clears the fields and
 * detaches both listeners.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    private View view7f0802a4;
    private View view7f08003c;

    /**
     * Searches from the window's decor view, so this runs only after the activity's content view
     * is set; otherwise the required lookups fail.
     */
    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.poundageTv = Utils.findRequiredViewAsType(source, R.id.poundage_tv, "field 'poundageTv'", TextView.class);
        target.realTv = Utils.findRequiredViewAsType(source, R.id.real_tv, "field 'realTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
        view7f08003c = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_bt, "method 'onViewClicked'");
        view7f0802a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        // A second call throws, because the first call cleared target; callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEt = null;
        target.balanceTv = null;
        target.rootLl = null;
        target.poundageTv = null;
        target.realTv = null;

        // Detaching the listeners releases the activity, which each anonymous listener holds
        // through target.
        view7f08003c.setOnClickListener(null);
        view7f08003c = null;
        view7f0802a4.setOnClickListener(null);
        view7f0802a4 = null;
    }
}
