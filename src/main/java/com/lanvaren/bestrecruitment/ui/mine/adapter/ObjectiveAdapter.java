/*
 * Renders JobExperienceListBean entries from UserBean into item_objective rows, one text view per
 * ue_ field.
 */
package com.lanvaren.bestrecruitment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;

public class ObjectiveAdapter extends BaseQuickAdapter<UserBean.DataBean.JobExperienceListBean, BaseViewHolder> {
    public ObjectiveAdapter(){
        super(R.layout.item_objective);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserBean.DataBean.JobExperienceListBean item) {
        helper.setText(R.id.position_tv, item.ue_name);
        // The mapping is fixed here: ue_startTime goes to salary_tv, ue_content to address_tv,
        // ue_edu to industry_tv and ue_endTime to status_tv.
        helper.setText(R.id.salary_tv, item.ue_startTime);
        helper.setText(R.id.address_tv, item.ue_content);
        helper.setText(R.id.industry_tv, item.ue_edu);
        helper.setText(R.id.status_tv, item.ue_endTime);
    }
}
