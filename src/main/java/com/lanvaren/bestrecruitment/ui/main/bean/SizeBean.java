/*
 * Response model for a list of ri_ entries, each with a selection flag that starts false. isNull
 * is true for a null or empty list and tests null first, so isEmpty never runs on null.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class SizeBean extends BaseModel {
    @Override
    public boolean isNull() {
        return data==null||data.isEmpty();
    }

    public List<DataBean> data;

    public static class DataBean {

        public Boolean isSelect = false;

        public String ri_id;
        public String ri_type;
        public String ri_status;
        public String ri_content;
        public String ri_explain;
        public String ri_createTime;
        public String base_order_string;
        public String dynamic_update_fileld;

    }
}
