/*
 * Mirrors the text of the overlaid edit field into six display cells and reports completeness to a
 * listener on every change. afterTextChanged redraws the cells first and then calls inputComplete
 * or invalidContent, so the listener always sees cells that match the text. setType changes how
 * the cells render and redraws them at once.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaren.bestrecruitment.R;

/**
 * 6 格数字输入：实际输入在盖在格子上的透明 editText 里，格子只负责显示。
 * 输满 6 位回调 inputComplete，不足 6 位回调 invalidContent。
 */
public class VerifyCodeView extends FrameLayout {
    /**
     * The number of cells drawn, and also the exact length that counts as complete.
     */
    private static final int COUNT = 6;

    public MyEditText editText;
    private LinearLayout cells;
    private InputCompleteListener inputCompleteListener;
    //密码模式：格子里显示圆点而不是数字
    private boolean password;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_verify_code, this, true);
        cells = findViewById(R.id.verify_cells);
        editText = findViewById(R.id.verify_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cells are redrawn before the listener runs; with no listener set, only the
                // redraw happens.
                showCells();
                if (inputCompleteListener != null) {
                    // Any length other than six, shorter or longer, calls invalidContent, and that
                    // includes after a deletion: typing the sixth digit calls inputComplete, and
                    // deleting one digit then calls invalidContent.
                    if (s.length() == COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    private void showCells() {
        String content = getEditContent();
        for (int i = 0; i < COUNT; i++) {
            // The verify_cells layout must have at least COUNT children, each a TextView, or this
            // lookup and cast fail.
            TextView cell = (TextView) cells.getChildAt(i);
            // Characters past the sixth are never shown. For example, content "1234" fills cells 0
            // to 3 and blanks cells 4 and 5.
            if (i < content.length()) {
                cell.setText(password ? "●" : String.valueOf(content.charAt(i)));
            } else {
                cell.setText("");
            }
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setType(boolean password) {
        this.password = password;
        showCells();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
