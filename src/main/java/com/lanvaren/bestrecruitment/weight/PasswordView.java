/*
 * A six-slot password display. numbers, points and frameLayouts are parallel arrays indexed 0 to
 * 5.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lanvaren.bestrecruitment.R;

public class PasswordView extends RelativeLayout {

    //6位密码，存放6个数字
    private String[] numbers;
    /**
     * The getters return these arrays themselves, so callers fill numbers and show or hide dots
     * directly in the view's state.
     */
    private ImageView[] points; //6位点点
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];
        // Inflates into this view; every id looked up below must exist in layout_password, or its
        // slot is null.
        LayoutInflater.from(context).inflate(R.layout.layout_password, this);

        points[0] = findViewById(R.id.iv_0);
        points[1] = findViewById(R.id.iv_1);
        points[2] = findViewById(R.id.iv_2);
        points[3] = findViewById(R.id.iv_3);
        points[4] = findViewById(R.id.iv_4);
        points[5] = findViewById(R.id.iv_5);

        frameLayouts[0] = findViewById(R.id.fl_0);
        frameLayouts[1] = findViewById(R.id.fl_1);
        frameLayouts[2] = findViewById(R.id.fl_2);
        frameLayouts[3] = findViewById(R.id.fl_3);
        frameLayouts[4] = findViewById(R.id.fl_4);
        frameLayouts[5] = findViewById(R.id.fl_5);
    }

    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }
    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    //返回密码
    public String getPassword() {
        StringBuilder pwd = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] != null) pwd.append(numbers[i]);
        }
        return pwd.toString();
    }

    //清空
    public void clear() {
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = null;
        }
        for (int i = 0; i < points.length; i++) {
            points[i].setVisibility(GONE);
        }
    }
}
