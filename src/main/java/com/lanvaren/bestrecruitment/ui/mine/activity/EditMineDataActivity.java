/*
 * Shows the signed-in user's profile for editing, then sends the whole edited profile back to the
 * server with an optional new avatar. initData loads the current values through getUserInfo and
 * sets the verification label from MyApplication.CurrentUser. addListener builds the sex and
 * marriage pickers and the birthday picker. Row taps in onViewClicked either open those pickers,
 * which write straight into the TextViews, or start child screens under request codes 101 to 104,
 * whose results onActivityResult copies back. The title bar's save button calls upLoadIcon, which
 * reads every TextView and the picked image path url.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.activity.AddressActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetMobileActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetNickNameActivity;
import com.lanvaren.bestrecruitment.ui.login.activity.SetYearActivity;
import com.lanvaren.bestrecruitment.ui.main.bean.MineBean;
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

/**
 * Apart from url, the bound TextViews are the only place the edited values live between picking
 * and saving.
 */
public class EditMineDataActivity extends BaseActivity {
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.status_tv)
    TextView statusTv;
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
     * These stay null until addListener builds them, and onViewClicked shows them directly, so it
     * depends on that setup having run.
     */
    MyDialog sexDialog;
    MyDialog marriageDialog;
    TimePickerView timePickerView;


    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("编辑个人信息");
        titleBar.setRightText("保存");
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadIcon();
            }
        });
        return true;
    }

    /**
     * Local path of the avatar picked in this session, set in onActivityResult. It stays null
     * until a pick is made, and in that case upLoadIcon sends no image.
     */
    String url;

    /**
     * Shows the round progress dialog and collects the optional image part and the work-years part
     * into fileBody. Every other field goes as its own plain RequestBody, in the order
     * updateUserInfo takes them. The subscriber dismisses the dialog on both success and failure,
     * and shows the server's msg on success.
     */
    void upLoadIcon() {
        LoadingDialog.showRoundProcessDialog(mContext);
        Map<String, RequestBody> fileBody = new HashMap<>();
        // With no newly picked avatar only the text fields are sent.
        if (!TextUtils.isEmpty(url)) {
            File file = new File(url);
            // The picked file is compressed first, and the compressed copy is what gets sent and
            // named.
            File listFile = CompressHelper.getDefault(getApplicationContext())
                    .compressToFile(file);
            // The key closes the part name early and appends a filename attribute. For a
            // compressed file a.jpg the key is headUrl";filename="a.jpg, which placed in
            // name="..." reads name="headUrl";filename="a.jpg".
            fileBody.put("headUrl\"" + ";filename=\"" + listFile.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), listFile));
        }
        // The work years edited here have no part of their own in updateUserInfo.
        fileBody.put("ui_workTime", RequestBody.create(null, yearTv.getText().toString()));
        // The user id and token come from MyApplication.CurrentUser rather than from the form, so
        // the request is tied to the signed-in account.
        APPApi.getHttpService().updateUserInfo(
                RequestBody.create(null, MyApplication.CurrentUser.ui_id),
                RequestBody.create(null, MyApplication.CurrentUser.ui_token),
                RequestBody.create(null, nickNameTv.getText().toString()),
                RequestBody.create(null, mobileTv.getText().toString()),
                RequestBody.create(null, sexTv.getText().toString()),
                RequestBody.create(null, birthdayTv.getText().toString()),
                RequestBody.create(null, addressTv.getText().toString()),
                RequestBody.create(null, marriageTv.getText().toString()),
                RequestBody.create(null, ""),
                fileBody)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog shown at the start of upLoadIcon must be dismissed here too,
                        // or it would stay on screen after an error.
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(baseModel.msg);
                    }
                });
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_mine_data;
    }

    /**
     * Fetches the profile with the current user's id and token and copies each userInfo field into
     * its TextView, so a save without edits resends the loaded values. The avatar is loaded into
     * iconIv through Glide with the app's circle options.
     */
    void getUserInfo() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().getUserInfo(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token)
                .compose(XApi.<MineBean>getApiTransformer())
                .compose(XApi.<MineBean>getScheduler())
                .compose(this.<MineBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MineBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(MineBean mineBean) {
                        LoadingDialog.mDialog.dismiss();
                        Glide.with(mContext).load(mineBean.data.userInfo.ui_headurl).apply(MyApplication.optionsCircle).into(iconIv);
                        nickNameTv.setText(mineBean.data.userInfo.ui_nickname);
                        sexTv.setText(mineBean.data.userInfo.ui_sex);
                        mobileTv.setText(mineBean.data.userInfo.ui_phone);
                        birthdayTv.setText(mineBean.data.userInfo.ui_birthday);
                        addressTv.setText(mineBean.data.userInfo.ui_address);
                        marriageTv.setText(mineBean.data.userInfo.ui_marry);
                        // This fills yearTv, the same text upLoadIcon later sends as the
                        // ui_workTime part.
                        yearTv.setText(mineBean.data.userInfo.ui_workTime);
                    }
                });
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {
        // The selection dialogs are built once here, and their click handlers capture the local
        // lists, so a tapped position maps straight to its displayed label.
        initSex();
        initMarriage();
        initTimePicker();
    }

    void initSex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        sexDialog = DialogBuilder.selectList(mContext, "性别", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The option text itself is both what sexTv shows and what the save sends.
                sexTv.setText(list.get(position));
                sexDialog.dismiss();
            }
        });
    }

    void initMarriage() {
        List<String> list = new ArrayList<>();
        list.add("已婚");
        list.add("未婚");
        marriageDialog = DialogBuilder.selectList(mContext, "婚姻", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                marriageTv.setText(list.get(position));
                marriageDialog.dismiss();
            }
        });
    }

    void initTimePicker() {
        // The six flags are passed to setType in order and line up with the six units given to
        // setLabel, so true, true, false, false, false, false shows only the first two wheels.
        List<Boolean> timeType = new ArrayList<>();
        timeType.add(true);
        timeType.add(true);
        timeType.add(false);
        timeType.add(false);
        timeType.add(false);
        timeType.add(false);
        // Each Calendar starts at the current time, then has its year, month and day overwritten;
        // Calendar months are zero-based, so 0 is the first month and 11 the last.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2019, 11, 31);
        defaultDate.set(2000, 0, 1);
        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted by DateUtils.getTime and kept only as text in
                // birthdayTv, which is what the save sends.
                birthdayTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{timeType.get(0), timeType.get(1), timeType.get(2), timeType.get(3), timeType.get(4), timeType.get(5)})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("出生年月")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDate(defaultDate)//默认选中日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleColor(Color.parseColor("#222222"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#0076FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(0xfff5f5f5)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//设置单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getUserInfo();
        if (MyApplication.CurrentUser.ui_isReal.equals("0")) {
            statusTv.setText("未实名认证");
        } else {
            statusTv.setText("已实名认证");
        }
        if (MyApplication.CurrentUser.ui_verify.equals("2")) {
            statusTv.setText("实名认证失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled child screen leaves its field
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST carries the PictureSelector result. Only the first
                // picked image is used.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        url = TackImgUtil.setImg(selectList, 0, iconIv, mContext);
                    }
                    break;
                // Codes 101 to 104 match the startActivityForResult calls in onViewClicked; each
                // child screen returns its new value under the "data" extra.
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

    @OnClick({R.id.icon_iv, R.id.status_tv, R.id.nick_name_rl, R.id.sex_rl, R.id.mobile_rl, R.id.birthday_rl, R.id.address_rl, R.id.marriage_rl, R.id.year_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                //头像
                DialogBuilder.selectPhotoIcon(mContext);
                break;
            case R.id.status_tv:
                //验证
                if (MyApplication.CurrentUser.ui_isReal.equals("0")) {
                  if (MyApplication.CurrentUser.ui_verify.equals("0")){
                      ToastUtils.showToast("您的实名认证信息正在审核");
                  } else if (MyApplication.CurrentUser.ui_verify.equals("2")) {
                        startActivity(new Intent(mContext, RealFaultActivity.class));
                    } else {
                        startActivity(new Intent(mContext, RealNameActivity.class));
                    }
                }
                break;
            case R.id.nick_name_rl:
                //昵称
                startActivityForResult(new Intent(mContext, SetNickNameActivity.class).putExtra("data", nickNameTv.getText().toString()), 101);
                break;
            case R.id.sex_rl:
                //性别
                sexDialog.show();
                break;
            case R.id.mobile_rl:
                //手机
                startActivityForResult(new Intent(mContext, SetMobileActivity.class).putExtra("data", mobileTv.getText().toString()), 102);
                break;
            case R.id.birthday_rl:
                //出生年月
                timePickerView.show();
                break;
            case R.id.address_rl:
                //地址
                startActivityForResult(new Intent(mContext, AddressActivity.class).putExtra("data", addressTv.getText().toString()), 103);
                break;
            case R.id.marriage_rl:
                //婚姻状况
                marriageDialog.show();
                break;
            case R.id.year_rl:
                //工龄
                startActivityForResult(new Intent(mContext, SetYearActivity.class).putExtra("data", yearTv.getText().toString()), 104);
                break;
        }
    }
}
