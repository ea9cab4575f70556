/*
 * Lets the user add or edit one work-experience entry made of a company name, a start time, an end
 * time and a position. initData reads an optional WorkExperienceListBean from the intent extra
 * "data". If one is present, it fills the four fields and keeps its ue_id, which later decides
 * whether saving creates a new entry through save() or updates the existing one through alert().
 * The company name and position are edited in separate activities started for result with request
 * codes 101 and 102. The dates come from two year-and-month wheel pickers built in initView, and
 * the title bar's Save button checks that all four fields are filled before anything is sent.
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
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.utils.DateUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//工作经历
public class WorkExperienceActivity extends BaseActivity {
    /**
     * These TextViews are both the display and the data source: save() and alert() read the
     * request values straight from their text.
     */
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.position_tv)
    TextView positionTv;
    /**
     * Built once in initView and only shown on click; each picker writes the chosen date back into
     * its own TextView.
     */
    TimePickerView startTimePickerView;
    TimePickerView endTimePickerView;
    /**
     * Set only when the starting intent carries an existing entry to edit; it stays null for a new
     * entry.
     */
    UserBean.DataBean.WorkExperienceListBean bean;
    /**
     * TextUtils.isEmpty treats null and "" alike, so Save calls save() unless initData found an
     * entry with a non-empty ue_id.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_experience;
    }

    @Override
    protected boolean buildTitle(TitleBar bar) {
        bar.setTitleText("工作经历");
        bar.setRightText("保存");
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in field order and stop at the first empty field, so each tap
                // shows at most one toast. For example, with the name and start time filled but
                // the end time empty, the user gets only the leaving-date prompt and no request is
                // sent.
                if (TextUtils.isEmpty(nameTv.getText().toString())) {
                    ToastUtils.showToast("请填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                    ToastUtils.showToast("请选择入职时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                    ToastUtils.showToast("请选择离职时间");
                    return;
                }
                if (TextUtils.isEmpty(positionTv.getText().toString())) {
                    ToastUtils.showToast("请填写担任职位");
                    return;
                }
                if (TextUtils.isEmpty(id)) {
                    save();
                } else {
                    alert();
                }
            }
        });
        return true;
    }

    //新增
    void save() {
        // The dialog is dismissed in both onFail and onNext, so either outcome closes it. On
        // success the server's msg is toasted and the activity finishes without setting a result.
        LoadingDialog.showRoundProcessDialog(mContext);
        // Sends the current user's ui_id and token together with the four field texts, including
        // the date texts exactly as they are displayed.
        APPApi.getHttpService().saveUserWorkExperience(MyApplication.CurrentUser.ui_id,
                MyApplication.CurrentUser.ui_token,
                nameTv.getText().toString(),
                startTimeTv.getText().toString(),
                endTimeTv.getText().toString(),
                positionTv.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(baseModel.msg);
                        finish();
                    }
                });

    }

    //修改
    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        // Uses the same request shape as save(), but passes the entry's id in the first position
        // where save() passes the user's ui_id. The token still comes from the current user.
        APPApi.getHttpService().updateUserWorkExperience(id,
                MyApplication.CurrentUser.ui_token,
                nameTv.getText().toString(),
                startTimeTv.getText().toString(),
                endTimeTv.getText().toString(),
                positionTv.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(baseModel.msg);
                        finish();
                    }
                });

    }

    @Override
    protected void initView() {
        // Both pickers must exist before onViewClicked can call show() on them.
        initStartTimePicker();
        initEndTimePicker();
    }

    void initStartTimePicker() {
        //时间选择器
        List<Boolean> flags = new ArrayList();
        flags.add(true);
        flags.add(true);
        flags.add(false);
        flags.add(false);
        flags.add(false);
        flags.add(false);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        // Calendar months are 0-based: (1900, 0, 1) is 1 January 1900 and the end is 31
        // December of this year. selectedDate only sets where the wheels start.
        startDate.set(1900, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        selectedDate.set(2000, 0, 1);

        startTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces any start time loaded from the bean, and
                // DateUtils.getTime decides its text format.
                startTimeTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{flags.get(0), flags.get(1), flags.get(2), flags.get(3), flags.get(4), flags.get(5)})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setTitleText("入职时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#0076FF"))
                .setCancelColor(Color.parseColor("#ffffff"))
                .setTitleBgColor(0xFFF5F5F5)
                .setBgColor(0xFFFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    void initEndTimePicker() {
        //时间选择器
        List<Boolean> flags = new ArrayList();
        flags.add(true);
        flags.add(true);
        flags.add(false);
        flags.add(false);
        flags.add(false);
        flags.add(false);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        // Uses the same range and initial position as the start picker. The end picker never reads
        // the chosen start time.
        startDate.set(1900, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        selectedDate.set(2000, 0, 1);

        endTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTimeTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{flags.get(0), flags.get(1), flags.get(2), flags.get(3), flags.get(4), flags.get(5)})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setTitleText("离职时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#0076FF"))
                .setCancelColor(Color.parseColor("#ffffff"))
                .setTitleBgColor(0xFFF5F5F5)
                .setBgColor(0xFFFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.name_ll, R.id.start_time_ll, R.id.end_time_ll, R.id.position_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_ll://公司名称
                // Passes the current text as the "data" extra so the editor opens with it. Request
                // code 101 is matched in onActivityResult to route the reply back to nameTv.
                startActivityForResult(new Intent(mContext, SetCompanyActivity.class)
                        .putExtra("data", nameTv.getText().toString()), 101);
                break;
            case R.id.start_time_ll://入职时间
                startTimePickerView.show();
                break;
            case R.id.end_time_ll://离职时间
                endTimePickerView.show();
                break;
            case R.id.position_ll://担任职位
                // Request code 102 routes the returned "data" extra back to positionTv.
                startActivityForResult(new Intent(mContext, SetAtPositionActivity.class)
                        .putExtra("data", positionTv.getText().toString()), 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are applied, so a cancelled editor leaves the field unchanged;
        // request codes other than 101 and 102 fall through the switch and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    nameTv.setText(data.getStringExtra("data"));
                    break;
                case 102:
                    positionTv.setText(data.getStringExtra("data"));
                    break;
            }
        }
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void initData(Bundle bundle) {
        // getSerializableExtra returns null when the extra is absent; the form then stays empty
        // and id stays null, so Save creates a new entry.
        bean = (UserBean.DataBean.WorkExperienceListBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            id = bean.ue_id;
            nameTv.setText(bean.ue_name);
            startTimeTv.setText(bean.ue_startTime);
            endTimeTv.setText(bean.ue_endTime);
            // ue_content fills the position field, and an update sends that text back as the
            // position.
            positionTv.setText(bean.ue_content);
        }
    }


}
