/*
 * Base for the app's activities. onCreate sets the shared base_activity layout and finds its title
 * bar and content container. It then inflates the subclass layout into that container, binds
 * ButterKnife and sizes the title bar's top strip to the status bar. Finally it restores the
 * cached user and calls the subclass hooks initData, initView and addListener, in that order.
 * onDestroy releases the EventBus registration, view bindings and compositeDisposable. showDError
 * turns a NetError into text or a toast, and on a repeat-login error it logs the user out and
 * opens the login screen.
 */
package com.lanvaren.bestrecruitment.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.event.FinishEvent;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XDroidConf;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.utils.StatusBar;
import com.lanvaren.bestrecruitment.utils.StatusNavUtils;
import com.lanvaren.bestrecruitment.utils.StreamUtil;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected BaseActivity mContext;
    protected ViewGroup mRootView;
    protected LinearLayout mContentRootView;
    protected TitleBar mTitleBar;
    private Unbinder mUnBinder;
    private RxPermissions rxPermissions;
    /**
     * Created in onCreate and disposed in onDestroy, so subscriptions added to it end with the
     * activity; it is null before onCreate.
     */
    public CompositeDisposable compositeDisposable;

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void addListener();

    protected abstract int getLayoutId();

    /**
     * Return false to hide the title bar; the bar passed in has already had setActivity called on
     * it.
     */
    protected abstract boolean buildTitle(TitleBar mTitleBar);

    protected abstract int getActivityBg();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity);
        StatusNavUtils.setStatusBarColor(this, 0);
        // Must be set before basicInitialize, because basicFindViews passes mContext to
        // StatusBar.StatusBarDarkMode.
        mContext = this;
        compositeDisposable = new CompositeDisposable();
        // Runs after setContentView so the base views exist, and before ButterKnife.bind so
        // bindings can reach views inflated from getLayoutId().
        basicInitialize();
        mUnBinder = ButterKnife.bind(this);

        // mTitleBar is used here without the null check that buildTitle makes, so the base layout
        // must contain titleBar. If the platform's status_bar_height dimen is not found, the top
        // strip gets a MATCH_PARENT height instead.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            // 标题栏顶部占位高度设为状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            } else {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            ViewGroup.LayoutParams layoutParams = mTitleBar.getTopView().getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mTitleBar.getTopView().setLayoutParams(layoutParams);
        }

        // The cache key is the cache directory path with "UserBean" appended directly, so a cache
        // dir of /x/cache gives /x/cacheUserBean; MyApplication.save writes to the same path.
        if (MyApplication.CurrentUser == null){
            MyApplication.CurrentUser = (UserBean.DataBean) StreamUtil.restoreObject(MyApplication.getCacheFile() + "UserBean");
        }
        // The subclass hooks run last, after the views are bound and CurrentUser is restored.
        initData(savedInstanceState);
        initView();
        addListener();

    }

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit and leaves the window's other flags as
     * they were.
     */
    public void setTranslucentStatus(boolean statusbarsetting) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (statusbarsetting) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS; // 透明状态栏
        } else {
            winParams.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setAttributes(winParams);
    }

    /**
     * 基本布局控件(mTitleBar,mContentRootView)的初始化
     */
    private void basicInitialize() {
        basicFindViews();
        basicSetting();
    }

    /**
     * 用于初始化设置
     */
    private void basicSetting() {
        buildTitle();
        addContent();
    }

    private void addContent() {
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips inflation and leaves the content container empty below
        // the title bar.
        if (layoutId <= 0) {
            return;
        }
        // attachToRoot is true, so the subclass layout becomes a child of mContentRootView.
        LayoutInflater.from(this).inflate(layoutId, mContentRootView, true);
    }

    /**
     * 对标题栏进行设置
     */
    private void buildTitle() {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setActivity(this);
        // The back-image click handler below is enabled even when the bar has been hidden here.
        if (!buildTitle(mTitleBar)) {
            mTitleBar.setVisibility(View.GONE);
        }
        mTitleBar.enableLeftImageBackOnClick();
    }


    private void basicFindViews() {
        mRootView = findViewById(R.id.rootView_baseActivity);
        mContentRootView = findViewById(R.id.content);
        mTitleBar = findViewById(R.id.titleBar);

        // getActivityBg must return a valid resource id, and base_activity must contain
        // rootView_baseActivity, or this call fails.
        mRootView.setBackgroundResource(getActivityBg());

        StatusBar.StatusBarDarkMode(mContext);
    }



    @Override
    protected void onDestroy() {
        // The check lets subclasses that never register with EventBus share this cleanup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Disposes every subscription that subclasses added; a disposed CompositeDisposable also
        // disposes anything added to it later.
        compositeDisposable.dispose();
        // The fields are nulled before super.onDestroy, so a subclass reading them after this
        // point gets null.
        mRootView = null;
        mContentRootView = null;
        mTitleBar = null;
        mContext = null;
        rxPermissions = null;
        super.onDestroy();
    }




    /**
     * Builds a new RxPermissions on every call and overwrites the field, with logging switched on
     * or off by XDroidConf.DEV.
     */
    public RxPermissions getRxPermissions() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(XDroidConf.DEV);
        return rxPermissions;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When some view has focus, a touch that reaches the activity hides the soft keyboard and
        // returns the hide result without calling super.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 增加错误类型提示
     */
    public void showDError(NetError e, TextView emptyViewNoData) {
        /**
         * 0 = 数据解析异常, 1 = 网络无连接  , 2 = 服务器异常,
         * 3 = 服务器（业务异常）数据为空,  4 = 服务器（业务异常）
         */
        if (e != null) {
            // A null error or a type with no case does nothing. Otherwise the message goes into
            // the TextView when one is given, and into a toast when it is null.
            switch (e.getType()) {
                case NetError.ParseError:
                    if (emptyViewNoData != null) {
                        emptyViewNoData.setText("数据解析异常");
                    } else
                        ToastUtils.showToast("数据解析异常");
                    break;
                case NetError.NoConnectError:
                    if (emptyViewNoData != null) {
                        emptyViewNoData.setText("网络无连接");
                    } else
                        ToastUtils.showToast("网络无连接");
                    break;
                // The "" + prefix turns a null message into the text "null"; the same holds for
                // OtherError below.
                case NetError.AuthError:
                    if (emptyViewNoData != null) {
                        emptyViewNoData.setText("" + e.getMessage());
                    } else
                        ToastUtils.showToast("" + e.getMessage());
                    break;
                case NetError.NoDataError:
                    if (emptyViewNoData != null) {
                        emptyViewNoData.setText("数据为空");
                    } else
                        ToastUtils.showToast("数据为空");
                    break;
                case NetError.BusinessError:
                    if (emptyViewNoData != null) {
                        emptyViewNoData.setText("业务异常");
                    } else
                        ToastUtils.showToast("业务异常");
                    break;
                case NetError.OtherError:
                    if (emptyViewNoData != null) {
                        emptyViewNoData.setText("网络异常" + e.getMessage());
                    } else
                        ToastUtils.showToast("网络异常" + e.getMessage());
                    break;
                // Always shows a toast and ignores the TextView. It clears the token, mobile,
                // password and current user and writes the null user to the cache. It then opens
                // the login screen, posts FinishEvent for other subscribers and finishes this
                // activity.
                case NetError.RepeatLoginError:
                    ToastUtils.showToast("您的账号已在其他设备登录,请重新登录");
                    SystemParams.getInstance().setToken(null);
                    MyApplication.CurrentUser = null;
                    MyApplication.save();
                    SystemParams.getInstance().setMobile(null);
                    SystemParams.getInstance().setPassword(null);
                    LoginAccountActivity.start(mContext);
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                    break;
            }
        }
    }


}
