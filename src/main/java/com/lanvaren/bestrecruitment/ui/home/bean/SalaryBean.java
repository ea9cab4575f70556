/*
 * Holds a flat list of option records with the same ri_ fields as RequirementsBean.ExperienceBean
 * and an isSelect flag that starts false. isNull returns true when the list is null or empty.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class SalaryBean extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String base_order_string;
        public String ri_type;
        public String ri_id;
        public String ri_status;
        public String dynamic_update_fileld;
        public String ri_content;
        public String ri_createTime;
        public String ri_explain;

        //响应状态
        public Boolean isSelect = false;

    }

    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }
}
