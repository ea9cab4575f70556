/*
 * Lets XApi.getApiTransformer check any response for error states before it reaches the
 * subscriber.
 */
package com.lanvaren.bestrecruitment.net;

/**
 * 接口返回数据的统一判断
 */
public interface IModel {
    boolean isNull();       //空数据

    boolean isAuthError();  //验证错误

    boolean isBizError();   //业务错误

    boolean isRepeatLogin(); //账号在其他设备登录

    String getErrorMsg();   //后台返回的错误信息
}
