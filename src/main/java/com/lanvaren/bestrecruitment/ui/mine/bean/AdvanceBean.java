/*
 * Holds a list of DataBean records, all of whose fields are Strings.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class AdvanceBean extends BaseModel {

    public List<DataBean> data;


    /**
     * True when data is null or empty: zero records gives true, one record gives false.
     */
    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }

    public static class DataBean {
        public String cl_changeStatus;
        public String cl_content;
        public String dynamic_update_fileld;
        public String cl_changeType;
        public String cl_child_id;
        public String cl_id;
        /**
         * A plain String here, unlike the nested object of the same name in UserIncomeBean's
         * DataListBean.
         */
        public String rsUserInfo;
        public String cl_user_id;
        public String cl_createTime;
        public String cl_price;
        public String base_order_string;
        public String cl_verify;
        public String cl_priceType;
    }
}
