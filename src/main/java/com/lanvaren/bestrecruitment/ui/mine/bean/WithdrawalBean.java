/*
 * Holds one DataBean with two String fields.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.io.Serializable;

public class WithdrawalBean extends BaseModel implements Serializable{

    public DataBean data;


    /**
     * Serializable too, so data does not stop Java serialization of the outer object.
     */
    public static class DataBean implements Serializable{

        public String nowDay;
        public String afterDay;
    }

}
