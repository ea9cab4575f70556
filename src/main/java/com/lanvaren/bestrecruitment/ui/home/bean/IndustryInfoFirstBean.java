/*
 * Holds a list of iif_ records, each carrying an isSelect flag that starts false. isNull returns
 * true when the list is null or empty.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class IndustryInfoFirstBean extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String base_order_string;
        public String iif_createTime;
        public String iif_id;
        public String iif_name;
        public String iif_status;
        public String dynamic_update_fileld;
        public String iif_short_name;

        //响应状态
        public Boolean isSelect = false;


    }

    @Override
    public boolean isNull() {
        return data == null || data.isEmpty();
    }
}
