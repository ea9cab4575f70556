/*
 * Models the home screen reply that HomeFragment loads and spreads over its widgets: banner
 * pictures feed the carousel, notice briefs feed the scrolling text, menu items fill the top grid
 * and position infos fill the list. isNull looks only at data, so a payload whose lists are empty
 * or null still counts as present. Every class in the tree implements Serializable because the
 * fragment passes the whole bean as an Intent extra, and Java serialization fails at runtime on
 * any reachable field whose class is not serializable.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeBean extends BaseModel implements Serializable {
    @Override
    public boolean isNull() {
        return data==null;
    }

    public DataBean data;



    /**
     * The four lists the fragment reads. It loops over notice and banner without null checks, so
     * both must be non-null once data is set.
     */
    public static class DataBean implements Serializable {
        public List<BannerBean> banner;
        public List<MenuBean> menu;
        public List<NoticeBean> notice;
        public List<PositionInfoBean> positionInfo;


        /**
         * One menu entry. The fragment reads only im_title, which it passes to the screen chosen
         * by the item's position in the grid.
         */
        public static class MenuBean implements Serializable {
            public String im_id;
            public String im_title;
            public String im_pic;
            public String im_point;
            public String im_content;
            public String base_order_string;
            public String dynamic_update_fileld;

        }

        /**
         * The carousel loads bi_pic as the image URL through Glide, and a page click sends bi_id
         * to the banner detail screen.
         */
        public static class BannerBean implements Serializable {
            public String bi_id;
            public String bi_createTime;
            public String bi_pic;
            public String bi_content;
            public String base_order_string;
            public String dynamic_update_fileld;

        }

        /**
         * ni_brief supplies one line of the marquee, and the lines scroll in the order of this
         * list.
         */
        public static class NoticeBean implements Serializable {
            public String ni_id;
            public String ni_createTime;
            public String ni_brief;
            public String ni_content;
            public String base_order_string;
            public String dynamic_update_fileld;


        }

        /**
         * One job posting. Tapping its list row sends pi_id to the job description screen.
         */
        public static class PositionInfoBean implements Serializable {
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
            public CompanyInfoBean companyInfo;
            public String isCollection;
            public String isApply;
            public List<String> picList;
            public List<String> skills;
            public List<String> services;
            public List<String> label;
            public String base_order_string;
            public String dynamic_update_fileld;


            public static class CompanyInfoBean implements Serializable {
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
                public String base_order_string;
                public String dynamic_update_fileld;
                public String picIndex;
                public String content;
                public List<String> picList;
                public List<String> label;

            }
        }
    }


}
