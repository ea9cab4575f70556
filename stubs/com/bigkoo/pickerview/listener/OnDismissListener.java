// Stand-in for the Android-PickerView library (not served here): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o is the picker view that was closed. */
    void onDismiss(Object o);
}
