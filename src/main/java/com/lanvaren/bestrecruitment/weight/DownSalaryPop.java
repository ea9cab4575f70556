/*
 * Shows a dropdown under an anchor view that holds one vertical list of salary options. The
 * constructor inflates the layout, wires the list and the dismiss area in handleNation, and then
 * builds a CustomPopWindow as wide as the anchor is when it is constructed. The caller's item
 * listener receives each tap and can call close, and it reads or fills the list through
 * getSalaryAdapter. setOnCloseListener lets the caller react when the popup goes away.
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
import com.lanvaren.bestrecruitment.ui.home.adapter.PopSalaryAdapter;

public class DownSalaryPop {
    private View linearLayout;
    private Context context;
    private CustomPopWindow customPopWindow;
    private PopSalaryAdapter salaryAdapter;
    private BaseQuickAdapter.OnItemClickListener salaryOnItemClickListener;

    public DownSalaryPop(View linearLayout, Context context, BaseQuickAdapter.OnItemClickListener salaryOnItemClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.salaryOnItemClickListener = salaryOnItemClickListener;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_down_salary, null);
        // handleNation comes before the window exists, but its click handler reads customPopWindow
        // only later, when it is tapped.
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
                // Tapping bottom_view dismisses the popup and leaves the list unchanged.
                customPopWindow.dissmiss();
            }
        });
        RecyclerView recyclerViewArea = view.findViewById(R.id.recyclerView_area);
        recyclerViewArea.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        salaryAdapter = new PopSalaryAdapter();
        recyclerViewArea.setAdapter(salaryAdapter);
        // Taps go straight to the caller's listener, and no item is marked here.
        salaryAdapter.setOnItemClickListener(salaryOnItemClickListener);
    }

    public BaseQuickAdapter getSalaryAdapter() {
        return salaryAdapter;
    }

    public void setOnCloseListener(PopupWindow.OnDismissListener onCloseListener) {
        customPopWindow.setmOnDismissListener(onCloseListener);
    }

    public void close() {
        customPopWindow.dissmiss();
    }
}
