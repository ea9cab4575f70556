/*
 * Shows each reward option's pi_rebate text in item_salary and colours it blue when the option's
 * isSelect flag is set, dark grey otherwise.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.main.bean.RewardBean;

/**
 * Description : 职位筛选的奖励选择列表的Adapter
 */
public class PopRewardAdapter extends BaseQuickAdapter<RewardBean.DataBean ,BaseViewHolder> {

    public PopRewardAdapter() {
        super(R.layout.item_salary);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RewardBean.DataBean item) {
        helper.setText(R.id.content_tv,item.pi_rebate);

        // Both branches set a colour because rows are recycled; setting only the selected one
        // would leave blue text on rows later bound to unselected options.
        if(item.isSelect){
            //选中状态
            helper.setTextColor(R.id.content_tv, Color.parseColor("#1F86FD"));
        }else {
            helper.setTextColor(R.id.content_tv, Color.parseColor("#222222"));
        }
    }
}
