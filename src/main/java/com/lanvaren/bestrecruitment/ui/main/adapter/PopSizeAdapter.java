/*
 * Shows each requirement option's ri_content in item_pop_requirements and styles the row by its
 * isSelect flag: white text on bg_button when selected, grey text on bg_button_f5f5 otherwise.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.main.bean.SizeBean;

/**
 * Description : 职位筛选的要求列表的Adapter
 */
public class PopSizeAdapter extends BaseQuickAdapter<SizeBean.DataBean ,BaseViewHolder> {
    public PopSizeAdapter() {
        super(R.layout.item_pop_requirements);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SizeBean.DataBean item) {
        helper.setText(R.id.content_tv,item.ri_content);
        // Text colour and background are both reset in each branch, since a recycled row keeps
        // whatever style its previous option gave it.
        if(item.isSelect){
            //选中状态
            helper.setTextColor(R.id.content_tv, Color.parseColor("#FFFFFF"));
            helper.getView(R.id.bg_ll).setBackgroundResource(R.drawable.bg_button);
        }else {
            helper.setTextColor(R.id.content_tv, Color.parseColor("#888888"));
            helper.getView(R.id.bg_ll).setBackgroundResource(R.drawable.bg_button_f5f5);
        }
    }
}
