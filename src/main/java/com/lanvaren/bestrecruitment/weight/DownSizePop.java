/*
 * Shows a dropdown under an anchor view that holds a three-column grid of size options. The
 * constructor inflates the layout, sets up the grid in handleNation and wraps the view in a
 * CustomPopWindow that takes the anchor's current width. Item taps go to the listener the caller
 * passes in, which handles choosing and closing. Callers load the options through getSizeAdapter,
 * and they can attach a dismiss listener or close the popup themselves.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.main.adapter.PopSizeAdapter;
import com.lanvaren.bestrecruitment.utils.SpaceItemDecoration;

public class DownSizePop {
    private View linearLayout;
    private Context context;
    private CustomPopWindow customPopWindow;
    private PopSizeAdapter sizeAdapter;
    private BaseQuickAdapter.OnItemClickListener onClickListener;

    public DownSizePop(View linearLayout, Context context, BaseQuickAdapter.OnItemClickListener onClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.onClickListener = onClickListener;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_down_size, null);
        // The dismiss handler below reads customPopWindow at click time, so creating the window
        // after handleNation is enough.
        handleNation(popView);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(popView).size(linearLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).create();
    }

    public void show() {
        customPopWindow.showAsDropDown(linearLayout, 0, 0);
    }

    private void handleNation(View view) {
        View viewbg = view.findViewById(R.id.bottom_view);
        viewbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping bottom_view closes the popup without choosing an item.
                customPopWindow.dissmiss();
            }
        });
        RecyclerView recyclerViewSchooling = view.findViewById(R.id.recyclerView_schooling);
        // Three columns; the decoration below is given the same count, 3, along with the value 50.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerViewSchooling.setLayoutManager(layoutManager);
        recyclerViewSchooling.addItemDecoration(new SpaceItemDecoration(50, 3));
        sizeAdapter = new PopSizeAdapter();
        recyclerViewSchooling.setAdapter(sizeAdapter);
        // Tap handling belongs to the caller; this class stores no selection.
        sizeAdapter.setOnItemClickListener(onClickListener);
    }

    /**
     * Multiplies by the screen density and truncates toward zero: at a density of 2.75, 10 dp
     * gives 27.5, which is returned as 27.
     */
    private int convertDpToPixel(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public BaseQuickAdapter getSizeAdapter() {
        return sizeAdapter;
    }

    public void close() {
        customPopWindow.dissmiss();
    }

    public void setOnCloseListener(PopupWindow.OnDismissListener onCloseListener) {
        customPopWindow.setmOnDismissListener(onCloseListener);
    }
}
