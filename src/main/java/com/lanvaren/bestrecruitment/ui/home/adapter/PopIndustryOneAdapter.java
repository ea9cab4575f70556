/*
 * Lists first-level industries in a picker popup using the area row layout. Each row shows the
 * industry's short name, coloured by the item's isSelect flag.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;

/*一级行业*/
public class PopIndustryOneAdapter extends BaseQuickAdapter<IndustryInfoFirstBean.DataBean, BaseViewHolder> {

    public PopIndustryOneAdapter() {
        super(R.layout.item_pop_area);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndustryInfoFirstBean.DataBean item) {
        holder.setText(R.id.content_tv, item.iif_short_name);
        // Both branches set the colour, so a reused row never carries over the highlight. Changing
        // the selection means updating isSelect and rebinding.
        if (item.isSelect) {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#1F86FD"));
        } else {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#222222"));
        }
    }
}
