/*
 * Binds CompanyDetailOneFragment's annotated fields to views in an inflated layout and routes taps
 * on the address row to its onViewClicked. unbind undoes both. The constructor must run before the
 * fragment touches those fields, and unbind may run only once.
 */
package com.lanvaren.bestrecruitment.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class CompanyDetailOneFragment_ViewBinding implements Unbinder {
    private CompanyDetailOneFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View addressLlView;

    public CompanyDetailOneFragment_ViewBinding(final CompanyDetailOneFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted text names the field in the error raised when a required view is missing.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.scaleTv = Utils.findRequiredViewAsType(source, R.id.scale_tv, "field 'scaleTv'", TextView.class);
        target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'introductionTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
        target.welfareRv = Utils.findRequiredViewAsType(source, R.id.welfare_rv, "field 'welfareRv'", RecyclerView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        addressLlView = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores a tap that follows another too closely, so a
        // quick double tap starts only one route intent.
        addressLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyDetailOneFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first one already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.nameTv = null;
        target.typeTv = null;
        target.scaleTv = null;
        target.introductionTv = null;
        target.timeTv = null;
        target.weekTv = null;
        target.welfareRv = null;
        target.addressTv = null;

        addressLlView.setOnClickListener(null);
        addressLlView = null;
    }
}
