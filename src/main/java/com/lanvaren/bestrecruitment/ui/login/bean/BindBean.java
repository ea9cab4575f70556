/*
 * Holds the reply to a bind request: a type string and the user record it refers to.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class BindBean extends BaseModel {


    public DataBean data;

    @Override
    public boolean isNull() {
        return data == null;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BindBean.
     */
    public class DataBean {

        public String type;
        public UserBean.DataBean user;

    }
}
