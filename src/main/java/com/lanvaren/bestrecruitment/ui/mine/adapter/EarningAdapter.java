/*
 * Lists UserIncomeBean income entries. Each row shows the avatar and nickname from rsUserInfo, a
 * status text chosen from cl_verify, the cl_price amount after a fixed label, and cl_createTime.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.mine.bean.UserIncomeBean;

public class EarningAdapter extends BaseQuickAdapter<UserIncomeBean.DataBean.DataListBean, BaseViewHolder> {

    public EarningAdapter(){
        super(R.layout.item_earning);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIncomeBean.DataBean.DataListBean item) {


        Glide.with(mContext).load(item.rsUserInfo.ui_headurl).apply(MyApplication.options).into((ImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.name_tv, item.rsUserInfo.ui_nickname);

        // Only "0", "1" and "2" set type_tv, so any other value leaves the previous item's text on
        // a reused row. A null cl_verify throws NullPointerException in this String switch.
        switch (item.cl_verify) {
            case "0":
                helper.setText(R.id.type_tv, "待审核");
                break;
            case "1":
                helper.setText(R.id.type_tv, "审核通过");
                break;
            case "2":
                helper.setText(R.id.type_tv, "审核失败");
                break;
        }
        helper.setText(R.id.money_tv, "返利:"+item.cl_price);
        helper.setText(R.id.date_tv, item.cl_createTime);
    }
}
