/*
 * Inflates the title bar layout, caches its parts, and exposes setters for the title, the
 * right-hand text and image, and click handlers. The back action reads mActivity at click time, so
 * setActivity may be called before or after enableLeftImageBackOnClick, but a click with no
 * activity set does nothing.
 */
package com.lanvaren.bestrecruitment.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.R;

/**
 * 标题栏：状态栏占位，左侧返回，中间标题，右侧文字和两个图标
 */
public class TitleBar extends LinearLayout {
    /**
     * Screen that the back action closes; it stays null until setActivity is called.
     */
    private Activity mActivity;
    private View mTopView;
    private TextView mLeft;
    private TextView mTitle;
    /**
     * The whole right-hand container, separate from the text and image inside it: setRightClick
     * listens here, while setRightImageClick listens on the image alone.
     */
    private View mRight;
    private TextView mRightText;
    private ImageView mRightImage;
    /**
     * Public and without a setter, so callers set up the second right-hand image directly.
     */
    public ImageView mRightImageTwo;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        mTopView = findViewById(R.id.top_view_title);
        mLeft = findViewById(R.id.left_tv_title);
        mTitle = findViewById(R.id.title_tv_title);
        mRight = findViewById(R.id.right_ll_title);
        mRightText = findViewById(R.id.right_tv_title);
        mRightImage = findViewById(R.id.right_iv_title);
        mRightImageTwo = findViewById(R.id.right_iv_two_title);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void enableLeftImageBackOnClick() {
        mLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Hands out the status-bar placeholder, so a screen can size it over the area that
     * StatusNavUtils lets content extend under.
     */
    public View getTopView() {
        return mTopView;
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public void setRightImageResource(int resId) {
        mRightImage.setImageResource(resId);
    }

    public void setRightClick(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }

    public void setRightImageClick(OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }

    public void hideLeft() {
        // INVISIBLE keeps the view's space in the layout, so the neighbouring views keep their
        // positions.
        mLeft.setVisibility(INVISIBLE);
    }
}
