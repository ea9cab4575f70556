/*
 * Holds a list of DataBean records, three levels deep: each one nests an RsPositionInfoBean, which
 * in turn nests a CompanyInfoBean. isNull looks only at the outer list, so the inner objects may
 * still be null when it returns false. InterViewBean and InterviewDetailBean repeat these nested
 * types field for field, but each file declares its own classes. An instance of one can't be
 * passed where another is expected, and edits to one leave the others unchanged.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class CollectionBean extends BaseModel {

    public List<DataBean> data;

    /**
     * True for a null list or an empty list, while a list holding one DataBean with a null
     * rsPositionInfo still gives false.
     */
    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }

    public static class DataBean {

        public String uc_createTime;
        public String uc_id;
        public String ua_user_id;
        public String ua_createTime;
        public String base_order_string;
        public String uc_position_id;
        public String dynamic_update_fileld;
        public String uh_createTime;
        /**
         * May be null, and nothing in this class checks it before its fields are read.
         */
        public RsPositionInfoBean rsPositionInfo;


        public static class RsPositionInfoBean {

            public String pi_treatment;
            public String pi_edu_order;
            public String pi_experience;
            public String pi_company_id;
            public String pi_recommend;
            public String pi_isDel;
            public String pi_city;
            /**
             * salaryStart and salaryEnd are Strings, with no parsing and no check on their order.
             */
            public String salaryStart;
            public String pi_admin_id;
            public String salaryEnd;
            public String pi_lon;
            public String pi_pic_list;
            public String pi_salary;
            public String pi_service;
            public String pi_rabate_two;
            public String pi_title;
            public String pi_job;
            public String base_order_string;
            public String pi_createTime;
            public String pi_lat;
            public String pi_id;
            public String pi_skill;
            public String pi_isOver;
            public String pi_edu;
            public String pi_rabate_time;
            public String isCollection;
            public String dynamic_update_fileld;
            public String pi_province;
            public String pi_content;
            public String isApply;
            public String pi_address_detail;
            public String pi_area;
            public String pi_rebate;
            public String pi_verify;
            public String pi_rabate_one;
            public CompanyInfoBean companyInfo;
            /**
             * Kept alongside the String pi_pic_list, but no code here derives one from the other,
             * so reading one tells nothing about the other's state.
             */
            public List<String> picList;
            public List<String> skills;
            public List<String> services;
            public List<String> label;

            public static class CompanyInfoBean {

                public String ci_industry;
                public String ci_treatment;
                public String ci_scale;
                public String ci_rest;
                public String ci_recommend;
                public String ci_pic_list;
                public String ci_isDel;
                public String ci_lon;
                public String ci_name;
                public String ci_workTime;
                public String ci_admin_id;
                public String ci_area;
                public String ci_city;
                public String ci_createTime;
                public String ci_lat;
                public String ci_id;
                public String ci_content;
                public String ci_verify;
                public String base_order_string;
                public String picIndex;
                public String dynamic_update_fileld;
                public String ci_province;
                public String content;
                public String ci_address_detail;
                /**
                 * Like the position level, this level has both a String ci_pic_list and a List
                 * picList, and the two are set independently.
                 */
                public List<String> picList;
                public List<String> label;
            }
        }
    }
}
