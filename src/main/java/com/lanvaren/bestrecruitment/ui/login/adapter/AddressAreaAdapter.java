/*
 * Shows district entries in a list, one row each, with area_NAME as the text; the isSelect flag
 * switches the row between a selected look (hint image shown, "#0076FF" text) and an unselected
 * one.
 */
package com.lanvaren.bestrecruitment.ui.login.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;

/**
 * 个人地址--区县适配器
 */
public class AddressAreaAdapter extends BaseQuickAdapter<AreaBean.DataBean, BaseViewHolder> {


    public AddressAreaAdapter() {
        super(R.layout.item_address_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean item) {
        helper.setText(R.id.content_tv, item.area_NAME);
        // Both branches set the image and the colour, because a recycled row would otherwise keep
        // the previous item's look; isSelect is unboxed here, so it must not be null.
        if (item.isSelect) {
            helper.setVisible(R.id.hint_iv, true);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#0076FF"));
        } else {
            helper.setVisible(R.id.hint_iv, false);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#888888"));
        }
    }
}
