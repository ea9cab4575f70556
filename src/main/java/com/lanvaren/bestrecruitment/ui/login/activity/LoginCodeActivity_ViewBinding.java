/*
 * Connects LoginCodeActivity to its layout. The constructor looks up the three bound views, gives
 * six views a debouncing click listener that calls onViewClicked, and keeps those views so unbind
 * can detach them. Lookups are required, so a layout missing any of these ids fails here rather
 * than later. unbind may be called only once; it clears the activity's fields, removes every
 * listener and drops all references.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LoginCodeActivity target;

    /**
     * Kept only so unbind can remove the listeners; nothing else reads them.
     */
    private View view7f0800df;
    private View view7f08013c;
    private View view7f08018b;
    private View view7f0801c5;
    private View view7f08029d;
    private View view7f0801b8;

    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        // get_code_tv is both a bound field and a click target, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        view7f0800df = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining five views are bound for clicks only and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
        view7f08013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_tv, "method 'onViewClicked'");
        view7f08018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
        view7f0801c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_iv, "method 'onViewClicked'");
        view7f08029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_iv, "method 'onViewClicked'");
        view7f0801b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of clearing the fields twice.
        this.target = null;

        target.mobileEt = null;
        target.codeEt = null;
        target.getCodeTv = null;

        // Removing the listeners drops the references to the activity that each anonymous listener
        // captures.
        view7f0800df.setOnClickListener(null);
        view7f0800df = null;
        view7f08013c.setOnClickListener(null);
        view7f08013c = null;
        view7f08018b.setOnClickListener(null);
        view7f08018b = null;
        view7f0801c5.setOnClickListener(null);
        view7f0801c5 = null;
        view7f08029d.setOnClickListener(null);
        view7f08029d = null;
        view7f0801b8.setOnClickListener(null);
        view7f0801b8 = null;
    }
}
