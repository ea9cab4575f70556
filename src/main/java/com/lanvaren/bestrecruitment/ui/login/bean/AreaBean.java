/*
 * Holds a list of district records, each with its code, its name and the city_CODE of the city it
 * sits under, plus a local isSelect flag used by the district list for highlighting.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class AreaBean extends BaseModel {

    public List<DataBean> data;

    @Override
    public boolean isNull() {
        // Both a null list and an empty list count as empty, so a response with no districts is
        // treated like one without data.
        return data == null || data.isEmpty();
    }

    public static class DataBean {

        public String area_ID;
        public String area_CODE;
        public String area_NAME;
        public String city_CODE;
        public String memo;
        public String data_STATE;
        public String sort;
        public String tenant_CODE;
        public String gmt_CREATE;
        public String gmt_MODIFIED;
        public String short_NAME;

        public String lat;
        public String lng;
        public String base_order_string;
        public String dynamic_update_fileld;

        /**
         * Starts false for each new record; the list code sets it, and the adapter reads it to
         * choose the row's look.
         */
        public Boolean isSelect = false;

    }

}
