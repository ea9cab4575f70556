/*
 * Holds a response with a coordinate pair and a list of entries whose mode, type, amount and time
 * all arrive as strings, plus a local selection flag that defaults to false.
 */
package com.lanvaren.bestrecruitment;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class EarningsHistoryBean extends BaseModel {

    public Double lon;
    public Double lat;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String bi_mode;
        public String bi_type;
        public String bi_money;
        public String bi_addtime;
        public Boolean isSelect = false;
    }
}
