/*
 * Fills item_collect rows with the same position and company fields as CollectionAdapter, from
 * CollectionBean.DataBean items. For each row the base adapter supplies a holder and an item.
 * convert loads the company picture through Glide with the shared MyApplication options and sets
 * the text fields. It then gives the nested label_recycler a fresh four-column grid, a one-time
 * spacing decoration and a new HomeLableAdapter holding rsPositionInfo.label.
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
import com.lanvaren.bestrecruitment.ui.mine.bean.CollectionBean;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;

public class DeliveryAdapter extends BaseQuickAdapter<CollectionBean.DataBean, BaseViewHolder> {

    public DeliveryAdapter(){
        super(R.layout.item_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.DataBean item) {


        // Glide.with(mContext) ties the image request to the adapter's context. Calling into() on
        // a reused ImageView replaces any load still pending for the item the view showed before.
        Glide.with(mContext).load(item.rsPositionInfo.companyInfo.picIndex).apply(MyApplication.options).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name_tv, item.rsPositionInfo.companyInfo.ci_name);
        helper.setText(R.id.city_tv, item.rsPositionInfo.pi_city);
        helper.setText(R.id.area_tv, item.rsPositionInfo.pi_area);
        helper.setText(R.id.number_tv, item.rsPositionInfo.companyInfo.ci_scale);
        helper.setText(R.id.type_tv, item.rsPositionInfo.companyInfo.ci_industry);
        helper.setText(R.id.position_tv, item.rsPositionInfo.pi_title);
        // String concatenation turns a null pi_rebate into the text null after the label.
        helper.setText(R.id.top_bonus_tv, "赚" + item.rsPositionInfo.pi_rebate);
        helper.setText(R.id.number_year_tv, item.rsPositionInfo.pi_experience);
        // Unlike the collection list, the row date here is taken from ua_createTime.
        helper.setText(R.id.date_tv, item.ua_createTime);
        helper.setText(R.id.money_tv, item.rsPositionInfo.pi_salary);
        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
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
