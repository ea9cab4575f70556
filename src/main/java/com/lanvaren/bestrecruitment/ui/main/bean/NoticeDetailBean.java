/*
 * Response model for one notice's detail. It has the same ni_ fields as HomeBean's NoticeBean but
 * is a separate, non-Serializable class; isNull is true only when data is null.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class NoticeDetailBean extends BaseModel {

    @Override
    public boolean isNull() {
        return data==null;
    }

    public DataBean data;

    public static class DataBean {
        public String ni_id;
        public String ni_createTime;
        public String ni_brief;
        public String ni_content;
        public String base_order_string;
        public String dynamic_update_fileld;

    }
}
