/*
 * Shows invited users from InvitationBean: a round avatar loaded from headUrl through Glide, the
 * nickName, and the fl amount after a fixed label.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.mine.bean.InvitationBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationAdapter extends BaseQuickAdapter<InvitationBean.DataBean.DataListBean, BaseViewHolder> {

    public InvitationAdapter(){
        super(R.layout.item_invitation);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationBean.DataBean.DataListBean item) {


        // The cast expects icon_iv in item_invitation to be a CircleImageView. A different view
        // type there throws ClassCastException at bind time.
        Glide.with(mContext).load(item.headUrl).apply(MyApplication.options).into((CircleImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.name_tv, item.nickName);
        helper.setText(R.id.money_tv, "返利:"+item.fl);
    }
}
