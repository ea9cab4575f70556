/*
 * Shows province entries in a list with the short_NAME field, not province_NAME, as the row text;
 * isSelect toggles the hint image and the text colour, and the unselected colour is "#030303"
 * rather than the "#888888" used by the city and district lists.
 */
package com.lanvaren.bestrecruitment.ui.login.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.ProvinceBean;

/**
 * 个人地址--省份适配器
 */
public class AddressProvinceAdapter extends BaseQuickAdapter<ProvinceBean.DataBean, BaseViewHolder> {


    public AddressProvinceAdapter() {
        super(R.layout.item_address_province);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean.DataBean item) {
        helper.setText(R.id.content_tv, item.short_NAME);
        // The Boolean isSelect is unboxed, so it must be non-null; setting both states keeps
        // recycled rows from showing a stale selection.
        if (item.isSelect) {
            helper.setVisible(R.id.hint_iv, true);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#0076FF"));
        } else {
            helper.setVisible(R.id.hint_iv, false);
            helper.setTextColor(R.id.content_tv, Color.parseColor("#030303"));
        }
    }
}
