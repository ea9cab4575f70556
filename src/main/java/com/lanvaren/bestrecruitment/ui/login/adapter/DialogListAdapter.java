/*
 * Fills a plain list of strings, one row each, writing each string into content_tv with no other
 * per-item state.
 */
package com.lanvaren.bestrecruitment.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;

/**
 * 弹窗列表适配器
 */

public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogListAdapter() {
        super(R.layout.item_dialog_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item is passed on to setText unchanged.
        helper.setText(R.id.content_tv, item);
    }
}
