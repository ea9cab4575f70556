/*
 * Loads one interview by the id passed in the intent and fills the company logo and eight text
 * views from the reply. initData reads the "id" extra and then calls getData, which sends the id
 * with the current user's id and token. The success callback copies company name, scale, industry,
 * position title, salary, interview time, address and phone into their views. A failure is
 * reported through showDError with no view to attach it to, and the fields stay as the layout set
 * them.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.mine.bean.InterviewDetailBean;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.shehuan.niv.NiceImageView;

/**
 * 待面试
 */
public class InterViewDetailActivity extends BaseActivity {

    @BindView(R.id.icon_iv)
    NiceImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;

    /**
     * Interview id from the "id" extra; it is null if the extra is absent and is sent in that
     * state.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_detail_activity;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("待面试");
        return true;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must run before getData, which reads id.
        id = getIntent().getStringExtra("id");
        getData();
    }

    void getData() {
        APPApi.getHttpService().getUserInterviewDetail(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<InterviewDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // This screen has no empty-state view, so null is passed.
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(InterviewDetailBean data) {
                        // Company details sit two levels down, under rsPositionInfo.companyInfo;
                        // the logo URL in picIndex is loaded with the app-wide Glide options.
                        Glide.with(mContext).load(data.data.rsPositionInfo.companyInfo.picIndex).apply(MyApplication.options).into(iconIv);
                        nameTv.setText(data.data.rsPositionInfo.companyInfo.ci_name);
                        sizeTv.setText(data.data.rsPositionInfo.companyInfo.ci_scale);
                        typeTv.setText(data.data.rsPositionInfo.companyInfo.ci_industry);
                        positionTv.setText(data.data.rsPositionInfo.pi_title);
                        salaryTv.setText(data.data.rsPositionInfo.pi_salary);
                        // Interview time, address and phone come from the top-level data object,
                        // not from the nested position.
                        timeTv.setText(data.data.ui_interTime);
                        addressTv.setText(data.data.ui_address);
                        mobileTv.setText(data.data.ui_tel);
                    }
                });
    }
}
