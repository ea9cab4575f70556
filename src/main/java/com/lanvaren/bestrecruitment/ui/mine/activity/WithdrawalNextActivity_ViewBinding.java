/*
 * Binds a WithdrawalNextActivity's two time text views and its finish button by id. The
 * constructor stores the views in the activity's fields and gives the button a debouncing click
 * listener that calls onViewClicked with no arguments. unbind, which may run only once, clears the
 * fields and removes the listener.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class WithdrawalNextActivity_ViewBinding implements Unbinder {
    private WithdrawalNextActivity target;

    private View view7f0800c3;

    /**
     * Searches from the decor view, so the activity's content view must already be set or the
     * required lookups fail.
     */
    public WithdrawalNextActivity_ViewBinding(WithdrawalNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalNextActivity_ViewBinding(final WithdrawalNextActivity target, View source) {
        this.target = target;

        View view;
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.getTimeTv = Utils.findRequiredViewAsType(source, R.id.get_time_tv, "field 'getTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_bt, "method 'onViewClicked'");
        view7f0800c3 = view;
        // The debouncing listener ignores a second tap that arrives while the first is still being
        // handled, so finish is not requested twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.getTimeTv = null;

        // Removing the listener releases the activity, which the anonymous listener holds through
        // target.
        view7f0800c3.setOnClickListener(null);
        view7f0800c3 = null;
    }
}
