/*
 * Shows withdrawal records from AdvanceBean, one row per DataBean with its creation time and
 * amount.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.mine.bean.AdvanceBean;

public class WithdrawalHistoryAdapter extends BaseQuickAdapter<AdvanceBean.DataBean, BaseViewHolder> {

    public WithdrawalHistoryAdapter(){
        super(R.layout.item_withdrawal_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceBean.DataBean item) {
        helper.setText(R.id.time_tv, item.cl_createTime);
        // cl_price is shown as received, without the prefix that the sign-in and earning lists
        // add.
        helper.setText(R.id.money_tv, item.cl_price);
    }
}
