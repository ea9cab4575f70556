/*
 * Connects EducationExperienceActivity to its inflated views. The constructor looks up five text
 * views by id and stores them in the activity's fields. It then finds five row views and gives
 * each a click listener that forwards to onViewClicked, keeping each row so unbind can detach it.
 * Required lookups fail with an exception when a view is absent from the layout. unbind releases
 * all of these and works only once.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class EducationExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target means the bindings are already released.
     */
    private EducationExperienceActivity target;

    /**
     * Rows kept only so unbind can remove their listeners.
     */
    private View view7f0801ed;
    private View view7f080161;
    private View view7f0801b0;
    private View view7f080229;
    private View view7f0800b2;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public EducationExperienceActivity_ViewBinding(EducationExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EducationExperienceActivity_ViewBinding(final EducationExperienceActivity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.schoolingTv = Utils.findRequiredViewAsType(source, R.id.schooling_tv, "field 'schoolingTv'", TextView.class);
        target.professionalTv = Utils.findRequiredViewAsType(source, R.id.professional_tv, "field 'professionalTv'", TextView.class);
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open two pickers or sub-screens; the clicked view is passed on for
        // onViewClicked to switch on its id.
        view = Utils.findRequiredView(source, R.id.schooling_ll, "method 'onViewClicked'");
        view7f0801ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_ll, "method 'onViewClicked'");
        view7f080161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.professional_ll, "method 'onViewClicked'");
        view7f0801b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onViewClicked'");
        view7f080229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onViewClicked'");
        view7f0800b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EducationExperienceActivity target = this.target;
        // Clearing target before the rest makes a second call throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.schoolingTv = null;
        target.professionalTv = null;

        // Removing the listeners drops their references to the activity, so the rows no longer
        // call into it after unbind.
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f080161.setOnClickListener(null);
        view7f080161 = null;
        view7f0801b0.setOnClickListener(null);
        view7f0801b0 = null;
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f0800b2.setOnClickListener(null);
        view7f0800b2 = null;
    }
}
