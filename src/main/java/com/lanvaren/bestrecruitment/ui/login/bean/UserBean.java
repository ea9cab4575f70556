/*
 * Holds a full user record: account and identity strings, plus three lists of experience entries.
 * The outer class, DataBean and each list element class implement Serializable, so the record can
 * be written through Java serialization as a whole.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the wrapper can be serialized along with its data field.
 */
public class UserBean extends BaseModel implements Serializable {

    public DataBean data;

    /**
     * Only the data reference is checked; empty experience lists or null profile fields do not
     * make the reply empty.
     */
    @Override
    public boolean isNull() {
        return data == null;
    }

    /**
     * Serializable so that the record alone, or inside UserBean, can be serialized; every field is
     * a String or a List of the nested Serializable classes below.
     */
    public static class DataBean implements Serializable{
        public static final String TAG = "UserBean";
        /**
         * A fixed serialVersionUID keeps the ID check from rejecting previously serialized records
         * after fields are added or removed, though the fields themselves must still match for
         * them to load in full.
         */
        private static final long serialVersionUID = 1L;

        public String ui_id;
        public String ui_nickname;
        public String ui_phone;
        public String ui_headurl;
        public String ui_password;
        public String ui_type;
        public String ui_isReal;
        public String ui_realName;
        public String ui_idCard;
        public String ui_address;
        public String ui_sex;
        public String ui_marry;
        public String ui_birthday;
        public String ui_work_status;
        public String ui_account;
        public String ui_cardNo;
        public String type;
        public String ui_verify;
        public String ui_token;
        public String ui_workTime;
        public String ui_advantage;
        public String ui_invitation_code;
        public String ui_parId;
        public String ui_createtime;
        public String ui_payPwd;
        public String base_order_string;
        public String dynamic_update_fileld;
        public String isSign;
        public String ui_sign_day;
        public String ui_reason;
        /**
         * These three lists hold element classes with identical field sets but distinct types;
         * each must be Serializable, or serializing a DataBean with a non-empty list throws
         * NotSerializableException.
         */
        public List<WorkExperienceListBean> workExperienceList;
        public List<EduExperienceListBean> eduExperienceList;
        public List<JobExperienceListBean> jobExperienceList;

        /**
         * One work-history entry; ue_startTime and ue_endTime are plain strings, so ordering or
         * range checks fall to the caller.
         */
        public static class WorkExperienceListBean implements Serializable {

            public String ue_id;
            public String ue_user_id;
            public String ue_name;
            public String ue_edu;
            public String ue_content;
            public String ue_type;
            public String ue_startTime;
            public String ue_endTime;
            public String ue_createTime;
            public String base_order_string;
            public String dynamic_update_fileld;
            public String ue_edu_order;
        }

        /**
         * One education entry, with the same fields as the work entry; ue_edu_order is a string,
         * so sorting by it compares text unless the caller parses it.
         */
        public static class EduExperienceListBean implements Serializable {

            public String ue_id;
            public String ue_user_id;
            public String ue_name;
            public String ue_edu;
            public String ue_content;
            public String ue_type;
            public String ue_startTime;
            public String ue_endTime;
            public String ue_createTime;
            public String base_order_string;
            public String dynamic_update_fileld;
            public String ue_edu_order;
        }

        /**
         * One job entry with the same field set, kept as its own Serializable class so that it can
         * travel inside DataBean.
         */
        public static class JobExperienceListBean implements Serializable {
            public String ue_id;
            public String ue_user_id;
            public String ue_name;
            public String ue_edu;
            public String ue_content;
            public String ue_type;
            public String ue_startTime;
            public String ue_endTime;
            public String ue_createTime;
            public String base_order_string;
            public String dynamic_update_fileld;
            public String ue_edu_order;

        }
    }
}
