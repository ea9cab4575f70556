/*
 * Builds a dropdown panel that hangs under an anchor view, with two four-column option grids, a
 * reset button and a confirm button. The constructor inflates the layout and wires its views
 * through handleNation, then wraps the layout in a CustomPopWindow; show drops it below the anchor
 * and close dismisses it. The choice lives in each item bean's isSelect flag, so the caller's
 * confirm listener reads it through getSchoolingAdapter and getExperienceAdapter. This class puts
 * no data into either adapter.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.adapter.PopRequirementsAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;

import java.util.List;

public class DownRequirementsThreePop {
    /**
     * Anchor that the popup drops below; its width also sets the popup's width.
     */
    private View linearLayout;
    private Context context;
    private CustomPopWindow customPopWindow;
    private PopRequirementsAdapter schoolingAdapter, experienceAdapter;
    private View.OnClickListener onClickListener;

    public DownRequirementsThreePop(View linearLayout, Context context, View.OnClickListener onClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.onClickListener = onClickListener;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_down_requirements_three, null);
        // handleNation runs before customPopWindow is assigned. That order works because the
        // listeners it installs read customPopWindow only when clicked, after the constructor has
        // finished.
        handleNation(popView);
        // The anchor's width is read once, here, so later size changes are not followed; an anchor
        // that has not been laid out yet reports a width of 0.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(popView).size(linearLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).create();
    }

    public void show() {
        customPopWindow.showAsDropDown(linearLayout, 0, 0);
    }

    private void handleNation(View view) {
        View viewbg = view.findViewById(R.id.bottom_view);
        Button reset_bt = view.findViewById(R.id.clear_bt);
        Button sure_bt = view.findViewById(R.id.sure_bt);
        viewbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping bottom_view closes the popup and leaves the current selections as they
                // are.
                customPopWindow.dissmiss();
            }
        });
        reset_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears isSelect on every item in both lists and redraws them, and the
                // popup stays open. Both adapters hold ExperienceBean items, so the same loop
                // works for each.
                for (RequirementsBean.DataBean.ExperienceBean experienceBean : schoolingAdapter.getData()) {
                    experienceBean.isSelect = false;
                }
                schoolingAdapter.notifyDataSetChanged();
                for (RequirementsBean.DataBean.ExperienceBean experienceBean : experienceAdapter.getData()) {
                    experienceBean.isSelect = false;
                }
                experienceAdapter.notifyDataSetChanged();
            }
        });
        // The caller's listener handles confirm. Nothing here reads the selections or dismisses
        // the popup when it is pressed.
        sure_bt.setOnClickListener(onClickListener);
        RecyclerView recyclerViewSchooling = view.findViewById(R.id.recyclerView_schooling);
        recyclerViewSchooling.setLayoutManager(new GridLayoutManager(context, 4));
        // The first argument matches the four grid columns set on the line above.
        recyclerViewSchooling.addItemDecoration(new GridSpacingItemDecoration(4, 100, false));
        schoolingAdapter = new PopRequirementsAdapter();
        recyclerViewSchooling.setAdapter(schoolingAdapter);
        // Single choice: every item is cleared, then the tapped one is marked, so at most one item
        // is selected. For example, tapping position 2 in a list of five leaves only item 2 true.
        // notifyDataSetChanged redraws every row because the old selection could be anywhere.
        schoolingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RequirementsBean.DataBean.ExperienceBean> data = adapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean experienceBean : data) {
                    experienceBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
            }
        });
        RecyclerView recyclerViewExperience = view.findViewById(R.id.recyclerView_experience);
        recyclerViewExperience.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewExperience.addItemDecoration(new GridSpacingItemDecoration(4, 100, false));
        experienceAdapter = new PopRequirementsAdapter();
        recyclerViewExperience.setAdapter(experienceAdapter);
        // Applies the same single-choice rule to this list on its own, so each of the two lists
        // can hold one selected item.
        experienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RequirementsBean.DataBean.ExperienceBean> data = adapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean experienceBean : data) {
                    experienceBean.isSelect = false;
                }
                data.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Exposed so callers can load the options and, after confirm, find the item whose isSelect is
     * true.
     */
    public BaseQuickAdapter getSchoolingAdapter() {
        return schoolingAdapter;
    }

    public BaseQuickAdapter getExperienceAdapter() {
        return experienceAdapter;
    }

    public void close() {
        customPopWindow.dissmiss();
    }

    /**
     * Hands the listener to CustomPopWindow's dismiss hook.
     */
    public void setOnCloseListener(PopupWindow.OnDismissListener onCloseListener) {
        customPopWindow.setmOnDismissListener(onCloseListener);
    }
}
