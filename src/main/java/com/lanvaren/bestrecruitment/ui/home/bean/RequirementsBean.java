/*
 * Groups three option lists (edu, experience and salary) under one DataBean, all using the
 * ExperienceBean record with a local isSelect flag. isNull checks only the DataBean, so any of the
 * three lists can still be null or empty when it returns false.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class RequirementsBean extends BaseModel {
    public DataBean data;

    public static class DataBean {

        public List<ExperienceBean> edu;//学历
        public List<ExperienceBean> experience;//工作经验
        public List<ExperienceBean> salary;//预期薪资

        public static class ExperienceBean {
            public String base_order_string;
            public String ri_type;
            public String ri_id;
            public String ri_status;
            public String dynamic_update_fileld;
            public String ri_content;
            public String ri_createTime;
            public String ri_explain;

            //用来响应点击状态
            public Boolean isSelect = false;

            /** A new "全部" entry that heads one list: empty ri_id (no filter), selected. */
            public static ExperienceBean all() {
                // A fresh instance is built on each call, so each list that gets one owns it, and
                // toggling isSelect on one list's head leaves the others unchanged.
                ExperienceBean bean = new ExperienceBean();
                bean.ri_content = "全部";
                bean.ri_id = "";
                bean.isSelect = true;
                return bean;
            }
        }
    }

    @Override
    public boolean isNull() {
        return data == null;
    }
}
