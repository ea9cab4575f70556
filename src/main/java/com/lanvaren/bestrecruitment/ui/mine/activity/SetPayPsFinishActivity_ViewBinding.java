/*
 * Connects SetPayPsFinishActivity to its layout. It looks up the VerifyCodeView into the
 * verifyCode field and routes clicks on the save button to onViewClicked through a debouncing
 * listener. unbind removes that listener and clears the references again.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class SetPayPsFinishActivity_ViewBinding implements Unbinder {
    private SetPayPsFinishActivity target;

    /**
     * Keeps the save button so unbind can detach its click listener.
     */
    private View view2131231203;

    public SetPayPsFinishActivity_ViewBinding(SetPayPsFinishActivity target) {
        // With no explicit root, the window's decor view is searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPsFinishActivity_ViewBinding(final SetPayPsFinishActivity target, View source) {
        this.target = target;

        View view;
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerifyCodeView.class);
        view = Utils.findRequiredView(source, R.id.save_bt, "method 'onViewClicked'");
        view2131231203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPsFinishActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyCode = null;

        view2131231203.setOnClickListener(null);
        view2131231203 = null;
    }
}
