/*
 * Lists salary ranges in a picker popup. Each row shows the range text, coloured by the item's
 * isSelect flag.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.SalaryBean;

/*薪资*/
public class PopSalaryAdapter extends BaseQuickAdapter<SalaryBean.DataBean, BaseViewHolder> {

    public PopSalaryAdapter() {
        super(R.layout.item_salary);
    }

    @Override
    protected void convert(BaseViewHolder holder, SalaryBean.DataBean item) {
        holder.setText(R.id.content_tv, item.ri_content);
        // Both branches assign a colour, so a recycled row always shows the selection state of its
        // current item and never a stale one.
        if (item.isSelect) {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#1F86FD"));
        } else {
            holder.setTextColor(R.id.content_tv, Color.parseColor("#222222"));
        }
    }
}
