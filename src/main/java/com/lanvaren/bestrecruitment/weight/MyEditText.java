/*
 * An edit field that always keeps the caret at the end of its text and ignores a press that comes
 * within 500 ms of the one before.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every change of selection moves the caret back to the end, so users cannot place it
        // inside the text.
        this.setSelection(this.getText().length());
    }

    // 最近一次点击的时间
    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // lastTime is updated even when the press is swallowed, so a steady run of fast taps
            // keeps being ignored. For example, presses at 1000, 1300 and 1700 ms: the second is
            // swallowed (a 300 ms gap), and so is the third (a 400 ms gap).
            if (currentTime - lastTime < 500) {
                lastTime = currentTime;
                return true;
            } else {
                lastTime = currentTime;
            }
        }
        return super.onTouchEvent(event);
    }

}
