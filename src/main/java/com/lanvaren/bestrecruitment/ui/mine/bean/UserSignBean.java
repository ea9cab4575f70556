/*
 * Wraps a DataBeanX that carries String summary fields, one RoleBean and an inner list also named
 * data, so reaching the records means going through data.data. isNull checks only the outer
 * object, so an inner list that is null or empty still gives false.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class UserSignBean extends BaseModel {

    /**
     * The data field is declared after this method, which Java allows because a method can use any
     * field of its class.
     */
    @Override
    public boolean isNull() {
        return data == null ;
    }

    public  DataBeanX data;


    public static class DataBeanX {

        public String jf;
        public String signDay;
        public String isSign;
        public String userId;
        public RoleBean role;
        public List<DataBean> data;

        public static class RoleBean {

            public String sr_id;
            public String sr_three;
            public String sr_other;
            public String sr_two;
            public String sr_one;
            public String base_order_string;
            public String dynamic_update_fileld;
            public String sr_five;
            public String sr_four;
            public String sr_seven;
            public String sr_six;
        }

        /**
         * Has the same cl_ fields as AdvanceBean's DataBean, with rsUserInfo again a String.
         */
        public static class DataBean {

            public String cl_changeStatus;
            public String cl_content;
            public String dynamic_update_fileld;
            public String cl_changeType;
            public String cl_child_id;
            public String cl_id;
            public String rsUserInfo;
            public String cl_user_id;
            public String cl_createTime;
            public String cl_price;
            public String base_order_string;
            public String cl_verify;
            public String cl_priceType;
        }
    }
}
