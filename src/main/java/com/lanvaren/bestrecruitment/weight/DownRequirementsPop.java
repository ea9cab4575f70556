/*
 * Drop-down filter panel shown under an anchor view, with three four-column option grids for
 * schooling, experience and salary. All three grids use PopRequirementsAdapter over ExperienceBean
 * items. Each grid is single-select: a tap clears the isSelect flag of every item in that grid and
 * then sets only the tapped item, while the clear button resets all three grids. The sure button
 * runs the caller's listener, which reads the chosen items back through the three getters; the
 * caller also loads the option data into those same adapters.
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

public class DownRequirementsPop {
    private Context context;

    private View linearLayout;

    private CustomPopWindow customPopWindow;


    /**
     * Caller's confirm action, attached to the sure button only; item taps and the clear button
     * never invoke it.
     */
    private View.OnClickListener onClickListener;


    private PopRequirementsAdapter schoolingAdapter;
    private PopRequirementsAdapter experienceAdapter;
    private PopRequirementsAdapter salaryAdapter;

    /**
     * Reads the anchor's width here, so the anchor must already be laid out; otherwise the window
     * is built 0 pixels wide.
     */
    public DownRequirementsPop(View linearLayout, Context context,  View.OnClickListener onClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.onClickListener = onClickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_down_requirements, null);
        handleNation(view);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(linearLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }


    /**
     * Opens the window below the anchor with no horizontal or vertical offset.
     */
    public void show() {
        customPopWindow.showAsDropDown(linearLayout, 0, 0);
    }


    private void handleNation(View view) {

        View bottomView = view.findViewById(R.id.bottom_view);
        Button clearBt = view.findViewById(R.id.clear_bt);
        Button sureBt = view.findViewById(R.id.sure_bt);



        // A tap on the bottom view closes the window, acting as its outside area.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

        // Resets selection by changing the beans in place and then rebinding each grid.
        // Afterwards, a confirm sees no chosen item in any of the three groups. An empty grid just
        // loops zero times.
        clearBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RequirementsBean.DataBean.ExperienceBean> schoolingAdapterData = schoolingAdapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : schoolingAdapterData) {
                    bean.isSelect= false;
                }
                schoolingAdapter.notifyDataSetChanged();

                List<RequirementsBean.DataBean.ExperienceBean> adapterData = experienceAdapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : adapterData) {
                    bean.isSelect= false;
                }
                experienceAdapter.notifyDataSetChanged();

                List<RequirementsBean.DataBean.ExperienceBean> data = salaryAdapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : data) {
                    bean.isSelect= false;
                }

                salaryAdapter.notifyDataSetChanged();
            }
        });

        // Confirmation is delegated whole. The window stays open unless the caller's listener
        // calls close.
        sureBt.setOnClickListener(onClickListener);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_schooling);
        // The 4 given to the decoration matches the grid's 4 columns; the other two arguments are
        // passed as given.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,100,false));
        schoolingAdapter = new PopRequirementsAdapter();
        recyclerView.setAdapter(schoolingAdapter);
        schoolingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with 5 items where item 2 is selected, tapping item 4 sets all five to
                // false, then sets item 4 to true, and the full rebind redraws both changed cells,
                // so exactly one item stays selected.
                List<RequirementsBean.DataBean.ExperienceBean> data = adapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : data) {
                    bean.isSelect= false;
                }
                // position comes from this adapter's own click, so it indexes the same data list
                // that was just cleared.
                data.get(position).isSelect= true;
                adapter.notifyDataSetChanged();
            }
        });


        RecyclerView recyclerView_street = view.findViewById(R.id.recyclerView_experience);
        recyclerView_street.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView_street.addItemDecoration(new GridSpacingItemDecoration(4,100,false));
        experienceAdapter = new PopRequirementsAdapter();
        recyclerView_street.setAdapter(experienceAdapter);
        // Same single-select rule as the schooling grid, applied to the experience options only.
        experienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RequirementsBean.DataBean.ExperienceBean> data = adapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : data) {
                    bean.isSelect= false;
                }
                data.get(position).isSelect= true;
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerView recyclerView_salary = view.findViewById(R.id.recyclerView_salary);
        recyclerView_salary.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView_salary.addItemDecoration(new GridSpacingItemDecoration(4,100,false));
        salaryAdapter = new PopRequirementsAdapter();
        recyclerView_salary.setAdapter(salaryAdapter);
        // Same single-select rule again, for salary; the three grids never affect one another's
        // selections.
        salaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RequirementsBean.DataBean.ExperienceBean> data = adapter.getData();
                for (RequirementsBean.DataBean.ExperienceBean bean : data) {
                    bean.isSelect= false;
                }
                data.get(position).isSelect= true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * These return the live adapters. setNewData on them fills the grids, and getData lets the
     * confirm listener find the items whose isSelect is true.
     */
    public PopRequirementsAdapter getSchoolingAdapter() {
        return schoolingAdapter;
    }
    public PopRequirementsAdapter getExperienceAdapter() {
        return experienceAdapter;
    }
    public PopRequirementsAdapter getSalaryAdapter() {
        return salaryAdapter;
    }

    public void close(){
        customPopWindow.dissmiss();
    }

    /**
     * Handed to the window built in the constructor, so it can be registered at any time after
     * construction.
     */
    public void setOnCloseListener(PopupWindow.OnDismissListener listener){

        customPopWindow.setmOnDismissListener(listener);

    }

}
