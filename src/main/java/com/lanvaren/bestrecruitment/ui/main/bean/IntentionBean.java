/*
 * Response model for a list of entries. isNull tests data only for null, so an empty list counts
 * as present, unlike in PositionBean, RewardBean and SizeBean.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class IntentionBean extends BaseModel {
    @Override
    public boolean isNull() {
        return data==null;
    }

    public List<DataBean> data;

    public static class DataBean {
        public String ue_id;
        public String ue_user_id;
        public String ue_edu;
        public String ue_edu_order;
        public String ue_startTime;
        public String ue_endTime;
        public String ue_createTime;
        public String ue_content;
        public String ue_name;
        public String ue_type;
        public String base_order_string;
        public String dynamic_update_fileld;
        /**
         * Boxed flag that starts false on each new instance; nothing in this class sets it.
         */
        public Boolean isSelect = false;
    }
}
