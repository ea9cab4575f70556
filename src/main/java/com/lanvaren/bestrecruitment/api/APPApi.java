/*
 * Returns the HTTP service for the base URL; XApi caches it per URL and interface, so repeated
 * calls share one instance.
 */
package com.lanvaren.bestrecruitment.api;

import com.lanvaren.bestrecruitment.base.Constant;
import com.lanvaren.bestrecruitment.net.XApi;

/**
 * 接口服务入口；系统属性 bestrecruitment.baseUrl 可把服务地址指向别处（如本机的测试服务器）
 */
public class APPApi {

    public static APPService getHttpService() {
        return XApi.get(System.getProperty("bestrecruitment.baseUrl", Constant.BASE_URL), APPService.class);
    }
}
