/*
 * Lists areas in a picker popup. Each row shows the area's name, and its text colour follows the
 * item's isSelect flag.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;

/*地区*/
public class PopAreaAdapter extends BaseQuickAdapter<AreaBean.DataBean, BaseViewHolder> {

    public PopAreaAdapter() {
        super(R.layout.item_pop_area);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaBean.DataBean item) {
        holder.setText(R.id.content_tv, item.area_NAME);
        // Both branches set the colour, so a recycled row cannot keep an earlier row's highlight.
        // The selection state itself lives on the data items.
        if (item.isSelect) {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#1F86FD"));
        } else {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#222222"));
        }
    }
}
