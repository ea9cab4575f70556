/*
 * Binds each label string into the content_tv text view of item_home_table; the job-list adapters
 * create one per row to fill their four-column label grids.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;

/**
 * Description : 首页的标签Adapter
 */
public class HomeLableAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public HomeLableAdapter() {
        super(R.layout.item_home_table);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.content_tv,item);

    }
}
