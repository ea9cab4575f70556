/*
 * Holds a list of province records with codes, names and coordinates, plus a local isSelect flag
 * that the province list uses to mark the chosen row.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class ProvinceBean extends BaseModel {


    public List<DataBean> data;

    @Override
    public boolean isNull() {
        // Treats both a null list and an empty list as empty.
        return data == null || data.isEmpty();
    }

    public static class DataBean {

        public String province_ID;
        public String province_CODE;
        public String province_NAME;
        public String memo;
        public String data_STATE;
        public String sort;
        public String tenant_CODE;
        public String gmt_CREATE;
        public String gmt_MODIFIED;
        public String base_order_string;
        public String dynamic_update_fileld;
        public String lat;
        public String lng;
        /**
         * The province adapter shows this field rather than province_NAME.
         */
        public String short_NAME;

        /**
         * Defaults to false for each record; it must stay non-null, because the adapter unboxes
         * it.
         */
        public Boolean isSelect = false;
    }
}
