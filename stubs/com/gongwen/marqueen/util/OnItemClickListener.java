// Stand-in for the MarqueeView (marqueelibrary) library (not served here): only the members this app calls.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    /** position is -1 (view and data null) when the marquee has no items. */
    void onItemClickListener(V view, E data, int position);
}
