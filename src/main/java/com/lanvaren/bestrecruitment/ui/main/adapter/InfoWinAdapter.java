/*
 * Builds a custom AMap info window for a marker: getInfoWindow stores the marker's title and its
 * attached point object, then inflates layout_infowindows and shows the point's company name. Each
 * call inflates a new view, using the application context fetched once in the constructor.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.home.bean.TopOneBean;

/**
 * Description : 自定义窗口适配器
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter{

    private Context mContext;
    private String agentName;
    private TextView nameTV;
    private TopOneBean.Point item;

    public InfoWinAdapter(){
        mContext = MyApplication.getContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        // Must run before initView, which reads item; the marker's object must be a
        // TopOneBean.Point or the cast throws ClassCastException.
        item = (TopOneBean.Point) marker.getObject();
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void initData(Marker marker) {
        agentName = marker.getTitle();
    }

    private View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_infowindows, null);
        LinearLayout rootLL = view.findViewById(R.id.root_ll);
        nameTV = view.findViewById(R.id.content_tv);
        nameTV.setText(item.ciName);
        return view;
    }

}
