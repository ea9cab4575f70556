/*
 * Lists second-level industries in a picker popup using the street row layout. Each row shows the
 * industry name, coloured by the item's isSelect flag.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;

/*二级行业*/
public class PopIndustryTwoAdapter extends BaseQuickAdapter<IndustryInfoSecondBean.DataBean, BaseViewHolder> {

    public PopIndustryTwoAdapter() {
        super(R.layout.item_pop_street);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndustryInfoSecondBean.DataBean item) {
        holder.setText(R.id.content_tv, item.iis_name);
        // Selected and unselected rows each get an explicit colour, so a recycled row is always
        // reset to match its own item.
        if (item.isSelect) {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#1F86FD"));
        } else {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#222222"));
        }
    }
}
