/*
 * Wraps one DataBean holding two strings, invite and inviteX. isNull checks only that the object
 * exists, not its fields.
 */
package com.lanvaren.bestrecruitment.ui.home.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class InviteCountBean extends BaseModel {

    public DataBean data;

    @Override
    public boolean isNull() {
        return data == null;
    }

    public static class DataBean {
        public String invite;
        public String inviteX;
    }
}
