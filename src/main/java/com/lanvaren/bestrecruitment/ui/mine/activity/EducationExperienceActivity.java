/*
 * Lets the current user create or edit one education record: schooling level, school name, major,
 * start date and end date. initData fills the form and id from an optional record in the intent.
 * initView builds two year-month pickers and fetches the schooling levels that back a selection
 * dialog. Tapping a row opens a picker, that dialog, or a sub-screen whose text comes back through
 * onActivityResult under request code 101 or 102. The title bar's save action requires all five
 * texts to be non-empty, then calls save() when id is empty and alert() otherwise; both close the
 * screen only on success.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.activity.SetProfessionalActivity;
import com.lanvaren.bestrecruitment.ui.login.bean.EduBean;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.utils.DateUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.MyDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 教育经历
 */
public class EducationExperienceActivity extends BaseActivity {


    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.schooling_tv)
    TextView schoolingTv;
    @BindView(R.id.professional_tv)
    TextView professionalTv;

    /**
     * Server id of the chosen schooling level. An edited record starts with its own level's id,
     * a pick in the schooling dialog replaces it, and save or update sends it as it is.
     */
    String schoolingId;
    /**
     * Record passed in for editing; stays null in create mode, where the form starts empty.
     */
    UserBean.DataBean.EduExperienceListBean bean;
    /**
     * Both pickers are built once in initView and shown each time their row is tapped; a pick
     * overwrites that row's text.
     */
    TimePickerView startTimePickerView;
    TimePickerView endTimePickerView;
    /**
     * Stays null until getEdu succeeds; each success replaces it with a dialog built from the
     * fresh list.
     */
    MyDialog schoolingDialog;
    /**
     * ue_id of the edited record. Empty or null sends the form to save(), otherwise to alert().
     */
    String id;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("教育经历");
        titleBar.setRightText("保存");
        // Checks run in the order schooling, school, major, start, end and stop at the first empty
        // text with a toast, so only one message shows per tap.
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(schoolingTv.getText().toString())) {
                    ToastUtils.showToast("请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(nameTv.getText().toString())) {
                    ToastUtils.showToast("请填写毕业院选");
                    return;
                }
                if (TextUtils.isEmpty(professionalTv.getText().toString())) {
                    ToastUtils.showToast("请填写专业");
                    return;
                }
                if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                    ToastUtils.showToast("请选择入学时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                    ToastUtils.showToast("请选择毕业时间");
                    return;
                }
                // TextUtils.isEmpty is true for null and for "", so both create mode and a record
                // with an empty ue_id take save().
                if (TextUtils.isEmpty(id)) {
                    save();
                } else {
                    alert();
                }
            }
        });
        return true;
    }

    /**
     * Creates the record for the current user, sending ui_id and ui_token with schoolingId and the
     * four texts exactly as displayed. The request is bound to the activity's lifecycle. The
     * loading dialog is dismissed on either outcome. On failure the screen stays open with the
     * form intact so the user can retry; on success the server's msg is toasted and the screen
     * closes.
     */
    void save() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().saveUserEdu(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, schoolingId, nameTv.getText().toString(), professionalTv.getText().toString(), startTimeTv.getText().toString(), endTimeTv.getText().toString())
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
                    public void onNext(BaseModel o) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(o.msg);
                        finish();
                    }
                });
    }

    /**
     * Same request flow as save(), but calls updateUserEdu and passes the record's id in the first
     * slot where save() passes the user's ui_id.
     */
    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService().updateUserEdu(id, MyApplication.CurrentUser.ui_token, schoolingId, nameTv.getText().toString(), professionalTv.getText().toString(), startTimeTv.getText().toString(), endTimeTv.getText().toString())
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
                    public void onNext(BaseModel o) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(o.msg);
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_experience;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected void addListener() {

    }

    /**
     * Builds both pickers before any row can be tapped and starts the schooling-level fetch up
     * front, so the dialog is usually ready by the first tap.
     */
    @Override
    protected void initView() {
        initStartTimePicker();
        initEndTimePicker();
        getEdu();
    }

    /**
     * Loads the schooling levels without a loading dialog. On failure schoolingDialog keeps its
     * previous value, which is null on the first fetch; on success initSchooling builds the dialog
     * but does not show it.
     */
    void getEdu() {
        APPApi.getHttpService().getEdu()
                .compose(XApi.<EduBean>getApiTransformer())
                .compose(XApi.<EduBean>getScheduler())
                .compose(this.<EduBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<EduBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(EduBean eduBean) {
                        initSchooling(eduBean);
                    }
                });
    }

    /**
     * Labels are added in the order of bean.data, so one position indexes both the label list and
     * the data list. For example, with three levels, tapping position 1 stores the second entry's
     * ri_id in schoolingId and shows its ri_content.
     */
    void initSchooling(EduBean bean) {
        List<String> list = new ArrayList<>();
        for (EduBean.DataBean d : bean.data) {
            list.add(d.ri_content);
        }
        schoolingDialog = DialogBuilder.selectList(mContext, "学历", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // bean here is the method's EduBean parameter, which hides the activity's record
                // field of the same name.
                schoolingId = bean.data.get(position).ri_id;
                schoolingTv.setText(list.get(position));
                schoolingDialog.dismiss();
            }
        });
    }


    /**
     * Builds the entry-date picker. Its opening date is fixed, so an edited record's saved start
     * date is not preselected on the wheel.
     */
    void initStartTimePicker() {
        //时间选择器
        List<Boolean> list = new ArrayList<>();
        // The six flags follow the setLabel order year, month, day, hour, minute, second; only
        // these first two are true, so the wheel shows year and month.
        list.add(true);
        list.add(true);

        list.add(false);
        list.add(false);
        list.add(false);
        list.add(false);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based: (1900, 0, 1) is 1 January 1900 and the end is 31
        // December ten years from now (a graduation still ahead), which bound the wheel. The
        // wheel opens on (2000, 0, 1), 1 January 2000.
        startDate.set(1900, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 10, 11, 31);
        selectedDate.set(2000, 0, 1);

        startTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // DateUtils.getTime formats the picked Date; that string is what save() and
                // alert() send as the start time.
                startTimeTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{list.get(0), list.get(1), list.get(2), list.get(3), list.get(4), list.get(5)})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("入学时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.parseColor("#222222"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#0076FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(0xfff5f5f5)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    /**
     * Builds the graduation-date picker with the same flags, range and opening date as the entry
     * picker. Its choice is independent of the start date and is written to endTimeTv.
     */
    void initEndTimePicker() {
        //时间选择器
        List<Boolean> list = new ArrayList<>();
        list.add(true);
        list.add(true);

        list.add(false);
        list.add(false);
        list.add(false);
        list.add(false);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 10, 11, 31);
        selectedDate.set(2000, 0, 1);

        endTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTimeTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{list.get(0), list.get(1), list.get(2), list.get(3), list.get(4), list.get(5)})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("毕业时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.parseColor("#222222"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#0076FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(0xfff5f5f5)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    /**
     * Results from the school (101) and major (102) sub-screens carry their text under "data". Any
     * result other than RESULT_OK, such as backing out, leaves the field as it was, and other
     * request codes match no case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    nameTv.setText(data.getStringExtra("data"));
                    break;
                case 102:
                    professionalTv.setText(data.getStringExtra("data"));
                    break;
            }
        }

    }

    /**
     * An EduExperienceListBean under "data" means edit mode: its fields fill the form and its
     * ue_id becomes id. Without it the form stays empty and saving creates a record. schoolingId
     * is taken from its ue_edu_order, so an unchanged schooling level is sent again.
     */
    @Override
    protected void initData(Bundle bundle) {
        // getSerializableExtra returns null when no "data" extra was put, which is what selects
        // create mode.
        bean = (UserBean.DataBean.EduExperienceListBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            id = bean.ue_id;
            nameTv.setText(bean.ue_name);
            startTimeTv.setText(bean.ue_startTime);
            endTimeTv.setText(bean.ue_endTime);
            professionalTv.setText(bean.ue_content);
            schoolingTv.setText(bean.ue_edu);
            schoolingId = bean.ue_edu_order;
        }
    }

    /**
     * The school and major screens receive the current text under "data", and their results come
     * back with the matching request code 101 or 102.
     */
    @OnClick({R.id.name_ll, R.id.start_time_ll, R.id.end_time_ll, R.id.professional_ll, R.id.schooling_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_ll:

                startActivityForResult(new Intent(mContext, SetAtGraduateSchoolActivity.class).putExtra("data", nameTv.getText().toString()), 101);

                break;
            case R.id.start_time_ll:
                startTimePickerView.show();
                break;
            case R.id.end_time_ll:
                endTimePickerView.show();
                break;
            case R.id.professional_ll:
                startActivityForResult(new Intent(mContext, SetProfessionalActivity.class).putExtra("data", professionalTv.getText().toString()), 102);
                break;
            case R.id.schooling_ll:
                // While the fetch has not yet succeeded, a tap retries it; the dialog built by
                // that retry appears only on a later tap.
                if (schoolingDialog != null) {
                    schoolingDialog.show();
                } else {
                    getEdu();
                }
                break;
        }
    }
}
