/*
 * Holds the response for an agreement text: a single DataBean with its title, content and creation
 * time.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

/**
 * 协议内容
 */
public class AgreementBean extends BaseModel {


    public DataBean data;


    /**
     * Only a missing data object counts as empty; a DataBean whose fields are all null still
     * passes.
     */
    @Override
    public boolean isNull() {
        return data == null;
    }

    public static class DataBean {

        public String si_content;
        public String si_createTime;
        public String si_title;
        public String si_id;
        public String base_order_string;
        public String dynamic_update_fileld;

    }
}
