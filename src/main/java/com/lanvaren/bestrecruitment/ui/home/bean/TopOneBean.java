/*
 * Combines a list of positions with a separate list of map points, each point holding a company
 * name, an id, and lon and lat as strings. Both lists start as empty ArrayLists, so a freshly
 * built instance never has them null, though anything that assigns these public fields can replace
 * them with null. isNull looks only at data.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TopOneBean extends BaseModel {
    /**
     * Starts empty rather than null; if it is replaced with null, isNull still returns true,
     * because it checks for null before calling isEmpty.
     */
    public List<DataBean> data = new ArrayList<>();
    /**
     * isNull never checks this list: with an empty data list and, for example, three points,
     * isNull still returns true.
     */
    public List<Point> point = new ArrayList<>();

    /**
     * Coordinates are strings; using lon and lat as numbers needs a parse that copes with null or
     * malformed text.
     */
    public static class Point {
        public String ciName;
        public String ciId;
        public String lon;
        public String lat;
    }

    public static class DataBean {
        public String base_order_string;
        public String pi_rabate_two;
        public String pi_city;
        public String pi_isDel;
        public String pi_lon;
        public String pi_pic_list;
        public String pi_isOver;
        public String pi_edu_order;
        public String pi_admin_id;
        public String pi_createTime;
        public String pi_area;
        public String pi_experience;
        public String pi_edu;
        public String pi_recommend;
        public String dynamic_update_fileld;
        public String pi_address_detail;
        public String pi_lat;
        public String pi_service;
        public String pi_rabate_one;
        public String pi_rabate_time;
        public String pi_verify;
        public String pi_province;
        public String pi_rebate;
        public String pi_salary;
        public String pi_treatment;
        public String isApply;//是否已申请
        public String isCollection;//是否已收藏
        public String pi_content;
        public String pi_skill;
        public String pi_company_id;
        public String pi_title;
        public String pi_id;
        public List<String> label;
        public List<String> picList;

        public String salaryStart;//薪资开始范围
        public String salaryEnd;//薪资结束范围
        public CompanyInfoBean companyInfo;
        public List<String> services;
        public List<String> skills;

        /**
         * Same fields as CompanyDetailsBean.DataBean, but unlike JobDescriptionBean's copy this
         * one is not Serializable.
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
