/*
 * Shows a dropdown under an anchor view that holds one vertical list of reward options. The
 * constructor inflates the pop_down_salary layout, lets handleNation wire the list and the dismiss
 * area, then wraps the view in a CustomPopWindow sized to the anchor's width at that moment. Item
 * taps go straight to the listener the caller passes in, and that listener handles selection and
 * closing. Callers supply the list data through getRewardAdapter.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.main.adapter.PopRewardAdapter;

public class DownRewardPop {
    private View linearLayout;
    private Context context;
    private CustomPopWindow customPopWindow;
    private PopRewardAdapter rewardAdapter;
    private BaseQuickAdapter.OnItemClickListener rewardOnItemClickListener;

    public DownRewardPop(View linearLayout, Context context, BaseQuickAdapter.OnItemClickListener rewardOnItemClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.rewardOnItemClickListener = rewardOnItemClickListener;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_down_salary, null);
        // The dismiss handler installed here reads customPopWindow only when clicked, so assigning
        // it on the next line is early enough.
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
        RecyclerView recyclerViewArea = view.findViewById(R.id.recyclerView_area);
        recyclerViewArea.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rewardAdapter = new PopRewardAdapter();
        recyclerViewArea.setAdapter(rewardAdapter);
        // This class keeps no selection state; the caller's listener decides what a tap means and
        // whether to call close.
        rewardAdapter.setOnItemClickListener(rewardOnItemClickListener);
    }

    public BaseQuickAdapter getRewardAdapter() {
        return rewardAdapter;
    }

    public void setOnCloseListener(PopupWindow.OnDismissListener onCloseListener) {
        customPopWindow.setmOnDismissListener(onCloseListener);
    }

    public void close() {
        customPopWindow.dissmiss();
    }
}
