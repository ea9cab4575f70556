/*
 * Binds one company search result per row of the item_home_top_two layout. The logo loads through
 * Glide with the app's shared request options, then the company fields are set as plain text.
 */
package com.lanvaren.bestrecruitment.ui.position.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.main.bean.PositionBean;

/*搜索结果-公司*/
public class PositionCompanyAdapter extends BaseQuickAdapter<PositionBean.DataBean, BaseViewHolder> {

    public PositionCompanyAdapter() {
        super(R.layout.item_home_top_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, PositionBean.DataBean item) {
        // Rows are recycled, so the image is loaded on every bind to replace the previous row's
        // picture.
        Glide.with(mContext).load(item.picIndex).apply(MyApplication.options).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name_tv, item.ci_name);
        holder.setText(R.id.city_tv, item.ci_city);
        holder.setText(R.id.area_tv, item.ci_area);
        holder.setText(R.id.street_tv, item.ci_address_detail);
        holder.setText(R.id.size_tv, item.ci_scale);
        holder.setText(R.id.type_tv, item.ci_industry);
        holder.setText(R.id.position_tv, item.content);
        // The count is placed between fixed text, so a count of 5 shows as 等5个职位.
        holder.setText(R.id.num_tv, "等" + item.count + "个职位");
    }
}
