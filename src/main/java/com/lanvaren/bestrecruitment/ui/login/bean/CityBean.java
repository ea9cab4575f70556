/*
 * Holds a list of city records, each carrying its own city_CODE and the province_CODE above it,
 * plus a local isSelect flag that the city list uses to highlight one row.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class CityBean extends BaseModel {

    public List<DataBean> data;

    @Override
    public boolean isNull() {
        // A null list and an empty list both count as empty.
        return data == null || data.isEmpty();
    }

    public static class DataBean {

        public String city_ID;
        public String city_CODE;
        public String province_CODE;
        public String memo;
        public String data_STATE;
        public String sort;
        public String tenant_CODE;
        public String gmt_CREATE;
        public String gmt_MODIFIED;
        public String city_NAME;
        public String short_NAME;

        public String base_order_string;
        public String dynamic_update_fileld;
        public String lat;
        public String lng;

        /**
         * Defaults to false; the city adapter unboxes it, so it must stay non-null.
         */
        public Boolean isSelect = false;

    }
}
