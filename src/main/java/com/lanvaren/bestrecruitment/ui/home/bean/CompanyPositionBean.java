/*
 * Models a list of positions, each with its own company record as a nested CompanyInfoBean and its
 * labels, pictures, services and skills as string lists. isNull returns true when the list is
 * missing or empty.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class CompanyPositionBean extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * Salary bounds are strings, so whoever reads them must parse them and cope with null or
         * non-numeric text.
         */
        public String salaryStart;
        public String base_order_string;
        public String pi_isOver;
        public String pi_lon;
        public String pi_edu_order;
        public String pi_admin_id;
        public String pi_createTime;
        public String pi_area;
        public String pi_edu;
        public String salaryEnd;
        public String dynamic_update_fileld;
        public String isCollection;
        public String pi_job;
        /**
         * Each position holds its own companyInfo reference, which stays null unless something
         * sets it, so check it before reading company fields.
         */
        public CompanyInfoBean companyInfo;
        public String pi_rabate_two;
        public String pi_city;
        public String pi_experience;
        public String pi_rabate_time;
        public String pi_isDel;
        public String pi_recommend;
        public String pi_salary;
        public String pi_address_detail;
        public String pi_lat;
        public String pi_company_id;
        public String pi_skill;
        public String pi_service;
        public String pi_rebate;
        public String pi_content;
        public String pi_title;
        public String pi_treatment;
        public String isApply;//是否已申请
        public String pi_rabate_one;
        public String pi_province;
        public String pi_id;
        public String pi_pic_list;
        public String pi_verify;//是否认证
        /**
         * These four lists default to null, not empty, when nothing sets them; iterate only after
         * a null check.
         */
        public List<String> label;
        public List<String> picList;

        public List<String> services;
        public List<String> skills;

        /**
         * Same fields as CompanyDetailsBean.DataBean and the company beans in JobDescriptionBean
         * and TopOneBean, but declared separately in each, so a change to one shape has to be
         * copied to the others by hand.
         */
        public static class CompanyInfoBean {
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
            public List<String> label;
            public List<String> picList;

        }
    }

    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }
}
