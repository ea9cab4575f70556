// Stand-in for the MarqueeView (marqueelibrary) library (not served here): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Flips through the factory's TextViews, scrolling up one line every 3 s once startFlipping() is
 * called. A tap reports the text being shown.
 */
public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {
    private List<E> data = new ArrayList<>();
    private OnItemClickListener<TextView, E> onItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here the flip interval and the 500 ms slide are fixed, and the layout's marquee
        // attributes (interval, animations, text size, colour, gravity) are ignored. The library
        // reads these from attrs.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            int position = getDisplayedChild();
            if (data.isEmpty() || position >= data.size()) {
                onItemClickListener.onItemClickListener(null, null, -1);
            } else {
                onItemClickListener.onItemClickListener((TextView) getCurrentView(), data.get(position), position);
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Replaces the shown texts with the factory's. */
    public void setMarqueeFactory(SimpleMF<E> factory) {
        removeAllViews();
        data = new ArrayList<>(factory.data);
        for (TextView view : factory.views) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        onItemClickListener = listener;
    }
}
