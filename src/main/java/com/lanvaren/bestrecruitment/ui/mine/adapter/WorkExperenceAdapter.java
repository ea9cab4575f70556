/*
 * Fills item_work_experience rows from UserBean work entries, putting ue_name into name_tv and
 * ue_content into position_tv.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;

public class WorkExperenceAdapter extends BaseQuickAdapter<UserBean.DataBean.WorkExperienceListBean, BaseViewHolder> {
    public WorkExperenceAdapter(){
        super(R.layout.item_work_experience);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserBean.DataBean.WorkExperienceListBean item) {
        // The period is start and end joined by a hyphen, so "2018.03" and "2020.06" show as
        // "2018.03-2020.06".
        helper.setText(R.id.time_tv, item.ue_startTime + "-" + item.ue_endTime);
        helper.setText(R.id.name_tv, item.ue_name);
        helper.setText(R.id.position_tv, item.ue_content);
    }
}
