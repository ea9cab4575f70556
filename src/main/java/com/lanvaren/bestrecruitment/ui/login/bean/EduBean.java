/*
 * Holds a list of option records, each with an id, content, explanation, type and status, all kept
 * as strings.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class EduBean extends BaseModel {


    public List<DataBean> data;

    @Override
    public boolean isNull() {
        // Treats a null list and an empty list alike, so a reply with no options is reported as
        // empty.
        return data == null || data.isEmpty();
    }

    public static class DataBean {

        public String ri_id;
        public String ri_content;
        public String ri_explain;
        public String ri_type;
        public String ri_status;
        public String ri_createTime;
        public String base_order_string;
        public String dynamic_update_fileld;



    }
}
