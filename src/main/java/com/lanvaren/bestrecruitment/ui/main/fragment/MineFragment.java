/*
 * Shows the current user's profile and counters and puts every entry on the screen behind login.
 * With a user present, initData and each OnResumeEvent from EventBus call getUserInfo, whose
 * response replaces MyApplication.CurrentUser and fills the views. With no user, the event handler
 * instead resets the header to a logged-out state. Every click, from the title bar's right icon or
 * from the eleven bound views, reads the shared static MyApplication.CurrentUser: non-null opens
 * the matching screen, and null opens LoginAccountActivity with extra type set to yes. The view
 * fields are filled by MineFragment_ViewBinding and are null before binding and after unbind.
 */
package com.lanvaren.bestrecruitment.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.event.OnResumeEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.ui.main.bean.MineBean;
import com.lanvaren.bestrecruitment.ui.mine.activity.CollectionActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.DeliveryActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.EditMineDataActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.InterViewActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.LookActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineComplaintsActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineEarningActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.MineInvitationActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.ObjectiveActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.ResumeActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SettingActivity;
import com.lanvaren.bestrecruitment.ui.mine.activity.SignInActivity;
import com.lanvaren.bestrecruitment.utils.AgeUtils;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * The binding class assigns these fields by id, so they must stay non-private for that
     * assignment to compile.
     */
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.collection_tv)
    TextView collectionTv;
    @BindView(R.id.delivery_tv)
    TextView deliveryTv;
    @BindView(R.id.look_tv)
    TextView lookTv;
    @BindView(R.id.interview_tv)
    TextView interviewTv;
    /**
     * botLl also serves as the marker that views are bound, since the event handler tests it
     * before touching any view. It is shown only after a successful profile load and hidden when
     * logged out.
     */
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.circle_tv)
    TextView circleTv;

    /**
     * Its text follows the sign flag from the last profile load, and it is also one of the click
     * targets.
     */
    @BindView(R.id.sign_bt)
    Button signBt;


    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The right icon goes through the same login gate as the body clicks and opens settings only
     * when there is a current user; the left item is hidden.
     */
    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setRightImageResource(R.drawable.shezhi_icon);
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MyApplication.CurrentUser!=null){
                    startActivity(new Intent(mActivity, SettingActivity.class));

                }else {
                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
            }
        });
        titleBar.hideLeft();
        titleBar.setTitleText("我的");
        return true;
    }
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_mine;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber is registered
     * twice.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // No request is made without a user, because getUserInfo dereferences CurrentUser for its
        // id and token.
        if (MyApplication.CurrentUser != null) {

            getUserInfo();


        }
    }

    @Override
    protected void addListener() {

    }
    /**
     * EventBus delivers this on the main thread (ThreadMode.MAIN), so it may touch views. With a
     * user it reloads the profile. Without one it hides the bottom block, shows the logged-out
     * name, clears the sex text and sets the default avatar. The botLl null checks skip both
     * branches when the event arrives while the views are unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(OnResumeEvent d) {

        if (MyApplication.CurrentUser != null) {
            if (botLl!=null){
                getUserInfo();

            }

        }else {
            if (botLl!=null){
                botLl.setVisibility(View.GONE);
                nameTv.setText("未登录");
                sexTv.setText("");
                iconIv.setImageResource(R.drawable.default_icon);
            }

        }
    }

    @Override
    protected void onLazyLoad() {

    }



    /**
     * The binding class routes all eleven ids here, and the switch picks the target screen by id.
     * Each branch repeats the same login gate, so a new entry needs both its id in the annotation
     * and a matching case. An id with no case does nothing.
     */
    @OnClick({R.id.top_rl, R.id.intention_ll, R.id.resume_ll, R.id.interview_ll, R.id.collection_ll, R.id.delivery_ll, R.id.look_ll, R.id.invitation_ll, R.id.earnings_ll, R.id.complaints_ll,R.id.sign_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.top_rl:

                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, EditMineDataActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.intention_ll:

                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, ObjectiveActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.resume_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, ResumeActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }

                break;
            case R.id.interview_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, InterViewActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.collection_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, CollectionActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }

                break;
            case R.id.delivery_ll:

                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, DeliveryActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.look_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, LookActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.invitation_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, MineInvitationActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.earnings_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, MineEarningActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;
            case R.id.complaints_ll:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, MineComplaintsActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;

            case R.id.sign_bt:
                if (MyApplication.CurrentUser !=null){

                    startActivity(new Intent(mActivity, SignInActivity.class));
                }else {

                    startActivity(new Intent(mActivity, LoginAccountActivity.class).putExtra("type","yes"));
                }
                break;

        }
    }

    /**
     * Precondition: MyApplication.CurrentUser is non-null, since its id and token are read before
     * the request is built; both callers check this. The response passes through the API
     * transformer, the scheduler and the lifecycle binding before the subscriber sees it, and
     * failures go to onFail rather than onNext.
     */
    void getUserInfo() {

        APPApi.getHttpService().getUserInfo(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<MineBean>() {
                    @Override
                    protected void onFail(NetError error) {

                        showDError(error, null);
                    }

                    @Override
                    public void onNext(MineBean mineBean) {
                        // CurrentUser is overwritten first, so the age below is computed from the
                        // freshly loaded birthday, and later login checks see the refreshed user.
                        MyApplication.CurrentUser = mineBean.data.userInfo;
                        botLl.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(mineBean.data.userInfo.ui_headurl).apply(MyApplication.optionsCircle).into(iconIv);
                        nameTv.setText(mineBean.data.userInfo.ui_nickname);
                        // Sex is shown with a leading slash, so a value M displays as /M; the
                        // logged-out path clears it.
                        sexTv.setText("/"+mineBean.data.userInfo.ui_sex);
                        ageTv.setText(AgeUtils.getAge(MyApplication.CurrentUser.ui_birthday, null));
                        // Work time is appended to a fixed label, so a value of 3 shows the label
                        // followed by 3.
                        yearTv.setText("工作" + mineBean.data.userInfo.ui_workTime);
                        cityTv.setText(mineBean.data.userInfo.ui_address);
                        // The counters are set as strings straight from the response with no
                        // formatting or default, so a collection value of 5 shows 5.
                        collectionTv.setText(mineBean.data.collection);
                        deliveryTv.setText(mineBean.data.apply);
                        lookTv.setText(mineBean.data.history);

                        // Only the exact string 0 hides the dot; any other value, such as 2, shows
                        // it.
                        if (mineBean.data.redPoint.equals("0")){
                            circleTv.setVisibility(View.GONE);
                        }else {
                            circleTv.setVisibility(View.VISIBLE);
                        }

                        interviewTv.setText(mineBean.data.interview);
                        // Only an isSign value equal to 1 gives the signed label; every other
                        // value shows the plain sign label.
                        if (mineBean.data.userInfo.isSign.equals("1")){

                            signBt.setText("已签到");
                        }else {
                            signBt.setText("签到");
                        }
                    }
                });

    }
}
