/*
 * Supplies the OkHttp settings XApi reads when it builds a client, plus the global error hook
 * ApiSubscriber calls first.
 */
package com.lanvaren.bestrecruitment.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求的公共配置
 */
public interface NetProvider {
    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    /**
     * Zero or less falls back to ten seconds in XApi.
     */
    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    boolean configLogEnable();

    boolean handleError(NetError error);

    RequestHandler configHandler();

    boolean dispatchProgressEnable();
}
