/*
 * Connects IndustryActivity to its views: the constructor looks up two RecyclerViews by id,
 * province_rv and city_rv, and stores them in the activity's fields, failing when either is
 * absent. unbind nulls both fields and may run once; a later call throws IllegalStateException.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class IndustryActivity_ViewBinding implements Unbinder {
    private IndustryActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public IndustryActivity_ViewBinding(IndustryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndustryActivity_ViewBinding(IndustryActivity target, View source) {
        this.target = target;

        target.industryRv = Utils.findRequiredViewAsType(source, R.id.province_rv, "field 'industryRv'", RecyclerView.class);
        target.industryTwoRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'industryTwoRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndustryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.industryRv = null;
        target.industryTwoRv = null;
    }
}
