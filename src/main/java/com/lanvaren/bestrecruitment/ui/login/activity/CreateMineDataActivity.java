/*
 * Collects a new user's profile and uploads it as one multipart request: head image, nickname,
 * sex, mobile, birthday, address, marriage and year. initData reads the user id from the launching
 * intent, registers for events, and builds the two choice dialogs and the year-month picker.
 * onViewClicked then opens a dialog, the picker or a child screen for each row, and child screens
 * report back through onActivityResult using request codes 101 to 104. The next button validates
 * the fields, saveUserInfo posts them, and success moves on to CreateEducationActivity, while this
 * screen closes only when a RegisterEvent arrives.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.event.RegisterEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.RegisterBean;
import com.lanvaren.bestrecruitment.utils.DateUtils;
import com.lanvaren.bestrecruitment.utils.TackImgUtil;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.MyDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateMineDataActivity extends BaseActivity {
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.marriage_tv)
    TextView marriageTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    /**
     * Built once in initTimePicker and reused on every birthday tap, so the user's last scroll
     * position is kept between openings.
     */
    TimePickerView timePickerView;

    /**
     * Both dialogs are created in initData, and onViewClicked calls show on them without a null
     * check, so initData must run before any row can be tapped.
     */
    MyDialog sexDialog;
    MyDialog marriageDialog;
    /**
     * Server-side id taken from the "data" extra, sent as the first form field of the save
     * request.
     */
    String userId;
    /**
     * Local path of the picked head image, set only from the picture-selector result; while it is
     * null the next button stops at its first check.
     */
    String url;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("新建个人信息");
        return true;
    }

    @OnClick({R.id.icon_iv, R.id.nick_name_ll, R.id.sex_ll, R.id.mobile_ll, R.id.birthday_ll, R.id.address_ll, R.id.marriage_ll, R.id.next_bt, R.id.year_ll})
    public void onViewClicked(View view) {
        // Each row either shows a prebuilt dialog or picker, or starts a child screen with the
        // row's current text as the "data" extra and a request code that onActivityResult maps
        // back to that same TextView.
        switch (view.getId()) {
            case R.id.icon_iv:
                DialogBuilder.selectPhotoIcon(mContext);
                break;
            case R.id.nick_name_ll:
                startActivityForResult(new Intent(mContext, SetNickNameActivity.class)
                        .putExtra("data", nickNameTv.getText().toString()), 101);
                break;
            case R.id.sex_ll:
                sexDialog.show();
                break;
            case R.id.mobile_ll:
                startActivityForResult(new Intent(mContext, SetMobileActivity.class)
                        .putExtra("data", mobileTv.getText().toString()), 102);
                break;
            case R.id.birthday_ll:
                timePickerView.show();
                break;
            case R.id.address_ll:
                startActivityForResult(new Intent(mContext, AddressActivity.class).putExtra("data", addressTv.getText().toString()), 103);
                break;
            case R.id.marriage_ll:
                marriageDialog.show();
                break;
            case R.id.next_bt:
                // Checks stop at the first failure with a toast, in this order: head image,
                // nickname, sex, mobile, birthday, address, marriage; the year text is sent
                // without a check.
                if (url==null){
                    ToastUtils.showToast("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(nickNameTv.getText().toString())) {
                    ToastUtils.showToast("请填写昵称");
                    return;
                }
                if (TextUtils.isEmpty(sexTv.getText().toString())) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mobileTv.getText().toString())) {
                    ToastUtils.showToast("请填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(birthdayTv.getText().toString())) {
                    ToastUtils.showToast("请选择生日");
                    return;
                }
                if (TextUtils.isEmpty(addressTv.getText().toString())) {
                    ToastUtils.showToast("请选择现居住地址");
                    return;
                }
                if (TextUtils.isEmpty(marriageTv.getText().toString())) {
                    ToastUtils.showToast("请选择婚姻状况");
                    return;
                }
                saveUserInfo();
                break;
            case R.id.year_ll:
                startActivityForResult(new Intent(mContext, SetYearActivity.class).putExtra("data", yearTv.getText().toString()), 104);
                break;
        }
    }

    /**
     * Shows the shared loading dialog, which both callbacks close through the static
     * LoadingDialog.mDialog, so every exit from the request has to dismiss it.
     */
    void saveUserInfo() {
        LoadingDialog.showRoundProcessDialog(mContext);
        Map<String, RequestBody> map = new HashMap<>();
        // The image at url is compressed into another file, and only that compressed file is
        // attached, typed as JPEG.
        if (!TextUtils.isEmpty(url)) {
            File oldFile = new File(url);
            File compressToFile = CompressHelper.getDefault(getApplicationContext()).compressToFile(oldFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), compressToFile);
            // When this map is sent as multipart parts, the embedded quotes close the part name
            // and add a filename, so a compressed file named a.jpg gives the key
            // headUrl";filename="a.jpg and a header naming the part headUrl with file a.jpg.
            map.put("headUrl\";filename=\"" + compressToFile.getName(), requestBody);
        }
        // Text fields go as bodies with no media type, positionally, so the argument order must
        // match the service method's parameters or values land under the wrong field names.
        APPApi.getHttpService().saveUserInfo(RequestBody.create(null, userId),
                RequestBody.create(null, nickNameTv.getText().toString()),
                RequestBody.create(null, sexTv.getText().toString()),
                RequestBody.create(null, mobileTv.getText().toString()),
                RequestBody.create(null, birthdayTv.getText().toString()),
                RequestBody.create(null, addressTv.getText().toString()),
                RequestBody.create(null, marriageTv.getText().toString()),
                RequestBody.create(null, yearTv.getText().toString()),
                map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<RegisterBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(RegisterBean data) {
                        LoadingDialog.mDialog.dismiss();
                        startActivity(new Intent(mContext, CreateEducationActivity.class)
                                .putExtra("data", data.data.userId)
                        .putExtra("type",getIntent().getStringExtra("type")));
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so backing out of a child screen leaves that
        // row's text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The picture result is tested before the numeric codes, and only the first picked
            // item, index 0, is shown in iconIv and stored as url.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result != null && result.size() > 0) {
                    url = TackImgUtil.setImg(result, 0, iconIv, mContext);
                }
            } else {
                // Every child screen returns its value in the "data" extra, keyed the same way it
                // was sent.
                switch (requestCode) {
                    case 101:
                        String nickName = data.getStringExtra("data");
                        nickNameTv.setText(nickName);
                        break;
                    case 102:
                        String mobile = data.getStringExtra("data");
                        mobileTv.setText(mobile);
                        break;
                    case 103:
                        String address = data.getStringExtra("data");
                        addressTv.setText(address);
                        break;
                    case 104:
                        String year = data.getStringExtra("data");
                        yearTv.setText(year);
                        break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_mine_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before any dialog is built, so it is set before the user can reach the next button.
        userId = getIntent().getStringExtra("data");
        initSex();
        initMarriage();
        initTimePicker();
    }

    void initSex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        // The listener indexes the captured list by the tapped position, so the list order is the
        // order shown, and sexDialog is assigned before any tap, so dismiss always finds it.
        sexDialog = DialogBuilder.selectList(mContext, "性别", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sexTv.setText(list.get(position));
                sexDialog.dismiss();
            }
        });
    }

    void initMarriage() {
        List<String> list = new ArrayList<>();
        list.add("已婚");
        list.add("未婚");
        list.add("离异");
        // Same pattern as initSex with three choices; the picked string itself is what gets
        // uploaded.
        marriageDialog = DialogBuilder.selectList(mContext, "婚姻", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                marriageTv.setText(list.get(position));
                marriageDialog.dismiss();
            }
        });
    }

    void initTimePicker() {
        // Flags follow setType's order of year, month, day, hour, minute, second, so true, true
        // and then four false shows only year and month.
        List<Boolean> check = new ArrayList<>();
        check.add(true);
        check.add(true);
        check.add(false);
        check.add(false);
        check.add(false);
        check.add(false);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, with 0 as January and 11 as December, so the range runs
        // from 1 Jan 1900 to 31 Dec 2019 and the picker opens at January 2000; getInstance keeps
        // the current time of day on all three.
        startDate.set(1900, 0, 1);
        endDate.set(2019, 11, 31);
        selectedDate.set(2000, 0, 1);

        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text format comes from DateUtils.getTime, and that text is exactly what
                // saveUserInfo sends as the birthday.
                String data = DateUtils.getTime(date);
                birthdayTv.setText(data);
            }
        })
                .setType(new boolean[]{check.get(0), check.get(1), check.get(2), check.get(3), check.get(4), check.get(5)})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("出生年月")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(selectedDate)//如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleColor(Color.parseColor("#222222"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#0076FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(0xFFF5F5F5)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    /**
     * Runs on the main thread whenever a RegisterEvent is posted; the call inside is Activity's
     * no-argument finish, not a recursive call to this overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(RegisterEvent event) {
        finish();
    }
}
