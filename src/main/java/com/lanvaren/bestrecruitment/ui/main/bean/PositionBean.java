/*
 * Response model for a list of job postings. Each posting carries its company twice: nested as
 * companyInfo and repeated as flat ci_ fields on the posting itself. isNull treats a null list and
 * an empty list alike, so a reply with data = [] reports null just as one without data does.
 * Unlike HomeBean's PositionInfoBean, these classes are not Serializable, so instances cannot be
 * put into an Intent as Serializable extras.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class PositionBean extends BaseModel {
    @Override
    public boolean isNull() {
        // The null test must come first; otherwise isEmpty on a null list throws
        // NullPointerException.
        return data==null||data.isEmpty();
    }

    public List<DataBean> data;

    public static class DataBean {
        public String pi_id;
        public String pi_title;
        public String pi_address_detail;
        public String pi_rabate_one;
        public String pi_rabate_two;
        public String pi_edu;
        public String pi_edu_order;
        public String pi_experience;
        public String pi_salary;
        public String pi_province;
        public String pi_city;
        public String pi_area;
        public String pi_lon;
        public String pi_lat;
        public String pi_service;
        public String pi_skill;
        public String pi_content;
        public String pi_company_id;
        public String pi_recommend;
        public String pi_verify;
        public String pi_isDel;
        public String pi_admin_id;
        public String pi_createTime;
        public String pi_rebate;
        public String pi_treatment;
        public String pi_pic_list;
        public String pi_rabate_time;
        public String pi_isOver;
        public String salaryStart;
        public String salaryEnd;
        /**
         * Nested copy of the company. It and the flat ci_ fields below are independent fields, and
         * nothing in this class keeps them in step.
         */
        public CompanyInfoBean companyInfo;
        public String isCollection;
        public String isApply;
        /**
         * picIndex, content and count exist here but not on HomeBean's posting type, so code
         * reading them works only with this class.
         */
        public String picIndex;
        public String content;
        public String count;
        public String base_order_string;
        public String dynamic_update_fileld;
        /**
         * These four are typed as string lists here, whereas RewardBean declares the same names as
         * single strings.
         */
        public List<String> picList;
        public List<String> skills;
        public List<String> services;
        public List<String> label;
        public String ci_id;
        public String ci_name;
        public String ci_address_detail;
        public String ci_content;
        public String ci_pic_list;
        public String ci_workTime;
        public String ci_scale;
        public String ci_industry;
        public String ci_treatment;
        public String ci_province;
        public String ci_city;
        public String ci_area;
        public String ci_lon;
        public String ci_lat;
        public String ci_rest;
        public String ci_admin_id;
        public String ci_recommend;
        public String ci_verify;
        public String ci_isDel;
        public String ci_createTime;


        /**
         * Same fields as HomeBean's CompanyInfoBean, declared again here without Serializable.
         */
        public static class CompanyInfoBean {
            public String ci_id;
            public String ci_name;
            public String ci_address_detail;
            public String ci_content;
            public String ci_pic_list;
            public String ci_workTime;
            public String ci_scale;
            public String ci_industry;
            public String ci_treatment;
            public String ci_province;
            public String ci_city;
            public String ci_area;
            public String ci_lon;
            public String ci_lat;
            public String ci_rest;
            public String ci_admin_id;
            public String ci_recommend;
            public String ci_verify;
            public String ci_isDel;
            public String ci_createTime;
            public String picIndex;
            public String content;
            public String base_order_string;
            public String dynamic_update_fileld;
            public List<String> picList;
            public List<String> label;
        }
    }
}
