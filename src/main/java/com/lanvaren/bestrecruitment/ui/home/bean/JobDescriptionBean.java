/*
 * Describes one position in full: its own fields, a nested company record, and string lists for
 * labels, pictures, services and skills. Unlike the other position beans here, the outer class and
 * both nested classes implement Serializable, so the whole object graph can go through Java
 * serialization as one unit.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No class here declares serialVersionUID, so the JVM derives one from the class shape; adding or
 * removing a field makes data serialized earlier fail to read back with InvalidClassException. If
 * BaseModel itself is not Serializable, its fields are skipped on write, and on read it is rebuilt
 * through its no-arg constructor.
 */
public class JobDescriptionBean extends BaseModel implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String base_order_string;
        public String pi_rabate_two;
        public String pi_city;
        public String pi_isDel;
        public String pi_lon;
        public String pi_pic_list;
        public String pi_rabate_time;
        public String pi_edu_order;
        public String pi_admin_id;
        public String pi_isOver;
        public String pi_createTime;
        public String pi_area;
        public String pi_experience;
        public String pi_edu;
        public String pi_recommend;
        public String dynamic_update_fileld;
        public String pi_address_detail;
        public String pi_lat;
        public String pi_job;
        public String pi_service;
        public String pi_rabate_one;
        public String pi_verify;
        public String pi_province;
        public String pi_rebate;
        public String pi_treatment;
        public String isApply;
        public String pi_content;
        public String pi_skill;
        public String pi_company_id;
        public String pi_title;
        public String pi_id;
        /**
         * These are declared as the List interface, so serialization works only if the list
         * objects actually stored here are serializable, as ArrayList is.
         */
        public List<String> label;
        public List<String> picList;
        public String pi_salary;//薪资范围
        public String isCollection;//是否收藏
        public String salaryStart;//薪资开始范围
        public String salaryEnd;//薪资结束范围
        /**
         * The nested type must stay Serializable; otherwise writing the outer bean throws
         * NotSerializableException.
         */
        public CompanyInfoBean companyInfo;
        public List<String> services;
        public List<String> skills;

        public static class CompanyInfoBean implements Serializable {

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

    /**
     * Checks only that data is present; a description object with every field null still counts as
     * non-null.
     */
    @Override
    public boolean isNull() {
        return data == null;
    }
}
