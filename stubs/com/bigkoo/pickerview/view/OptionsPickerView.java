// Stand-in for the Android-PickerView library (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel over the items' toString(). Submit reports the selected index as options1 (the
 * other two levels are 0); with no items nothing is reported.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private NumberPicker picker;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Keeps the list itself, so later changes to it show on the next show(). */
    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
    }

    @Override
    protected View createWheels() {
        picker = null;
        if (items.isEmpty()) {
            return new FrameLayout(context);
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected < names.length ? selected : 0);
        picker.setWrapSelectorWheel(false);
        style(picker);
        return picker;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (picker != null) {
            selected = picker.getValue();
            listener.onOptionsSelect(selected, 0, 0, submitView);
        }
    }
}
