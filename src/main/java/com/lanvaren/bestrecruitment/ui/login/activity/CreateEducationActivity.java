/*
 * Collects one education entry (level, school, major, start month and end month) and saves it with
 * saveUserEdu for the user id from the "data" extra. initData registers for RegisterEvent, loads
 * the education levels behind the level dialog and builds both month pickers. The school and major
 * rows open other activities, whose results come back through onActivityResult. onViewClicked
 * handles every row and the next button, which checks that all five text views are filled before
 * saving. A successful save moves on to CreateAdvantageActivity, while this screen stays open
 * until a RegisterEvent closes it.
 */
package com.lanvaren.bestrecruitment.ui.login.activity;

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
import com.lanvaren.bestrecruitment.event.RegisterEvent;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.login.bean.EduBean;
import com.lanvaren.bestrecruitment.ui.login.bean.RegisterBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateEducationActivity extends BaseActivity {


    @BindView(R.id.schooling_tv)
    TextView schoolingTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.professional_tv)
    TextView professionalTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    /**
     * Built once in initData and reused on every tap of the start and end rows.
     */
    TimePickerView startTimePickerView,endTimePickerView;
    /**
     * Null until getEdu succeeds; the level row treats null as the signal to fetch the levels
     * again.
     */
    MyDialog schoolingDialog;
    /**
     * schoolingId holds the ri_id of the chosen level and is set only together with schoolingTv's
     * text.
     */
    String userId,schoolingId;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("新建教育经历");
        return true;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }


    @Override
    protected void initView() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_education;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so this check keeps a second
        // call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = getIntent().getStringExtra("data");
        getEdu();
        // The pickers are built up front so the start and end rows can show them without a null
        // check.
        initStartTimePicker();
        initEndTimePicker();
    }

    /**
     * An overload distinct from Activity.finish(); it runs on the main thread and closes this
     * screen once CreateAdvantageActivity reports a completed save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(RegisterEvent event) {
        finish();
    }

    /**
     * Fetches the education levels. Success rebuilds schoolingDialog from them, while failure only
     * reports the error and leaves the dialog as it was.
     */
    void getEdu() {

        APPApi.getHttpService()
                .getEdu()
                .compose(XApi.<EduBean>getApiTransformer())
                .compose(XApi.<EduBean>getScheduler())
                .compose(this.<EduBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<EduBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(EduBean bean) {
                        initSchooling(bean);
                    }


                });
    }


    void initSchooling(EduBean bean) {
        // list mirrors bean.data index for index, so one tapped position selects both the label
        // and its id. For example, with levels [A, B], tapping position 1 shows B's ri_content and
        // stores B's ri_id.
        List<String> list = new ArrayList<>();
        for (EduBean.DataBean dataBean : bean.data){
            list.add(dataBean.ri_content);
        }
        // Each successful getEdu replaces the previous dialog with a new one built from the latest
        // data.
        schoolingDialog = DialogBuilder.selectList(mContext, "学历", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                schoolingId = bean.data.get(position).ri_id;
                schoolingTv.setText(list.get(position));
                schoolingDialog.dismiss();
            }
        });
    }




    /**
     * The six flags show only the year and month columns. Calendar months are zero-based, so the
     * range is January 1900 to December ten years from now and the picker opens at January 2000.
     */
    void initStartTimePicker() {
        List<Boolean> list = new ArrayList<>();
        list.add(true);
        list.add(true);
        list.add(false);
        list.add(false);
        list.add(false);
        list.add(false);
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        minDate.set(1900, 0, 1);
        maxDate.set(maxDate.get(Calendar.YEAR) + 10, 11, 31);
        defaultDate.set(2000, 0, 1);

        // On confirm, the chosen date is formatted with DateUtils.getTime into startTimeTv, and
        // that text is what saveUserEdu sends as the start time. Tapping outside does not dismiss
        // the picker, and isCyclic lets each wheel wrap around.
        startTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTimeTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{list.get(0), list.get(1), list.get(2), list.get(3), list.get(4), list.get(5)})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setTitleText("入学时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(defaultDate)
                .setRangDate(minDate, maxDate)
                .setTitleColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#0076FF"))
                .setCancelColor(Color.parseColor("#ffffff"))
                .setTitleBgColor(0xFFF5F5F5)
                .setBgColor(0xFFFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")            //默认设置为年月日时分秒

                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }


    /**
     * Uses the same columns, range and default as initStartTimePicker: January 1900 to December
     * ten years ahead, opening at January 2000. Only the title and the target view, endTimeTv,
     * differ.
     */
    void initEndTimePicker() {
        List<Boolean> list = new ArrayList<>();
        list.add(true);
        list.add(true);
        list.add(false);
        list.add(false);
        list.add(false);
        list.add(false);
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        minDate.set(1900, 0, 1);
        maxDate.set(maxDate.get(Calendar.YEAR) + 10, 11, 31);
        defaultDate.set(2000, 0, 1);

        // Confirming writes the date, formatted by DateUtils.getTime, into endTimeTv, which
        // saveUserEdu sends as the end time.
        endTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTimeTv.setText(DateUtils.getTime(date));
            }
        })
                .setType(new boolean[]{list.get(0), list.get(1), list.get(2), list.get(3), list.get(4), list.get(5)})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setTitleText("毕业时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(defaultDate)
                .setRangDate(minDate, maxDate)
                .setTitleColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#0076FF"))
                .setCancelColor(Color.parseColor("#ffffff"))
                .setTitleBgColor(0xFFF5F5F5)
                .setBgColor(0xFFFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")            //默认设置为年月日时分秒

                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise unsuccessful return leaves the current school or major text
        // unchanged and does not read data.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes match the ones onViewClicked uses: 101 for the school row and 102 for the
        // major row. Each returns the chosen text in the "data" extra.
        switch (requestCode) {
            case 101:
                 String school = data.getStringExtra("data");
                schoolTv.setText(school);
                break;
            case 102:
                 String professional = data.getStringExtra("data");
                professionalTv.setText(professional);
                break;
        }
    }

    @OnClick({R.id.schooling_ll,R.id.school_ll, R.id.professional_ll, R.id.start_time_ll, R.id.end_time_ll, R.id.next_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schooling_ll:
                // If the levels failed to load, a tap fetches them again instead. The dialog
                // appears only on a later tap, since getEdu's success builds it without showing
                // it.
                if (schoolingDialog!= null){
                    schoolingDialog.show();
                }else {
                    getEdu();
                }
                break;
            case R.id.school_ll:
                // The current text goes along in the "data" extra, and the result comes back to
                // onActivityResult under code 101.
                startActivityForResult(new Intent(mContext, SetSchoolActivity.class)
                        .putExtra("data", schoolTv.getText().toString()), 101);
                break;
            case R.id.professional_ll:
                // Same pattern as the school row, answered under code 102.
                startActivityForResult(new Intent(mContext, SetProfessionalActivity.class)
                        .putExtra("data", professionalTv.getText().toString()), 102);
                break;
            case R.id.start_time_ll:
                startTimePickerView.show();
                break;
            case R.id.end_time_ll:
                endTimePickerView.show();
                break;
            case R.id.next_bt:
                // Fields are checked top to bottom, and the first empty one gets a toast and stops
                // the save. schoolingId needs no check of its own, because in this class
                // schoolingTv's text is set only alongside it.
                if (TextUtils.isEmpty(schoolingTv.getText().toString())){
                    ToastUtils.showToast("请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(schoolTv.getText().toString())){
                    ToastUtils.showToast("请填写毕业院校");
                    return;
                }
                if (TextUtils.isEmpty(professionalTv.getText().toString())){
                    ToastUtils.showToast("请填写专业");
                    return;
                }
                if (TextUtils.isEmpty(startTimeTv.getText().toString())){
                    ToastUtils.showToast("请选择入学时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeTv.getText().toString())){
                    ToastUtils.showToast("请选择毕业时间");
                    return;
                }
                saveUserEdu();
                break;
        }
    }


    void saveUserEdu() {
        // Sends the five visible values as text plus schoolingId; the loading dialog is closed in
        // whichever callback runs.
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .saveUserEdu(userId, schoolingId, schoolTv.getText().toString(), professionalTv.getText().toString(),
                        startTimeTv.getText().toString(),endTimeTv.getText().toString())
                .compose(XApi.<RegisterBean>getApiTransformer())
                .compose(XApi.<RegisterBean>getScheduler())
                .compose(this.<RegisterBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(RegisterBean baseBean) {
                        LoadingDialog.mDialog.dismiss();
                        // The next step gets the user id returned by the server, not the one this
                        // screen received. The "type" extra passes through unchanged so
                        // CreateAdvantageActivity can decide whether to open the login screen.
                        // This activity does not finish here; it waits for the RegisterEvent.
                        startActivity(new Intent(mContext, CreateAdvantageActivity.class)
                                .putExtra("data", baseBean.data.userId)
                                .putExtra("type", getIntent().getStringExtra("type")));
                    }


                });
    }


    @Override
    protected void addListener() {

    }
}
