/*
 * Looks up the VerifyCodeView in SetPayPsNextActivity's layout and assigns it to the verifyCode
 * field. unbind clears that field and throws if the bindings were already cleared.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.weight.VerifyCodeView;

public class SetPayPsNextActivity_ViewBinding implements Unbinder {
    private SetPayPsNextActivity target;

    public SetPayPsNextActivity_ViewBinding(SetPayPsNextActivity target) {
        // With no explicit root, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPsNextActivity_ViewBinding(SetPayPsNextActivity target, View source) {
        this.target = target;

        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerifyCodeView.class);
    }

    @Override
    public void unbind() {
        SetPayPsNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyCode = null;
    }
}
