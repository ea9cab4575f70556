/*
 * Binds one PositionBean posting per item_position row, the same layout PositionAdapter uses: text
 * fields for title, rebate, salary, location, experience and date, a four-column nested label
 * grid, and the company logo and details.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.main.bean.PositionBean;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;

public class PositionTwoAdapter extends BaseQuickAdapter<PositionBean .DataBean,BaseViewHolder> {

    public PositionTwoAdapter() {
        super(R.layout.item_position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PositionBean.DataBean item) {
        helper.setText(R.id.position_tv,item.pi_title);
        helper.setText(R.id.top_bonus_tv,"赚"+item.pi_rebate);
        helper.setText(R.id.money_tv,item.pi_salary);
        helper.setText(R.id.city_tv,item.pi_city);
        helper.setText(R.id.area_tv,item.pi_area);
        helper.setText(R.id.number_year_tv,item.pi_experience);
        helper.setText(R.id.date_tv,item.pi_createTime);

        RecyclerView rv = helper.getView(R.id.label_recycler);
        // setLayoutManager replaces any previous manager, so repeating it on each bind does not
        // pile up the way item decorations would.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // 复用的条目已经有间距装饰，不再重复添加
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        }
        // A fresh label adapter on each bind means no label state carries over from the row's
        // previous item; item.label is handed over without copying.
        HomeLableAdapter adapter = new HomeLableAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(item.label);

        //公司详情
        Glide.with(mContext).load(item.companyInfo.picIndex).apply(MyApplication.options).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name_tv,item.companyInfo.ci_name);
        helper.setText(R.id.number_tv,item.companyInfo.ci_scale);
        helper.setText(R.id.type_tv,item.companyInfo.ci_industry);
        // The bonus line embeds pi_rebate, so a value of 200 gives 入职满月可获得200就业补助金.
        helper.setText(R.id.bonus_tv,"入职满月可获得"+item.pi_rebate+"就业补助金");
    }
}
