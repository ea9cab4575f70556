/*
 * Binds the recycler view and the swipe-refresh layout of a WithdrawalHistoryActivity by id,
 * searching the window's decor view or a given root, and clears both fields on unbind.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class WithdrawalHistoryActivity_ViewBinding implements Unbinder {
    private WithdrawalHistoryActivity target;

    public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups are required, so a layout missing either id makes construction fail instead of
     * leaving a null field.
     */
    public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawalHistoryActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
