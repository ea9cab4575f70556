/*
 * Lists sign-in records from UserSignBean; each row shows cl_createTime and cl_price.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.mine.bean.UserSignBean;

public class SignInAdapter extends BaseQuickAdapter<UserSignBean.DataBeanX.DataBean, BaseViewHolder> {

    public SignInAdapter(){
        super(R.layout.item_sign_in);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSignBean.DataBeanX.DataBean item) {
        helper.setText(R.id.time_tv, item.cl_createTime);
        // The amount gets a plus sign in front, so "5" shows as "+5", and a null price shows as
        // "+null".
        helper.setText(R.id.money_tv, "+"+item.cl_price);
    }
}
