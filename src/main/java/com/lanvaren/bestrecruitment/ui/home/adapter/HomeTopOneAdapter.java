/*
 * Renders pinned job postings on the home page. Each row joins the posting's own fields with its
 * company's image and details. It also rebuilds a nested four-column grid of label chips from the
 * posting's label list. The company image is loaded through Glide with the application-wide
 * request options.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.home.bean.TopOneBean;
import com.lanvaren.bestrecruitment.ui.main.adapter.HomeLableAdapter;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*首页置顶*/
public class HomeTopOneAdapter extends BaseQuickAdapter<TopOneBean.DataBean, BaseViewHolder> {

    public HomeTopOneAdapter() {
        super(R.layout.item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopOneBean.DataBean item) {
        holder.setText(R.id.position_tv, item.pi_title);
        // A rebate of 500 shows as 赚500. A null rebate would show the word null, because string
        // concatenation turns null into that text.
        holder.setText(R.id.top_bonus_tv, "赚" + item.pi_rebate);
        holder.setText(R.id.money_tv, item.pi_salary);
        holder.setText(R.id.city_tv, item.pi_city);
        holder.setText(R.id.area_tv, item.pi_area);
        holder.setText(R.id.number_year_tv, item.pi_experience);
        holder.setText(R.id.date_tv, item.pi_rabate_time);
        final RecyclerView labelRecycler = holder.getView(R.id.label_recycler);
        // A new grid layout manager and a new label adapter are created on every bind, so each
        // row's nested list is rebuilt from scratch rather than reused.
        labelRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // recycled holders already carry the spacing decoration
        if (labelRecycler.getItemDecorationCount() == 0) {
            labelRecycler.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        }
        final HomeLableAdapter homeLableAdapter = new HomeLableAdapter();
        labelRecycler.setAdapter(homeLableAdapter);
        // Labels are copied into a fresh list before it goes to the nested adapter. item.label
        // must not be null, or addAll throws.
        List<String> labels=new ArrayList<>();
        labels.addAll(item.label);
        homeLableAdapter.setNewData(labels);

        // companyInfo is read here and below with no null check, so every pinned posting must
        // carry one.
        Glide.with(mContext).load(item.companyInfo.picIndex).apply(MyApplication.options).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.name_tv, item.companyInfo.ci_name);
        holder.setText(R.id.number_tv, item.companyInfo.ci_scale);
        holder.setText(R.id.type_tv, item.companyInfo.ci_industry);
        // The same rebate value is repeated here inside a longer fixed sentence, so both rebate
        // texts always agree.
        holder.setText(R.id.bonus_tv, "入职满月可获得" + item.pi_rebate + "就业补助金");
    }
}
