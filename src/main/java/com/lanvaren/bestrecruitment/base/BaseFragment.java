/*
 * Base for the app's fragments, set up like the activity base. onCreateView inflates
 * base_fragment, fills its title bar and content container from the subclass and binds
 * ButterKnife. It then sizes the title bar's top strip, restores the cached user and calls
 * initData, initView and addListener. onLazyLoad is gated on two flags: mIsPrepare, set once the
 * view is built and cleared in onDestroyView, and mIsVisible, set from setUserVisibleHint. Loading
 * runs only when both are true. showDError maps a NetError to text or a toast, and on a
 * repeat-login error it logs out and finishes the host activity.
 */
package com.lanvaren.bestrecruitment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.config.SystemParams;
import com.lanvaren.bestrecruitment.event.FinishEvent;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.utils.StreamUtil;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {
    protected ViewGroup mViewGroup;
    protected LinearLayout mContentRootView;
    protected TitleBar mTitleBar;
    /**
     * Set in onAttach and used for inflation, the title bar and showDError; it is null until then.
     */
    protected Activity mActivity;
    private Unbinder mUnBinder;
    protected LinearLayout rootLayout;
    protected View mRootView;
    /**
     * Updated only in setUserVisibleHint, so onLazyLoad never runs unless that method is called
     * with true.
     */
    protected boolean  mIsVisible = false;
    /**
     * True from just after initView in onCreateView until onDestroyView.
     */
    protected boolean  mIsPrepare = false;

    protected abstract void initData(Bundle arguments);

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void addListener();

    protected abstract int setLayoutResourceId();

    protected abstract boolean buildTitle(TitleBar titleBar);

    protected abstract void onLazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.base_fragment, container, false);

        // rootLayout and mViewGroup both look up rootView_baseFragment, so they refer to the same
        // view.
        rootLayout = mRootView.findViewById(R.id.rootView_baseFragment);

        // Must run after mRootView is inflated and before ButterKnife.bind, so the bindings can
        // reach views from setLayoutResourceId().
        basicInitialize();
        mUnBinder = ButterKnife.bind(this, mRootView);
        // mTitleBar is used without a null check, so base_fragment must contain titleBar. When the
        // status_bar_height dimen is missing, the height falls back to MATCH_PARENT.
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
        if (MyApplication.CurrentUser == null){
            MyApplication.CurrentUser = (UserBean.DataBean) StreamUtil.restoreObject(MyApplication.getCacheFile() + "UserBean");
        }
        // initData receives getArguments(), which is null when no arguments were set.
        initData(getArguments());
        initView(savedInstanceState);
        // Set after initView so onLazyLoad never runs before the views exist. The call below
        // covers a fragment that was already marked visible before its view was created.
        mIsPrepare = true;
        addListener();
        onVisibleToUser();

        return mRootView;
    }

    private void basicInitialize() {
        basicFindViews();
        basicSetting();
    }

    private void basicSetting() {
        buildTitle();
        addContent();
    }

    private void addContent() {
        int layoutId = setLayoutResourceId();
        if (layoutId <= 0) {
            return;
        }
        LayoutInflater.from(mActivity).inflate(layoutId, mContentRootView, true);
    }

    /**
     * 对标题栏进行设置
     */
    private void buildTitle() {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setActivity(mActivity);
        // Unlike the activity base, this one enables no back-click handler on the bar.
        if (!buildTitle(mTitleBar)) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    private void basicFindViews() {
        mViewGroup = mRootView.findViewById(R.id.rootView_baseFragment);
        mContentRootView = mRootView.findViewById(R.id.content_fragment);
        mTitleBar = mRootView.findViewById(R.id.titleBar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisible = isVisibleToUser;

        // A false hint only clears the flag; it does not undo a load that already ran.
        if (isVisibleToUser){
            onVisibleToUser();
        }
    }
    /**
     * Can fire more than once: each time the hint turns true while the view exists, and again
     * after the view is recreated.
     */
    protected void onVisibleToUser(){
        if (mIsPrepare && mIsVisible){
            onLazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when the subclass registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag keeps onLazyLoad from running against a destroyed view until
        // onCreateView sets it again.
        mIsPrepare = false;
        if (mUnBinder!=null){
            mUnBinder.unbind();
        }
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
            // Null errors and unlisted types are ignored. Messages go to the TextView when one is
            // given, otherwise to a toast. AuthError and OtherError include e.getMessage(), which
            // shows as "null" when the message is null.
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
                // Always shows a toast, whether or not a TextView is given. It clears the token,
                // mobile, password and current user and writes the null user to the cache. It then
                // opens login from mActivity, posts FinishEvent and finishes the host activity.
                case NetError.RepeatLoginError:
                    ToastUtils.showToast("您的账号已在其他设备登录,请重新登录");
                    SystemParams.getInstance().setToken(null);
                    SystemParams.getInstance().setMobile(null);
                    SystemParams.getInstance().setPassword(null);
                    MyApplication.CurrentUser = null;
                    MyApplication.save();
                    LoginAccountActivity.start(mActivity);
                    EventBus.getDefault().post(new FinishEvent());
                    mActivity.finish();
                    break;
            }
        }
    }

}
