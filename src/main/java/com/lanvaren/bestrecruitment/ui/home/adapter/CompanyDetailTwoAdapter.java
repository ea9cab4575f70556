/*
 * Renders a company's position list. Each position entry fills one row with six of its fields:
 * title, salary, city, area, experience and creation time.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.bean.CompanyPositionBean;

public class CompanyDetailTwoAdapter extends BaseQuickAdapter<CompanyPositionBean.DataBean, BaseViewHolder> {

    public CompanyDetailTwoAdapter() {
        super(R.layout.item_fragment_company_details_two);
    }

    /**
     * All six text views are rewritten on every bind, so a recycled row only ever shows the
     * current position's values.
     */
    @Override
    protected void convert(BaseViewHolder holder, CompanyPositionBean.DataBean item) {
        holder.setText(R.id.name_tv, item.pi_title);
        holder.setText(R.id.salary_tv, item.pi_salary);
        holder.setText(R.id.city_tv, item.pi_city);
        holder.setText(R.id.area_tv, item.pi_area);
        holder.setText(R.id.year_tv, item.pi_experience);
        holder.setText(R.id.date_tv, item.pi_createTime);
    }
}
