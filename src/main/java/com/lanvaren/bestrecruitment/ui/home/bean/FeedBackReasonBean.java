/*
 * Holds a list of reason records, each a set of ri_ string fields. isNull returns true when the
 * list is null or empty.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class FeedBackReasonBean extends BaseModel {
    public List<DataBean> data;

    /**
     * Same fields as SalaryBean.DataBean and RequirementsBean's ExperienceBean, but without the
     * isSelect flag.
     */
    public static class DataBean {
        public String base_order_string;
        public String ri_type;
        public String ri_id;
        public String ri_status;
        public String dynamic_update_fileld;
        public String ri_content;
        public String ri_createTime;
        public String ri_explain;
    }

    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }
}
