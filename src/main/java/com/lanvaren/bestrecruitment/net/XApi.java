/*
 * Creates Retrofit services on OkHttp clients built from the registered NetProvider, caching one
 * per base URL and interface. It also offers two transformers to chain on every request.
 * registerProvider must run before the first get, because the client is built from the provider
 * inside get. Chained as getApiTransformer then getScheduler, the error check runs on the io
 * thread and both callbacks arrive on the main thread.
 */
package com.lanvaren.bestrecruitment.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 服务的创建与请求结果的统一转换
 */
public class XApi {
    private static final long DEFAULT_TIMEOUT_MILLS = 10 * 1000L;

    private static NetProvider sProvider;
    /**
     * Keyed by base URL followed by interface name; entries are only ever added.
     */
    private static final Map<String, Object> services = new HashMap<>();

    public static void registerProvider(NetProvider provider) {
        sProvider = provider;
    }

    public static NetProvider getCommonProvider() {
        return sProvider;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <S> S get(String baseUrl, Class<S> service) {
        String key = baseUrl + service.getName();
        S s = (S) services.get(key);
        // A client is built only on the first call for a key, so later changes in the provider's
        // answers do not reach a cached service.
        if (s == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient(sProvider))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            s = retrofit.create(service);
            services.put(key, s);
        }
        return s;
    }

    private static OkHttpClient getClient(NetProvider provider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long connect = DEFAULT_TIMEOUT_MILLS;
        long read = DEFAULT_TIMEOUT_MILLS;
        // Zero or negative values keep the 10000 ms default; for example, 0 gives a ten-second
        // connect timeout.
        if (provider.configConnectTimeoutMills() > 0) connect = provider.configConnectTimeoutMills();
        if (provider.configReadTimeoutMills() > 0) read = provider.configReadTimeoutMills();
        if (provider.configCookie() != null) builder.cookieJar(provider.configCookie());
        provider.configHttps(builder);
        for (Interceptor interceptor : provider.configInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        // Logging is added after the provider's interceptors, so it sees requests as they leave
        // them; BASIC prints only request and response lines.
        if (provider.configLogEnable()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(connect, TimeUnit.MILLISECONDS);
        builder.readTimeout(read, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /**
     * 把后台返回的错误码转换成 NetError
     */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(model -> {
            // Checked in this order, so a response flagged as both repeat login and auth error
            // becomes RepeatLoginError; a response with no flag passes through unchanged.
            if (model.isRepeatLogin()) {
                return Flowable.error(new NetError(model.getErrorMsg(), NetError.RepeatLoginError));
            } else if (model.isAuthError()) {
                return Flowable.error(new NetError(model.getErrorMsg(), NetError.AuthError));
            } else if (model.isBizError()) {
                return Flowable.error(new NetError(model.getErrorMsg(), NetError.BusinessError));
            } else if (model.isNull()) {
                return Flowable.error(new NetError(model.getErrorMsg(), NetError.NoDataError));
            }
            return Flowable.just(model);
        });
    }

    /**
     * 子线程请求，主线程回调
     */
    public static <T extends IModel> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
