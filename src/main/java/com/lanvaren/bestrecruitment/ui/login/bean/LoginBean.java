/*
 * Holds a login reply: the user's profile in data, plus login_type, openid and type at the top
 * level beside it.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class LoginBean extends BaseModel {

    public DataBean data;
    /**
     * These three values live outside data, so they can be present even when isNull reports the
     * reply as empty.
     */
    public String login_type;
    public String openid;
    public String type;


    @Override
    public boolean isNull() {
        // Only data is checked; login_type, openid and type have no bearing on the result.
        return data == null;
    }

    /**
     * Each field is a String, including counts, flags and times such as ui_age, ui_weight, isChat
     * and ui_member_time, so any caller needing a number or a boolean must parse it and handle
     * null or malformed text.
     */
    public static class DataBean {

        public String ui_age_update;
        public String ui_city_update;
        public String ui_id;
        public String ui_tel;
        public String ui_password;
        public String ui_phone;
        public String ui_nickname;
        public String ui_city;
        public String ui_sign;
        public String ui_wechat;
        public String ui_headurl;
        public String ui_qq;
        public String ui_sex;
        public String ui_weight;
        public String ui_high;
        public String ui_emotion;
        public String ui_edu;
        public String ui_age;
        public String ui_expect;
        public String ui_pursuit;
        public String ui_money;
        public String ui_consume;
        public String ui_createtime;
        public String ui_payPwd;
        public String ui_update_time;
        public String base_order_string;
        public String ui_ol_id;
        public String isChat;
        public String isFollow;
        public String ui_member_time;
        public String isShowTel;
        public String ui_ismember;
        public String ui_province;
        public String ui_towards_sex;
        public String ui_login_time;
        public String ui_marry;
        public String type;
        public String ui_boold;
        public String dateOfBirth;
        public String trystInfo;
        public String ui_constellation;
        public String hide;
        public String ordinary;
        public String isShowPic;
        public String dynamic_update_fileld;
        /**
         * Stored with the rest of the profile as received; nothing in this class sets or checks
         * it.
         */
        public String ui_token;

    }
}
