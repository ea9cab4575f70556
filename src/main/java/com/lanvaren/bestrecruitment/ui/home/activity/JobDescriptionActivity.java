/*
 * Shows one job posting, identified by the "id" intent extra, and lets the user favourite it,
 * share it, route to the company or apply for it. initData reads the id and getData fetches the
 * detail, stores it in bean, and fills the banner, text fields, two grid lists, company logo and
 * the favourite and apply states. Most click handlers treat a null bean as "not loaded yet" and
 * call getData again instead of acting. Favourite, share and apply send the user to the login
 * screen when MyApplication.CurrentUser is null. Favourite and apply show a loading dialog and, on
 * success, update bean and the views in place instead of refetching.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.adapter.JobRequirementsAdapter;
import com.lanvaren.bestrecruitment.ui.home.adapter.WelfareAdapter;
import com.lanvaren.bestrecruitment.ui.home.bean.JobDescriptionBean;
import com.lanvaren.bestrecruitment.ui.login.activity.LoginAccountActivity;
import com.lanvaren.bestrecruitment.utils.GlideImageLoader;
import com.lanvaren.bestrecruitment.utils.GridSpacingItemDecoration;
import com.lanvaren.bestrecruitment.utils.IsAvilibleUtil;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 职位描述
 */

public class JobDescriptionActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.position_name_tv)
    TextView positionNameTv;
    @BindView(R.id.top_bonus_tv)
    TextView topBonusTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.top_address_tv)
    TextView topAddressTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.schooling_tv)
    TextView schoolingTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.bonus_tv)
    TextView bonusTv;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.period_validity_tv)
    TextView periodValidityTv;
    @BindView(R.id.position_describe_tv)
    TextView positionDescribeTv;
    @BindView(R.id.office_tv)
    TextView officeTv;
    @BindView(R.id.image_iv)
    NiceImageView imageIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.bottom_address)
    TextView bottomAddress;
    @BindView(R.id.welfare_rv)
    RecyclerView welfareRv;
    @BindView(R.id.requirements_rv)
    RecyclerView requirementsRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_description;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("职位介绍");
        // Starts with the not-favourited icon; getData swaps it once the real state is known.
        titleBar.mRightImageTwo.setImageResource(R.drawable.shoucangweixuanzhong_icon);
        titleBar.setRightImageResource(R.drawable.fenxiang_icon);


        titleBar.mRightImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favouriting needs both a logged-in user and a loaded bean; the current flag is
                // passed, not the wanted one, and the server call is left to decide the toggle.
                if (MyApplication.CurrentUser != null) {
                    if (bean != null) {
                        collection(bean.data.isCollection);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginAccountActivity.class).putExtra("type", "yes"));
                }
            }
        });

        titleBar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.CurrentUser == null) {
                    startActivity(new Intent(mContext, LoginAccountActivity.class).putExtra("type", "yes"));
                } else {
                    if (bean != null) {
                        startActivity(new Intent(mContext, ShareFriendActivity.class).putExtra("data", bean));
                    } else {
                        // Sharing before the detail has loaded only triggers a reload; the user
                        // must tap again to share.
                        getData();
                    }
                }
            }
        });

        return true;
    }

    /**
     * 收藏
     */
    void collection(String isCollection) {
        // Posts the favourite request with user id, token, current flag and job id. On success it
        // flips bean.data.isCollection between "0" and "1" and swaps the icon, so the local state
        // follows without a refetch. For example, a flag of "0" becomes "1" and shows the filled
        // icon.
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .saveUserCollection(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, isCollection, id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is dismissed on both the failure path and the success path.
                        LoadingDialog.mDialog.dismiss();
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        // Only "0" counts as not favourited; any other value is flipped to "0".
                        if(bean.data.isCollection.equals("0")){
                            mTitleBar.mRightImageTwo.setImageResource(R.drawable.shoucangxuanzhong_icon);
                            bean.data.isCollection="1";
                        }else{
                            mTitleBar.mRightImageTwo.setImageResource(R.drawable.shoucangweixuanzhong_icon);
                            bean.data.isCollection="0";
                        }
                    }
                });
    }

    /**
     * Created with the activity, attached to their grids in initView and filled from each getData
     * response.
     */
    WelfareAdapter welfareAdapter = new WelfareAdapter();
    JobRequirementsAdapter jobRequirementsAdapter = new JobRequirementsAdapter();

    @Override
    protected void addListener() {

        // A banner tap opens the full-screen viewer over the same URL list the banner shows,
        // starting at the tapped image.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                new PhotoPagerConfig.Builder(mContext).
                        setBigImageUrls(list). //大图片地址
                        setSavaImage(true). //是否保存图片功能
                        setPosition(position). //位置
                        setOpenDownAnimate(true). //设置这图片查看的打开动画
                        build();
            }
        });

    }

    /**
     * Job id from the intent, reused by getData, collection and apply.
     */
    String id;
    /**
     * Company coordinates; null until a response parses them successfully.
     */
    Double lat;
    Double lon;

    @Override
    protected void initView() {
        // Both grids use four columns with the same spacing decoration.
        welfareRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        welfareRv.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        welfareRv.setAdapter(welfareAdapter);

        requirementsRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        requirementsRv.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        requirementsRv.setAdapter(jobRequirementsAdapter);


    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra leaves id null, and that null is passed on to the requests.
        id = getIntent().getStringExtra("id");
        getData();
    }

    /**
     * Fetches the detail with the current user id and the job id. A failure only shows the error
     * and leaves bean as it was, so after a failed first load the click handlers keep retrying.
     */
    void getData() {
        APPApi.getHttpService()
                .getPositionDetail(MyApplication.getCurrentUserId(), id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<JobDescriptionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(JobDescriptionBean bean) {
                        // Stored first so that the click handlers and collection see the new
                        // detail.
                        JobDescriptionActivity.this.bean = bean;

                        // Same mapping as collection: "0" shows the empty icon and anything else
                        // shows the filled one.
                        if(bean.data.isCollection.equals("0")){
                            mTitleBar.mRightImageTwo.setImageResource(R.drawable.shoucangweixuanzhong_icon);
                        }else{
                            mTitleBar.mRightImageTwo.setImageResource(R.drawable.shoucangxuanzhong_icon);
                        }

                        // Cleared before refilling so that repeated loads do not append duplicate
                        // images; the banner viewer reads this same list.
                        list.clear();
                        list.addAll(bean.data.picList);
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(list);
                        banner.start();

                        // Coordinates arrive as strings. A null or non-numeric value leaves them
                        // null, and the text fields below are still filled.
                        try {
                            lat = Double.parseDouble(bean.data.companyInfo.ci_lat);
                            lon = Double.parseDouble(bean.data.companyInfo.ci_lon);
                        } catch (NullPointerException | NumberFormatException e) {
                            lat = lon = null;
                        }

                        positionNameTv.setText(bean.data.pi_title);
                        topBonusTv.setText("赚" + bean.data.pi_rebate);
                        salaryTv.setText(bean.data.pi_salary);
                        topAddressTv.setText(bean.data.pi_city + " · " + bean.data.pi_area);
                        yearTv.setText(bean.data.pi_experience);
                        schoolingTv.setText(bean.data.pi_edu);
                        dateTv.setText(bean.data.pi_createTime);
                        bonusTv.setText(bean.data.pi_rebate + "就业补助金");
                        periodValidityTv.setText("有效期: " + bean.data.pi_rabate_time);
                        positionDescribeTv.setText(bean.data.pi_content);
                        officeTv.setText(bean.data.pi_job);
                        nameTv.setText(bean.data.companyInfo.ci_name);
                        sizeTv.setText(bean.data.companyInfo.ci_scale);
                        typeTv.setText(bean.data.companyInfo.ci_industry);
                        // Province, city, area and street detail are joined without separators;
                        // the map route uses the same joined string as the destination name.
                        bottomAddress.setText(JobDescriptionActivity.this.bean.data.companyInfo.ci_province + JobDescriptionActivity.this.bean.data.companyInfo.ci_city + JobDescriptionActivity.this.bean.data.companyInfo.ci_area + bean.data.companyInfo.ci_address_detail);

                        // Labels fill the welfare grid and skills fill the requirements grid.
                        welfareAdapter.setNewData(bean.data.label);
                        jobRequirementsAdapter.setNewData(bean.data.skills);

                        Glide.with(mContext)
                                .load(bean.data.companyInfo.picIndex)
                                .apply(MyApplication.options)
                                .into(imageIv);


                        // Only "1" counts as already applied; any other value shows the apply
                        // prompt.
                        if(bean.data.isApply.equals("1")){
                            applyTv.setText("已申请");
                        }else{
                            applyTv.setText("申请职位");
                        }

                    }
                });
    }

    /**
     * Null until the first successful getData, which is the "not loaded" test used throughout.
     */
    JobDescriptionBean bean;

    @OnClick({R.id.company_rl, R.id.address_ll, R.id.share_tv, R.id.service_ll, R.id.apply_tv, R.id.bonus_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_rl:
                if (bean != null) {
                    startActivity(new Intent(mContext, CompanyDetailsActivity.class).putExtra("id", bean.data.companyInfo.ci_id));
                } else {
                    getData();
                }
                break;
            case R.id.address_ll:
                // The route URI is only started when the package is installed. Otherwise a toast
                // is shown instead of sending an intent that no app may handle.
                // Before the detail has loaded, the tap loads it again.
                if (bean == null) {
                    // Before the detail has loaded, a tap on the address only reloads it.
                    getData();
                } else if (IsAvilibleUtil.isAvilible(mContext, "com.autonavi.minimap")) { //传入指定应用包名
                    // The destination name is escaped with Uri.encode because the joined address
                    // is put straight into the query string.
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(bean.data.companyInfo.ci_province + bean.data.companyInfo.ci_city + bean.data.companyInfo.ci_area + bean.data.companyInfo.ci_address_detail) + "&dev=0&t=0");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent); //启动调用
                } else {//系统中未安装此应用
                    ToastUtils.showToast("您的手机尚未安装高德地图,请前往应用商城安装高德地图");
                }

                break;
            case R.id.share_tv:
                if (MyApplication.CurrentUser == null) {
                    startActivity(new Intent(mContext, LoginAccountActivity.class).putExtra("type", "yes"));
                    // Returning here skips the share without reloading, unlike the other
                    // not-logged-in paths, which only fall through to break.
                    return;
                }
                if (bean != null) {
                    startActivity(new Intent(mContext, ShareFriendActivity.class).putExtra("data", bean));
                } else {
                    getData();
                }
                break;
            case R.id.service_ll:
                if (bean != null) {
                    DialogBuilder.serviceGuarantee(mContext, bean.data.pi_id);
                } else {
                    getData();
                }

                break;
            case R.id.apply_tv:
                if (MyApplication.CurrentUser != null) {
                    // An already-applied job, or a detail not yet loaded, makes the tap do
                    // nothing; no reload is triggered here.
                    if (bean != null && !bean.data.isApply.equals("1")) {
                        apply();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginAccountActivity.class).putExtra("type", "yes"));
                }
                break;
            case R.id.bonus_tv:
                // The bonus hint is shown whether or not the user is logged in or the detail has
                // loaded.
                DialogBuilder.hintDialog(mContext, "入职成功后，就业补助金将直接存入我的收益中");
                break;
        }
    }


    /**
     * Banner image URLs, shared between the banner and its full-screen viewer.
     */
    ArrayList<String> list = new ArrayList<>();

    void apply() {
        // Posts the application with user id, token and job id. On success it sets the local flag
        // to "1" and relabels the button, so later taps fail the check in onViewClicked and send
        // nothing.
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .saveUserApply(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        // The local flag is updated so the apply check blocks a second request
                        // without a reload.
                        bean.data.isApply = "1";
                        applyTv.setText("已申请");
                        DialogBuilder.hintDialog(mContext,"申请职位成功!");
                    }
                });
    }
}
