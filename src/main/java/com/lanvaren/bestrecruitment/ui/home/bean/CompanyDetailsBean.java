/*
 * Carries the details of a single company as one DataBean rather than a list. Its fields match
 * those of the company beans nested in CompanyPositionBean, JobDescriptionBean and TopOneBean.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class CompanyDetailsBean extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String base_order_string;
        public String ci_isDel;
        public String ci_pic_list;
        public String ci_city;
        public String ci_lon;
        public String ci_recommend;
        public String ci_admin_id;
        public String ci_province;
        public String ci_verify;
        public String ci_area;
        public String ci_name;
        public String ci_id;
        public String ci_createTime;
        public String ci_scale;
        public String ci_lat;
        public String ci_rest;
        public String dynamic_update_fileld;
        public String ci_industry;
        public String ci_address_detail;
        public String picIndex;
        public String ci_content;
        public String ci_treatment;
        public String ci_workTime;
        public String content;
        /**
         * Both lists default to null when unset, so check them before iterating.
         */
        public List<String> label;
        public List<String> picList;

    }

    /**
     * Checks only that the object exists: a DataBean whose fields are all null still counts as
     * present.
     */
    @Override
    public boolean isNull() {
        return data == null;
    }
}
