/*
 * Response model for a list of postings, each of which can be marked selected. isNull is true for
 * a null or an empty list, so an empty reply behaves like no reply.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class RewardBean extends BaseModel {
    @Override
    public boolean isNull() {
        return data==null||data.isEmpty();
    }

    public List<DataBean> data;

    public static class DataBean {
        /**
         * Boxed flag that starts false on every new instance; nothing in this class changes it.
         */
        public Boolean isSelect = false;

        public String pi_id;
        public String pi_title;
        public String pi_address_detail;
        public String pi_rabate_one;
        public String pi_rabate_two;
        public String pi_edu;
        public String pi_edu_order;
        public String pi_experience;
        /**
         * pi_job appears here but in neither PositionBean nor HomeBean's posting type.
         */
        public String pi_job;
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
         * picList, skills, services, label and companyInfo are plain strings here, not lists or a
         * nested object as in PositionBean, so any reader gets the raw string value.
         */
        public String picList;
        public String skills;
        public String services;
        public String label;
        public String companyInfo;
        public String isCollection;
        public String isApply;
        public String base_order_string;
        public String dynamic_update_fileld;
    }
}
