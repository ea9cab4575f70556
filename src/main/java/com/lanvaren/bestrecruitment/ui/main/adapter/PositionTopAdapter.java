/*
 * Renders each job-intention name twice, in select_tv and unselect_tv, and shows only one of them
 * according to the item's isSelect flag, so a change of selection only flips visibility.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.main.bean.IntentionBean;

/**
 * Description :首页职位Tab顶部的Adapter
 */
public class PositionTopAdapter extends BaseQuickAdapter<IntentionBean.DataBean,BaseViewHolder> {

    public PositionTopAdapter() {
        super(R.layout.item_position_top);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntentionBean.DataBean item) {
        helper.setText(R.id.select_tv,item.ue_name);
        helper.setText(R.id.unselect_tv,item.ue_name);

        // setGone(id, true) makes a view visible and false makes it gone, so a selected item shows
        // select_tv and hides unselect_tv.
        if(item.isSelect){
            helper.setGone(R.id.unselect_tv,false);
            helper.setGone(R.id.select_tv,true);
        }else {
            helper.setGone(R.id.unselect_tv,true);
            helper.setGone(R.id.select_tv,false);
        }
    }
}
