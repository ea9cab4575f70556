/*
 * Binds each home-page menu entry into an item_home_top tile: Glide loads im_pic into the
 * background image with the app-wide request options, and the title and content strings fill the
 * two text views.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.ui.main.bean.HomeBean;

/**
 * Description : 首页上部分列表的Adapter
 */
public class HomeTopAdapter extends BaseQuickAdapter<HomeBean.DataBean.MenuBean,BaseViewHolder> {

    public HomeTopAdapter() {
        super(R.layout.item_home_top);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBean.DataBean.MenuBean item) {
        // Loading on every bind lets Glide replace whatever image a recycled tile showed.
        Glide.with(mContext).load(item.im_pic).apply(MyApplication.options).into((ImageView) helper.getView(R.id.bg_iv));
        helper.setText(R.id.title_tv,item.im_title);
        helper.setText(R.id.content_tv,item.im_content);

    }
}
