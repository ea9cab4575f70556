/*
 * Shows city entries in a list, one row each, with city_NAME as the text; the isSelect flag
 * switches the row between the selected look (hint image, "#0076FF") and the unselected one.
 */
package com.lanvaren.bestrecruitment.ui.login.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.CityBean;

/**
 * 个人地址--城市适配器
 */
public class AddressCityAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {


    public AddressCityAdapter() {
        super(R.layout.item_address_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DataBean item) {
        helper.setText(R.id.content_tv, item.city_NAME);
        // Each branch resets both the image and the colour so that recycled rows do not keep stale
        // state; the Boolean is unboxed, so a null isSelect would throw.
        if (item.isSelect) {
            helper.setVisible(R.id.hint_iv, true);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#0076FF"));
        } else {
            helper.setVisible(R.id.hint_iv, false);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#888888"));
        }
    }
}
