/*
 * Displays a list of job requirement strings, one per row, in the content text view of the shared
 * home table row layout.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;

public class JobRequirementsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public JobRequirementsAdapter() {
        super(R.layout.item_home_table);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.content_tv, item);
    }
}
