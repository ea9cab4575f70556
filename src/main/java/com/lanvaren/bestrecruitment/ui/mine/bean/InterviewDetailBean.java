/*
 * Wraps one DataBean with the same fields and nesting as an InterViewBean list element: ui_
 * fields, then an RsPositionInfoBean, then its CompanyInfoBean. Each file declares its own nested
 * classes, so a record taken from InterViewBean's list is a different type. It can't be stored in
 * data without copying its fields one by one. isNull checks only that single object.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class InterviewDetailBean extends BaseModel {

    public DataBean data;


    /**
     * An empty DataBean still counts as present: only a null data returns true, and rsPositionInfo
     * is never looked at.
     */
    @Override
    public boolean isNull() {
        return data == null ;
    }
    public static class DataBean {

        public String ui_tel;
        public String ui_address;
        public String ui_id;
        public String ui_position_id;
        public String ui_salary;
        public String ui_createTime;
        public String ui_company_id;
        public String ui_interTime;
        /**
         * May be null, so reading rsPositionInfo.companyInfo.ci_name needs a null check at both
         * steps.
         */
        public RsPositionInfoBean rsPositionInfo;
        public String base_order_string;
        public String ui_user_id;
        public String dynamic_update_fileld;


        public static class RsPositionInfoBean {

            public String pi_treatment;
            public String pi_edu_order;
            public String pi_experience;
            public String pi_company_id;
            public String pi_recommend;
            public String pi_isDel;
            public String pi_city;
            /**
             * salaryStart, salaryEnd and pi_salary are Strings, so any numeric compare needs
             * parsing by the reader, and nothing here checks their order.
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
             * Each List field may be null independently of its String counterpart (pi_pic_list,
             * pi_skill or pi_service).
             */
            public List<String> picList;
            public List<String> skills;
            public List<String> services;
            public List<String> label;

            /**
             * Has the same fields as the CompanyInfoBean in InterViewBean and CollectionBean, yet
             * is a distinct class, so changing one leaves the others as they are.
             */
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
                /**
                 * picIndex is a String and is not checked against the size of picList.
                 */
                public String picIndex;
                public String dynamic_update_fileld;
                public String ci_province;
                public String content;
                public String ci_address_detail;
                public List<String> picList;
                public List<String> label;
            }
        }
    }
}
