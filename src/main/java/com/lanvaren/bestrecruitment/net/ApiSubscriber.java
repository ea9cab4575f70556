/*
 * Subscriber base for API calls. onError folds any failure into a NetError and passes it first to
 * the registered provider, then to onFail.
 */
package com.lanvaren.bestrecruitment.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.UnknownHostException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 请求结果的订阅者，把各种异常转换成 NetError 交给 onFail
 */
public abstract class ApiSubscriber<T extends IModel> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        // Errors from XApi.getApiTransformer are already NetErrors and keep their type.
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException) {
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        // A true return means the provider consumed the error, and onFail is skipped.
        if (XApi.getCommonProvider().handleError(error)) {
            return;
        }
        onFail(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
