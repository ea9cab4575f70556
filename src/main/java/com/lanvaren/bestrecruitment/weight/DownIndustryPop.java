/*
 * Drop-down panel shown under an anchor view in a CustomPopWindow, holding two industry lists: a
 * first level and a second level. It reuses the area panel's layout, so the first list sits in
 * recyclerView_area and the second in recyclerView_street. As with the area panel, the caller's
 * listeners are stored before handleNation wires them, the window is built afterwards, and callers
 * fill and read the lists through the two adapter getters.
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
import com.lanvaren.bestrecruitment.ui.home.adapter.PopIndustryOneAdapter;
import com.lanvaren.bestrecruitment.ui.home.adapter.PopIndustryTwoAdapter;

public class DownIndustryPop {
    private Context context;

    /**
     * Anchor view: the window opens below it and takes its width, read once in the constructor.
     */
    private View linearLayout;

    private CustomPopWindow customPopWindow;

    private BaseQuickAdapter.OnItemClickListener industryOneOnItemClickListener;
    private BaseQuickAdapter.OnItemClickListener industryTwoOnItemClickListener;

    private PopIndustryOneAdapter industryOneAdapter;
    private PopIndustryTwoAdapter industryTwoAdapter;

    /**
     * Both listeners must be set before handleNation runs.
     */
    public DownIndustryPop(View linearLayout, Context context, BaseQuickAdapter.OnItemClickListener industryOneOnItemClickListener, BaseQuickAdapter.OnItemClickListener industryTwoOnItemClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.industryOneOnItemClickListener = industryOneOnItemClickListener;
        this.industryTwoOnItemClickListener = industryTwoOnItemClickListener;

        // Same layout as the area panel, so the view IDs looked up below keep the area and street
        // names.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_down_area, null);
        handleNation(view);
        // The width is taken from the anchor at this point, so the anchor must already be measured
        // or the window gets a width of 0.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(linearLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }


    public void show() {
        // Opens the window below the anchor with no horizontal or vertical offset.
        customPopWindow.showAsDropDown(linearLayout, 0, 0);
    }


    private void handleNation(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_area);

        // A tap on the bottom view closes the window, serving as its outside area.
        View viewBottom = view.findViewById(R.id.bottom_view);

        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        industryOneAdapter = new PopIndustryOneAdapter();
        recyclerView.setAdapter(industryOneAdapter);
        // First-level taps go straight to the caller, which is expected to fill the second list
        // through getIndustryTwoAdapter; this class tracks no selection.
        industryOneAdapter.setOnItemClickListener(industryOneOnItemClickListener);


        RecyclerView recyclerView_street = view.findViewById(R.id.recyclerView_street);
        recyclerView_street.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        industryTwoAdapter = new PopIndustryTwoAdapter();
        recyclerView_street.setAdapter(industryTwoAdapter);
        industryTwoAdapter.setOnItemClickListener(industryTwoOnItemClickListener);

    }

    /**
     * Both getters return the raw BaseQuickAdapter type, so callers that set or read data work
     * with unchecked lists.
     */
    public BaseQuickAdapter getIndustryOneAdapter() {
        return industryOneAdapter;
    }
    public BaseQuickAdapter getIndustryTwoAdapter() {
        return industryTwoAdapter;
    }

    public void close(){
        customPopWindow.dissmiss();
    }

    public void setOnCloseListener(PopupWindow.OnDismissListener listener){

        // Handed to the window built in the constructor, so it can be registered at any time after
        // construction.
        customPopWindow.setmOnDismissListener(listener);

    }

}
