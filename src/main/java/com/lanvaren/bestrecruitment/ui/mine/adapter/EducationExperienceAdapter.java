/*
 * Shows one row per education entry from UserBean, with ue_name, ue_edu and ue_content in their
 * own text views.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;

public class EducationExperienceAdapter extends BaseQuickAdapter<UserBean.DataBean.EduExperienceListBean, BaseViewHolder> {
    public EducationExperienceAdapter(){
        super(R.layout.item_education_experience);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserBean.DataBean.EduExperienceListBean item) {
        helper.setText(R.id.school_name_tv, item.ue_name);
        // The period is start, a hyphen, then end: "2015" and "2019" show as "2015-2019". A null
        // side prints as null.
        helper.setText(R.id.time_tv, item.ue_startTime+"-"+item.ue_endTime);
        helper.setText(R.id.schooling_tv, item.ue_edu);
        helper.setText(R.id.professional_tv, item.ue_content);

    }
}
