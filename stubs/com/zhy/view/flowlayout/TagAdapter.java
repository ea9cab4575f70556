// Stand-in for the FlowLayout (TagFlowLayout) library (not served here): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies the tag views of a TagFlowLayout from a list it keeps (not a copy). */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Shows the list's current items again. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }

    int getCount() {
        return data.size();
    }

    View getViewAt(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }
}
