/*
 * Binds CompanyDetailTwoFragment's annotated fields to views in the inflated layout. Taps on the
 * position and area rows both go to the fragment's single onViewClicked(View), which tells them
 * apart by id. unbind clears the fields and both listeners and may run only once.
 */
package com.lanvaren.bestrecruitment.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class CompanyDetailTwoFragment_ViewBinding implements Unbinder {
    private CompanyDetailTwoFragment target;

    /**
     * The two clickable rows are kept here rather than on the fragment, so that unbind can detach
     * their listeners.
     */
    private View positionLlView;
    private View areaLlView;

    public CompanyDetailTwoFragment_ViewBinding(final CompanyDetailTwoFragment target, View source) {
        this.target = target;

        // Each required lookup finds the view by id under source and casts it. The quoted text
        // names the field in the error thrown when the view is missing.
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
        target.positionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'positionIv'", ImageView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
        target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Set here and cleared in unbind, which is why the fragment's refreshFinish checks this
        // field for null.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        positionLlView = Utils.findRequiredView(source, R.id.position_ll, "method 'onViewClicked'");
        // The debouncing listener ignores a tap that comes too soon after another. The tapped view
        // p0 is passed on so that onViewClicked can switch on its id.
        positionLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        areaLlView = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
        areaLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyDetailTwoFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the view fields are null; of the fragment's methods, only refreshFinish
        // checks for that.
        target.positionTv = null;
        target.positionIv = null;
        target.areaTv = null;
        target.areaIv = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners before dropping the references keeps a late tap from reaching a
        // fragment whose view fields are already null.
        positionLlView.setOnClickListener(null);
        positionLlView = null;
        areaLlView.setOnClickListener(null);
        areaLlView = null;
    }
}
