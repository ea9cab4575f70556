/*
 * Holds one DataBean that groups three parts: a UserBean, a WalletBean and a list of DataListBean
 * records, each of which nests its own RsUserInfoBean. isNull looks only at data, so user, wallet
 * and dataList can each be null when it returns false, and readers must check them separately.
 * UserBean and RsUserInfoBean declare the same String fields in the same order but are distinct
 * types.
 */
package com.lanvaren.bestrecruitment.ui.mine.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.util.List;

public class UserIncomeBean extends BaseModel {

    public DataBean data;

    /**
     * Only a null data returns true; a DataBean with every part null, or with an empty dataList,
     * gives false.
     */
    @Override
    public boolean isNull() {
        return data == null ;
    }



    public static class DataBean {

        public UserBean user;
        /**
         * uw_all, uw_real and uw_integral are Strings, so any arithmetic on them needs parsing
         * first.
         */
        public WalletBean wallet;
        /**
         * Can be empty even when user and wallet are set, and nothing ties its length to the other
         * parts.
         */
        public List<DataListBean> dataList;


        /**
         * Has the same fields as RsUserInfoBean below but is a separate class, so one can't be
         * assigned to the other.
         */
        public static class UserBean {

            public String ui_phone;
            public String ui_type;
            public String ui_realName;
            public String ui_nickname;
            public String dynamic_update_fileld;
            public String isSign;
            public String ui_isReal;
            public String ui_invitation_code;
            public String ui_cardNo;
            public String ui_parId;
            public String ui_payPwd;
            public String ui_sign_day;
            public String ui_birthday;
            public String ui_work_status;
            public String ui_password;
            public String ui_token;
            public String ui_account;
            public String ui_headurl;
            public String ui_verify;
            public String ui_workTime;
            public String ui_id;
            public String eduExperienceList;
            public String ui_address;
            public String base_order_string;
            public String ui_sex;
            public String jobExperienceList;
            public String ui_idCard;
            public String ui_advantage;
            public String ui_createtime;
            public String ui_marry;
            public String workExperienceList;
        }

        public static class WalletBean {

            public String uw_id;
            public String uw_all;
            public String uw_real;
            public String uw_user_id;
            public String base_order_string;
            public String uw_integral;
            public String dynamic_update_fileld;
        }

        public static class DataListBean {

            public String cl_changeStatus;
            public String cl_content;
            public String dynamic_update_fileld;
            public String cl_changeType;
            public String cl_child_id;
            public String cl_id;
            /**
             * A nested object here, whereas the same-named field in AdvanceBean and in
             * UserSignBean's DataBean is a String, so those records are not interchangeable with
             * these.
             */
            public RsUserInfoBean rsUserInfo;
            public String cl_user_id;
            public String cl_createTime;
            /**
             * cl_price is a String, kept unparsed here, like cl_priceType and cl_changeType.
             */
            public String cl_price;
            public String base_order_string;
            public String cl_verify;
            public String cl_priceType;

            /**
             * May be null on any record, independently of the top-level user.
             */
            public static class RsUserInfoBean {

                public String ui_phone;
                public String ui_type;
                public String ui_realName;
                public String ui_nickname;
                public String dynamic_update_fileld;
                public String isSign;
                public String ui_isReal;
                public String ui_invitation_code;
                public String ui_cardNo;
                public String ui_parId;
                public String ui_payPwd;
                public String ui_sign_day;
                public String ui_birthday;
                public String ui_work_status;
                public String ui_password;
                public String ui_token;
                public String ui_account;
                public String ui_headurl;
                public String ui_verify;
                public String ui_workTime;
                public String ui_id;
                public String eduExperienceList;
                public String ui_address;
                public String base_order_string;
                public String ui_sex;
                public String jobExperienceList;
                public String ui_idCard;
                public String ui_advantage;
                public String ui_createtime;
                public String ui_marry;
                public String workExperienceList;
            }
        }
    }
}
