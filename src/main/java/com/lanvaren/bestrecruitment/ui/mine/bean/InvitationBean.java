/*
 * Holds one DataBean that pairs a single UserBean with a list of DataListBean entries, all made of
 * String fields. Unlike most other beans in this package, it does not override isNull. Its
 * emptiness check is therefore whatever BaseModel supplies, rather than a test of data.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class InvitationBean extends BaseModel {

    public DataBean data;

    public static class DataBean {

        /**
         * A single object that may be null even when dataList has entries.
         */
        public UserBean user;
        /**
         * Each entry has only four Strings, and the list may be null or empty independently of
         * user.
         */
        public List<DataListBean> dataList;

        public static class UserBean {

            public String ui_parId;
            public String ui_cardNo;
            public String ui_idCard;
            public String ui_sex;
            public String base_order_string;
            public String ui_realName;
            public String jobExperienceList;
            public String ui_token;
            public String ui_isReal;
            public String eduExperienceList;
            public String isSign;
            public String ui_birthday;
            public String ui_createtime;
            public String ui_address;
            public String ui_password;
            public String dynamic_update_fileld;
            public String ui_marry;
            public String ui_phone;
            public String ui_nickname;
            public String ui_account;
            public String ui_payPwd;
            public String workExperienceList;
            public String ui_type;
            public String ui_verify;
            public String ui_work_status;
            public String ui_headurl;
            public String ui_invitation_code;
            public String ui_workTime;
            public String ui_id;
            public String ui_advantage;
            public String ui_sign_day;
        }

        public static class DataListBean {

            public String headUrl;
            public String nickName;
            public String uid;
            public String fl;
        }
    }
}
