/*
 * Binds RealNameActivity's four input fields by id and routes taps on the save button to
 * onViewClicked. Unbinding clears the fields and detaches the button's listener.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View saveBt;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at bind time if its id is missing from the source tree or has the
   * wrong view type.
   */
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    target.bankNumberEt = Utils.findRequiredViewAsType(source, R.id.bank_number_et, "field 'bankNumberEt'", EditText.class);
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onViewClicked'");
    saveBt = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from starting two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * This must run only once, because a second call throws. After it runs, the activity's EditText
   * fields are null, so any later use of them would fail.
   */
  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.cardEt = null;
    target.bankNumberEt = null;
    target.bankNameEt = null;

    saveBt.setOnClickListener(null);
    saveBt = null;
  }
}
