/*
 * Models a list of position search results with the same fields as AreaSearchBean.DataBean, every
 * one typed String. isNull returns true when the list is null or empty.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class PositionSearchBean extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String base_order_string;
        public String pi_rebate;
        public String pi_isDel;
        public String pi_pic_list;
        public String pi_lon;
        public String pi_isOver;
        public String pi_province;
        public String pi_edu_order;
        public String pi_admin_id;
        public String pi_createTime;
        public String pi_rabate_one;
        public String pi_service;
        public String pi_experience;
        public String pi_company_id;
        public String pi_area;
        public String pi_id;
        public String pi_edu;
        public String dynamic_update_fileld;
        public String pi_rabate_two;
        public String pi_city;
        public String pi_rabate_time;
        public String pi_skill;
        public String pi_content;
        public String pi_recommend;//是否是推荐职位
        public String pi_address_detail;
        public String pi_lat;
        public String pi_job;
        public String isApply;//是否已申请
        public String isCollection;//是否已收藏
        public String pi_salary;//薪资范围
        public String pi_treatment;
        public String pi_verify;//是否认证
        public String pi_title;

        /**
         * The salary range comes as two strings; turning them into numbers, and handling null or
         * non-numeric text, is up to the reader.
         */
        public String salaryStart;//薪资开始范围
        public String salaryEnd;//薪资结束范围
        /**
         * These five fields are single Strings here, although other beans type the same names as
         * lists or an object, so any list use means parsing them.
         */
        public String label;
        public String companyInfo;
        public String picList;
        public String services;
        public String skills;
    }

    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }
}
