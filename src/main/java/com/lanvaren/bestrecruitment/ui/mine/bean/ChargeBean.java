/*
 * Holds a single DataBean of String fields, and counts as empty only when that object is absent.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class ChargeBean extends BaseModel {

    public DataBean data;


    /**
     * A DataBean whose fields are all null still returns false.
     */
    @Override
    public boolean isNull() {
        return data == null ;
    }

    public static class DataBean {

        public String si_id;
        public String si_content;
        public String dynamic_update_fileld;
        public String base_order_string;
        public String si_title;
        public String si_createTime;
    }
}
