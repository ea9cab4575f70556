/*
 * Response model whose payload holds five string fields plus a user info object reused from
 * UserBean.DataBean. isNull tests only whether data is null, and both levels are Serializable.
 */
package com.lanvaren.bestrecruitment.ui.main.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;

import java.io.Serializable;

public class MineBean extends BaseModel implements Serializable {
    @Override
    public boolean isNull() {
        return data==null;
    }

    public DataBean data;

    public static class DataBean implements Serializable {
        public String history;
        public String apply;
        public String interview;
        public String redPoint;
        public String collection;
        public UserBean.DataBean userInfo;

    }
}
