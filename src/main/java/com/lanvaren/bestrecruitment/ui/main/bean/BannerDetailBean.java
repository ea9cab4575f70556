/*
 * Holds one banner's detail response, with the banner fields as strings; isNull reports a missing
 * payload only when data is null.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class BannerDetailBean extends BaseModel {
    @Override
    public boolean isNull() {
        return data==null;
    }

    public DataBean data;

    public static class DataBean {
        public String bi_content;
        public String bi_createTime;
        public String bi_id;
        public String bi_pic;
        public String base_order_string;
        public String dynamic_update_fileld;

    }
}
