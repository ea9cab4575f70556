/*
 * Binds first-level industry entries into the item_address_province layout, showing iif_name and
 * marking each entry whose isSelect flag is set.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;

public class IndustryAdapter extends BaseQuickAdapter<IndustryInfoFirstBean.DataBean, BaseViewHolder> {

    public IndustryAdapter(){
        super(R.layout.item_address_province);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IndustryInfoFirstBean.DataBean item) {
        helper.setText(R.id.content_tv, item.iif_name);

        // Both branches set the icon and the colour, so a reused row never keeps the look of a
        // previously selected item.
        if (item.isSelect) {
            helper.setVisible(R.id.hint_iv, true);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#0076FF"));
        } else {
            helper.setVisible(R.id.hint_iv, false);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#030303"));
        }

    }
}
