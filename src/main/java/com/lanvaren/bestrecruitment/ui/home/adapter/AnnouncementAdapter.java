/*
 * Fills one announcement row for each notice entry from the home data, putting the notice's brief
 * text and its creation time into the row's two text views.
 */
package com.lanvaren.bestrecruitment.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.main.bean.HomeBean;

/*公告*/
public class AnnouncementAdapter extends BaseQuickAdapter<HomeBean.DataBean.NoticeBean, BaseViewHolder> {

    public AnnouncementAdapter() {
        super(R.layout.item_announcement);
    }

    /**
     * The adapter base calls this for every bound row and overwrites both text views each time, so
     * a reused row never keeps an earlier notice's text.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeBean.DataBean.NoticeBean item) {
        holder.setText(R.id.content_tv,item.ni_brief);
        holder.setText(R.id.time_tv,item.ni_createTime);
    }
}
