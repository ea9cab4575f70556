/*
 * Holds a list of iis_ records, each with an iis_iif_id string field and an isSelect flag. isNull
 * returns true when the list is null or empty.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class IndustryInfoSecondBean extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String base_order_string;
        public String iis_name;
        public String iis_createTime;
        public String iis_iif_id;
        public String iis_status;
        public String dynamic_update_fileld;
        public String iis_id;
        /**
         * Starts false for every new record, so none is selected until code sets it; a null value
         * would throw when unboxed.
         */
        public Boolean isSelect = false;
    }

    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }
}
