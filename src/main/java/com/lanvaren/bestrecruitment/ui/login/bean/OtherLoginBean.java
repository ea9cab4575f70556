/*
 * Holds a login reply whose data reuses UserBean.DataBean; unlike the other beans here it does not
 * override isNull.
 */
package com.lanvaren.bestrecruitment.ui.login.bean;

import com.lanvaren.bestrecruitment.base.BaseModel;

public class OtherLoginBean extends BaseModel {

    public UserBean.DataBean data;
    public String login_type;
    public String openid;
    public String type;


}
