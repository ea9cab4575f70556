/*
 * Renders the second pinned home section with one company per row. It loads the company image with
 * Glide under the shared request options, then fills in name, location, scale, industry and a
 * summary of the company's positions.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.home.bean.TopTwoBean;

/*首页置顶二*/
public class HomeTopTwoAdapter extends BaseQuickAdapter<TopTwoBean.DataBean, BaseViewHolder> {

    public HomeTopTwoAdapter() {
        super(R.layout.item_home_top_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopTwoBean.DataBean item) {
        Glide.with(mContext).load(item.picIndex).apply(MyApplication.options).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name_tv, item.ci_name);
        holder.setText(R.id.city_tv, item.ci_city);
        holder.setText(R.id.area_tv, item.ci_area);
        holder.setText(R.id.street_tv, item.ci_address_detail);
        holder.setText(R.id.size_tv, item.ci_scale);
        holder.setText(R.id.type_tv, item.ci_industry);
        holder.setText(R.id.position_tv, item.content);
        // The count is placed inside fixed text, so a count of 3 gives 等3个职位, and a count of 0
        // gives 等0个职位.
        holder.setText(R.id.num_tv, "等" + item.count + "个职位");
    }
}
