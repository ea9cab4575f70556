/*
 * Lists streets in a picker popup using the street row layout. Each row shows the street's name,
 * coloured by the item's isSelect flag.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.PopStreetBean;

/*地区*/
public class PopStrreetAdapter extends BaseQuickAdapter<PopStreetBean.DataBean, BaseViewHolder> {

    public PopStrreetAdapter() {
        super(R.layout.item_pop_street);
    }

    @Override
    protected void convert(BaseViewHolder holder, PopStreetBean.DataBean item) {
        holder.setText(R.id.content_tv, item.name);
        // Setting the colour in both branches keeps recycled rows from carrying over a highlight.
        // The selected state is read only from the data item.
        if (item.isSelect) {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#1F86FD"));
        } else {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#222222"));
        }
    }
}
