/*
 * Holds a registration reply whose only payload is the new userId.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class RegisterBean extends BaseModel {


    public DataBean data;

    @Override
    public boolean isNull() {
        // A non-null data object counts as present even when userId inside it is null.
        return data == null;
    }

    public static class DataBean {

        public String userId;
    }

}
