/*
 * Application subclass that sets up process-wide state at start-up and exposes it through static
 * members. These cover the context, the main-thread Handler, the greenDAO session, shared Glide
 * request options, the WeChat API and the logged-in user in CurrentUser. onCreate sets context
 * first, then opens the database and restores the cached user. It then initialises images, params,
 * WeChat, networking and crash reporting. save and the base activity and fragment read and write
 * the same cache file for CurrentUser.
 */
package com.lanvaren.bestrecruitment.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import com.awen.photo.FrescoImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.greendao.DaoMaster;
import com.lanvaren.bestrecruitment.greendao.DaoSession;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.NetProvider;
import com.lanvaren.bestrecruitment.net.RequestHandler;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.net.XLog;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.utils.StreamUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    public static RequestOptions options;
    public static RequestOptions optionsCircle;
    /**
     * Null until onCreate runs, so getContext and getCacheFile must not be called before then.
     */
    private static Context context;
    private static Handler mHandler;

    public static IWXAPI api;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static DaoSession daoSession;//数据库实例

    /**
     * Set to true at the end of onCreate; the user restore in onCreate runs only while it is
     * false.
     */
    public static boolean startFrist; //判断是否已启动
    public static UserBean.DataBean CurrentUser;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns an empty string, not null, when no user is loaded.
     */
    public static String getCurrentUserId() {
        if (CurrentUser != null)
            return CurrentUser.ui_id;
        return "";
    }

    public static Handler getMainHandler() {
        return mHandler;
    }

    /**
     * @return 缓存文件夹路径
     */
    public static String getCacheFile() {
        // No trailing separator is added, so a caller appending "UserBean" gets a path next to the
        // cache directory: /x/cache becomes /x/cacheUserBean.
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * Synchronized so two threads cannot save at once. It writes whatever CurrentUser holds,
     * including null after a repeat-login logout.
     */
    public static synchronized void save() {
        StreamUtil.saveObject(MyApplication.getCacheFile() + "UserBean", CurrentUser);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        XLog.e("MyApplication", "-------------onCreate-start" + System.currentTimeMillis());
        // Must be set before the user restore below, which reaches it through getCacheFile.
        context = this;
        initGreenDao();

        if (CurrentUser == null && !startFrist) {
            CurrentUser = (UserBean.DataBean) StreamUtil.restoreObject(getCacheFile() + "UserBean");
        }

        // Created on the main thread during onCreate, so getMainHandler posts to the main looper.
        mHandler = new Handler();

        //初始化图片加载库FrescoImageLoader
        FrescoImageLoader.init(MyApplication.getContext());

        SystemParams.init(MyApplication.getContext());

        regToWx();

        // options uses the launcher icon as its placeholder and optionsCircle uses a default icon.
        // Both center-crop and cache original and transformed images on disk.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        optionsCircle = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        // On API 24 and above, this replaces the VM policy with one that has no checks enabled.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        // The provider adds no interceptors, HTTPS settings, cookie jar or request handler. It
        // returns 0 for both timeouts, turns logging on, disables progress dispatch and returns
        // false from handleError.
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

        });

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Marks start-up as done, so the restore check above is skipped if onCreate logic runs
        // again in this process.
        startFrist = true;

        XLog.e("MyApplication", "-------------onCreate-end" + System.currentTimeMillis());
    }

    /**
     * Creates the WeChat API for WX_APP_ID and registers the app. It also registers a receiver
     * that repeats the registration whenever WeChat sends its refresh broadcast.
     */
    private void regToWx() {
        // 通过WXAPIFactory方法创建api接口
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // 将该app注册到微信
        api.registerApp(WX_APP_ID);

        //广播注册到微信中
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    /**
     * 配置greenDao
     */
    private void initGreenDao() {
        // DevOpenHelper opens or creates Recruitment.db; in greenDAO it drops and recreates all
        // tables when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "Recruitment.db");
        SQLiteDatabase db = helper.getWritableDatabase();

        // The session is kept in a static field and served by getDaoSession; it is null before
        // onCreate.
        daoSession = new DaoMaster(db).newSession();
    }

}
