/*
 * Shows the user's daily sign-in state and rewards, and lets them sign in once a day. initView
 * sizes the top spacer and attaches the record list with its empty view. initData calls getData,
 * whose response fills the per-day reward labels, the streak count, the point total and the sign
 * button, and stores isSignStr and jifen. A tap on the sign button reads isSignStr to choose
 * between reloading, refusing and calling saveUserSign. saveUserSign sends jifen and on success
 * reloads through getData, so it can only run after one load has succeeded.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.mine.adapter.SignInAdapter;
import com.lanvaren.bestrecruitment.ui.mine.bean.UserSignBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.top_view_sign_in)
    View topViewSignIn;
    @BindView(R.id.bg_rl)
    RelativeLayout bgRl;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.five_tv)
    TextView fiveTv;
    @BindView(R.id.six_tv)
    TextView sixTv;
    @BindView(R.id.seven_tv)
    TextView sevenTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.sign_bt)
    Button signBt;
    /**
     * Text view inside the empty-list layout, found in initView and passed to showDError when
     * loading fails.
     */
    TextView noData;

    /**
     * Created with the activity so initView can attach it to the list and each getData response
     * can replace its rows.
     */
    SignInAdapter adapter = new SignInAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initView() {
        setTopHeight();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Inflated with no parent because the adapter takes it as the view shown while the sign
        // record list has no rows.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.no_data_home, null);
        noData = noDataView.findViewById(R.id.noDataTv);

        adapter.setEmptyView(noDataView);
    }

    void setTopHeight() {
        // Only above API 19 is the spacer given the status bar height; on older levels it keeps
        // its layout size.
        if (Build.VERSION.SDK_INT > 19) {
            // Looks up the platform's status_bar_height dimension by name; a result of 0 means it
            // was not found, and the height stays -1.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = -1;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            ViewGroup.LayoutParams layoutParams = topViewSignIn.getLayoutParams();
            layoutParams.height = statusBarHeight;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topViewSignIn.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    /**
     * Points the next sign-in will award, picked in getData's switch from the reward for the
     * current streak and sent by saveUserSign.
     */
    String jifen;
    /**
     * Null until the first successful load; "1" means today's sign-in is done, and both
     * onViewClicked and saveUserSign rely on that.
     */
    private String isSignStr;
    /**
     * Point total from the last load, kept so saveUserSign can show the new total before the
     * reload returns.
     */
    int totalPoints = 0;

    /**
     * Fetches the sign-in state for the current user; bindToLifecycle ends the subscription with
     * the activity's lifecycle, so late responses are not delivered to a finished screen.
     */
    void getData() {
        APPApi.getHttpService().getUserSign(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token,
                1, "10000")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<UserSignBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        showDError(e, noData);
                    }

                    @Override
                    public void onNext(UserSignBean bean) {
                        // Any isSign value other than "1" leaves the button ready to sign.
                        if (bean.data.isSign.equals("1")) {
                            signBt.setText("已签到");
                        } else {
                            signBt.setText("签到");
                        }
                        isSignStr = bean.data.isSign;
                        adapter.setNewData(bean.data.data);

                        oneTv.setText("+" + bean.data.role.sr_one + "积分");
                        twoTv.setText("+" + bean.data.role.sr_two + "积分");
                        threeTv.setText("+" + bean.data.role.sr_three + "积分");
                        fourTv.setText("+" + bean.data.role.sr_four + "积分");
                        fiveTv.setText("+" + bean.data.role.sr_five + "积分");
                        sixTv.setText("+" + bean.data.role.sr_six + "积分");
                        sevenTv.setText("+" + bean.data.role.sr_seven + "积分");
                        hintTv.setText("连续签到7天可额外获得" + bean.data.role.sr_other + "积分！");
                        // signDay and jf must be integer strings, because Integer.parseInt throws
                        // NumberFormatException otherwise; "03" would show as 3 days.
                        currentTv.setText("当前签到" + Integer.parseInt(bean.data.signDay) + "天");

                        totalPoints = Integer.parseInt(bean.data.jf);
                        rightTv.setText("积分:" + bean.data.jf);

                        // The streak day count picks both the next reward and the background, so a
                        // count of "3" sets jifen to sr_three. Counts "0" and "1" both award
                        // sr_one, and any value outside "0" to "7" leaves jifen and the background
                        // as they were.
                        switch (bean.data.signDay) {
                            case "0":
                                jifen = bean.data.role.sr_one;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaiyi_bg);
                                break;
                            case "1":
                                jifen = bean.data.role.sr_one;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaier_bg);
                                break;
                            case "2":
                                jifen = bean.data.role.sr_two;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaisan_bg);
                                break;
                            case "3":
                                jifen = bean.data.role.sr_three;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaisi_bg);
                                break;
                            case "4":
                                jifen = bean.data.role.sr_four;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaiwu_bg);
                                break;
                            case "5":
                                jifen = bean.data.role.sr_five;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtailiu_bg);
                                break;
                            case "6":
                                jifen = bean.data.role.sr_six;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaiqi_bg);
                                break;
                            case "7":
                                jifen = bean.data.role.sr_seven;
                                bgRl.setBackgroundResource(R.drawable.qiandaozhuangtaiba_bg);
                                break;
                        }
                    }
                });
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    /**
     * Handles both the back control and the sign button through the view binding's click
     * listeners.
     */
    @OnClick({R.id.naviFrameLeft_sign, R.id.sign_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.naviFrameLeft_sign:
                finish();
                break;
            case R.id.sign_bt:
                // Before the sign data has loaded there is nothing to sign with, so it loads again.
                if (isSignStr == null) {
                    getData();
                } else if (isSignStr.equals("1")) {
                    ToastUtils.showToast("您今天已经签到");
                } else {
                    // Reached only once a load has set isSignStr to something other than "1".
                    saveUserSign();
                }

                break;
        }
    }

    /**
     * Shows the loading dialog, posts jifen as today's reward, and closes the dialog on both
     * outcomes.
     */
    void saveUserSign() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().saveUserSign(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, jifen)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(e, null);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        LoadingDialog.mDialog.dismiss();
                        // Marked as signed before the reload, so a second tap in the meantime only
                        // shows the already-signed toast.
                        isSignStr = "1";
                        signBt.setText("已签到");
                        getData();
                        DialogBuilder.signDialog(mContext, jifen);
                        // Shows the new total at once: jifen "5" with totalPoints 120 gives
                        // "积分:125". The getData response started above later rewrites it with the
                        // server's value.
                        rightTv.setText("积分:" + (Integer.parseInt(jifen) + totalPoints));
                    }
                });
    }
}
