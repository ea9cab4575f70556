/*
 * Binds InterViewBean.DataBean interview records into item_interview rows. convert takes the
 * interview time from the item itself and every other field from rsPositionInfo and its
 * companyInfo. It loads the company picture via Glide, fills the text views, and then sets up the
 * nested label grid with a HomeLableAdapter.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.main.adapter.HomeLableAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.InterViewBean;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;

public class InterViewAdapter extends BaseQuickAdapter<InterViewBean.DataBean, BaseViewHolder> {

    public InterViewAdapter(){
        super(R.layout.item_interview);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterViewBean.DataBean item) {


        Glide.with(mContext).load(item.rsPositionInfo.companyInfo.picIndex).apply(MyApplication.options).into((ImageView) helper.getView(R.id.img));
        // ui_interTime is the only value read from the outer item; all the rest come from the
        // nested position.
        helper.setText(R.id.interview_time_tv, item.ui_interTime);
        helper.setText(R.id.name_tv, item.rsPositionInfo.companyInfo.ci_name);
        helper.setText(R.id.city_tv, item.rsPositionInfo.pi_city);
        helper.setText(R.id.area_tv, item.rsPositionInfo.pi_area);
        helper.setText(R.id.number_year_tv, item.rsPositionInfo.pi_experience);
        // The date shown is the position's own pi_createTime, whereas the other position lists
        // take a timestamp from the outer item.
        helper.setText(R.id.date_tv, item.rsPositionInfo.pi_createTime);
        helper.setText(R.id.number_tv, item.rsPositionInfo.companyInfo.ci_scale);
        helper.setText(R.id.type_tv, item.rsPositionInfo.companyInfo.ci_industry);
        helper.setText(R.id.position_tv, item.rsPositionInfo.pi_title);
        helper.setText(R.id.top_bonus_tv, "赚" + item.rsPositionInfo.pi_rebate);
        helper.setText(R.id.money_tv, item.rsPositionInfo.pi_salary);
        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
        // A new GridLayoutManager and HomeLableAdapter are created on every bind, so the nested
        // grid carries no state from the item a reused holder showed before.
        labelRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // recycled holders are bound again; add the spacing only once
        if (labelRecycler.getItemDecorationCount() == 0) {
            labelRecycler.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        }
        HomeLableAdapter homeLableAdapter = new HomeLableAdapter();
        labelRecycler.setAdapter(homeLableAdapter);
        homeLableAdapter.setNewData(item.rsPositionInfo.label);
    }
}
