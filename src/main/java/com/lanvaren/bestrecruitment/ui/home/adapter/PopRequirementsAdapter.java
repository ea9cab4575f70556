/*
 * Lists experience requirement options in a popup as toggle-style rows. Each row shows the option
 * text, and both the text colour and the background of the bg_ll view follow the item's isSelect
 * flag.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;

public class PopRequirementsAdapter extends BaseQuickAdapter<RequirementsBean.DataBean.ExperienceBean, BaseViewHolder> {

    public PopRequirementsAdapter() {
        super(R.layout.item_pop_requirements);
    }

    @Override
    protected void convert(BaseViewHolder holder, RequirementsBean.DataBean.ExperienceBean item) {
        holder.setText(R.id.content_tv, item.ri_content);
        // A selected row gets white text on the bg_button drawable, and an unselected row gets
        // grey text on bg_button_f5f5. Each branch sets both the colour and the background, so a
        // reused row never mixes the two looks.
        if (item.isSelect) {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#FFFFFF"));
            holder.getView(R.id.bg_ll).setBackgroundResource(R.drawable.bg_button);
        } else {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#888888"));
            holder.getView(R.id.bg_ll).setBackgroundResource(R.drawable.bg_button_f5f5);
        }
    }
}
