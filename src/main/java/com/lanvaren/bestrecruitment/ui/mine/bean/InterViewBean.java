/*
 * Holds a list of DataBean records. Each record pairs its own ui_ fields with one
 * RsPositionInfoBean, which nests a CompanyInfoBean. InterviewDetailBean declares the same three
 * levels with identical fields but wraps a single DataBean instead of a list. Because the two
 * files declare separate classes, a record from one can't be assigned to the other. isNull checks
 * only the outer list and never the nested objects.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class InterViewBean  extends BaseModel {

    public List<DataBean> data;


    /**
     * Unlike InterviewDetailBean, an empty list also counts as null here: zero records gives true,
     * one record gives false.
     */
    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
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
         * The only nested object at this level, and it may be null even when isNull returns false.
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
             * Both salary bounds and pi_salary are plain Strings, and nothing here relates or
             * parses them.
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
             * picList, skills and services sit beside the Strings pi_pic_list, pi_skill and
             * pi_service, and no code here keeps each pair in step.
             */
            public List<String> picList;
            public List<String> skills;
            public List<String> services;
            public List<String> label;

            /**
             * A third nesting level, reached through rsPositionInfo.companyInfo, which may be null
             * at either step.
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
                public String picIndex;
                public String dynamic_update_fileld;
                public String ci_province;
                /**
                 * Holds content alongside ci_content; the two are separate fields with no link in
                 * this class.
                 */
                public String content;
                public String ci_address_detail;
                public List<String> picList;
                public List<String> label;
            }
        }
    }
}
