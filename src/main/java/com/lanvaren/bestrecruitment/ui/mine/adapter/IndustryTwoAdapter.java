/*
 * Binds second-level industry entries into item_address_city, showing iis_name with the hint icon
 * and the #0076FF colour when isSelect is set.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;

public class IndustryTwoAdapter extends BaseQuickAdapter<IndustryInfoSecondBean.DataBean, BaseViewHolder> {

    public IndustryTwoAdapter(){
        super(R.layout.item_address_city);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IndustryInfoSecondBean.DataBean item) {
        helper.setText(R.id.content_tv, item.iis_name);

        if (item.isSelect) {
            helper.setVisible(R.id.hint_iv, true);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#0076FF"));
        } else {
            helper.setVisible(R.id.hint_iv, false);
            // The unselected colour here is #888888, against #030303 in the first-level list. The
            // selected colour #0076FF is the same in both lists.
            helper.setTextColor(R.id.content_tv, Color.parseColor("#888888"));
        }

    }
}
