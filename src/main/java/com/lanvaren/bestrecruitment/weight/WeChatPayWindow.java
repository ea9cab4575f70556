/*
 * Bottom popup that shows a price, a password display and an on-screen keypad built in code. Each
 * key calls onKey, which fills or clears slots in the arrays that passwordView returns and shows
 * or hides the matching point. Filling the last slot hands passwordView.getPassword() to the
 * listener. show clears the previous entry before each display.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.R;

/**
 * 底部弹出的提现密码窗：金额 + 6 位密码 + 数字键盘，输满 6 位回调 onFinish(密码)。
 */
public class WeChatPayWindow extends PopupWindow {
    /**
     * Label of the delete key, and also the value onKey compares against to tell a deletion from a
     * digit.
     */
    private static final String DELETE = "删除";

    private TextView priceTv;
    private PasswordView passwordView;
    private OnPasswordFinishedListener onPasswordFinishedListener;

    public WeChatPayWindow(Context context) {
        // A focusable popup, as wide as its parent and as tall as its content.
        super(LayoutInflater.from(context).inflate(R.layout.layout_wechat_pay_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        priceTv = view.findViewById(R.id.pay_price_tv);
        passwordView = view.findViewById(R.id.pay_password_view);
        // The close text dismisses the window without calling the listener.
        view.findViewById(R.id.pay_close_tv).setOnClickListener(v -> dismiss());
        initKeypad(context, view.findViewById(R.id.pay_keypad));
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * 4 行 3 列：1-9，空，0，删除。
     */
    private void initKeypad(Context context, LinearLayout keypad) {
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        // Converts 50 dp to pixels; at density 2.0, each row is 100 pixels tall.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            keypad.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            for (int column = 0; column < 3; column++) {
                // keys is read row by row: row 3, column 2 gives index 11, the delete key, and row
                // 3, column 0 gives index 9, the blank key.
                String key = keys[row * 3 + column];
                TextView keyTv = new TextView(context);
                keyTv.setText(key);
                keyTv.setGravity(Gravity.CENTER);
                keyTv.setTextSize(key.equals(DELETE) ? 16 : 22);
                keyTv.setTextColor(0xFF222222);
                // Zero width with weight 1 splits each row into three equal keys, and the 1-pixel
                // margins leave gaps between them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(1, 1, 1, 1);
                line.addView(keyTv, params);
                // The blank key gets no background and no listener, so it cannot be pressed.
                if (!key.isEmpty()) {
                    keyTv.setBackgroundColor(0xFFFFFFFF);
                    keyTv.setOnClickListener(v -> onKey(key));
                }
            }
        }
    }

    private void onKey(String key) {
        String[] numbers = passwordView.getNumbers();
        ImageView[] points = passwordView.getPoints();
        if (DELETE.equals(key)) {
            // Delete clears the last filled slot, scanning from the end; with nothing entered, it
            // changes nothing.
            for (int i = numbers.length - 1; i >= 0; i--) {
                if (numbers[i] != null) {
                    numbers[i] = null;
                    points[i].setVisibility(View.GONE);
                    return;
                }
            }
            return;
        }
        // A digit fills the first empty slot, and once every slot is full, further digits are
        // ignored.
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == null) {
                numbers[i] = key;
                points[i].setVisibility(View.VISIBLE);
                // Only filling the final slot reports, so with six slots the sixth digit calls
                // onFinish; onKey itself does not dismiss the window.
                if (i == numbers.length - 1 && onPasswordFinishedListener != null) {
                    onPasswordFinishedListener.onFinish(passwordView.getPassword());
                }
                return;
            }
        }
    }

    public void setOnPasswordFinishedListener(OnPasswordFinishedListener onPasswordFinishedListener) {
        this.onPasswordFinishedListener = onPasswordFinishedListener;
    }

    public void setPrice(String price) {
        // Prefixes the yuan sign and shows price exactly as given, without any formatting.
        priceTv.setText("￥" + price);
    }

    /**
     * 清空上次输入，从 parent 所在窗口底部弹出。
     */
    public void show(View parent) {
        // Clearing first means each showing starts with no digits entered.
        passwordView.clear();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
