/*
 * Drop-down panel shown under an anchor view in a CustomPopWindow, holding two lists: areas and
 * streets. The constructor stores the caller's two item listeners, inflates the layout, wires both
 * lists and only then builds the window, so the listeners must already be in fields when
 * handleNation reads them. Callers fill and read the lists through the two adapter getters, open
 * the panel with show, and close it with close or a tap on the bottom view.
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
import com.lanvaren.bestrecruitment.ui.home.adapter.PopAreaAdapter;
import com.lanvaren.bestrecruitment.ui.home.adapter.PopStrreetAdapter;

public class DownAreaPop {
    private Context context;

    /**
     * Anchor view: the window opens below it and takes its width.
     */
    private View linearLayout;

    private CustomPopWindow customPopWindow;

    private BaseQuickAdapter.OnItemClickListener areaOnItemClickListener;
    private BaseQuickAdapter.OnItemClickListener streetOnItemClickListener;

    private PopAreaAdapter areaAdapter;
    private PopStrreetAdapter streetAdapter;

    /**
     * The anchor's width is read here, so the anchor must already be laid out; before layout,
     * getWidth returns 0 and the window would be built 0 pixels wide.
     */
    public DownAreaPop(View linearLayout, Context context, BaseQuickAdapter.OnItemClickListener areaOnItemClickListener, BaseQuickAdapter.OnItemClickListener streetOnItemClickListener) {
        this.linearLayout = linearLayout;
        this.context = context;
        this.areaOnItemClickListener = areaOnItemClickListener;
        this.streetOnItemClickListener = streetOnItemClickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_down_area, null);
        handleNation(view);
        // Built after handleNation. The bottom-view handler reads customPopWindow only when
        // tapped, and by then this field is set.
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

        // A tap on the bottom view closes the window, acting as the area outside the lists.
        View bottomView = view.findViewById(R.id.bottom_view);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });


        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_area);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        areaAdapter = new PopAreaAdapter();
        recyclerView.setAdapter(areaAdapter);
        // Area taps go straight to the caller, and this class keeps no selection state. Loading
        // streets for a chosen area is therefore the caller's job, done through getStreetAdapter.
        areaAdapter.setOnItemClickListener(areaOnItemClickListener);


        RecyclerView recyclerView_street = view.findViewById(R.id.recyclerView_street);
        recyclerView_street.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        streetAdapter = new PopStrreetAdapter();
        recyclerView_street.setAdapter(streetAdapter);
        streetAdapter.setOnItemClickListener(streetOnItemClickListener);

    }

    /**
     * Returns the live adapter, so data set through it shows in the open window.
     */
    public BaseQuickAdapter getAreaAdapter() {
        return areaAdapter;
    }

    public BaseQuickAdapter getStreetAdapter() {
        return streetAdapter;
    }

    public void setOnCloseListener(PopupWindow.OnDismissListener listener){

        // Handed to the window built in the constructor, so it can be called any time after
        // construction.
        customPopWindow.setmOnDismissListener(listener);

    }

    public void close(){
        customPopWindow.dissmiss();
    }

}
