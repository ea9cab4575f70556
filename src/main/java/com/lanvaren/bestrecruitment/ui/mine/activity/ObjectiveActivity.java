/*
 * Edits the user's job-search intention: expected position, salary, work location, industry and
 * job-search status, each shown in its own text view. Position, location and industry are picked
 * in child screens opened with request codes 101, 102 and 103; each screen's "data" string is
 * written back in onActivityResult. Salary and status are picked from list dialogs, and the salary
 * options are fetched from the server first. If the launching intent carries a record under
 * "data", the fields are prefilled and its id is kept, so the title-bar save updates that record
 * instead of creating a new one.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.home.bean.SalaryBean;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.MyDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

//求职意向
public class ObjectiveActivity extends BaseActivity {

    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.status_tv)
    TextView statusTv;

    /**
     * Stays null until the salary options arrive, so onViewClicked must check it before showing.
     */
    MyDialog salaryDialog;

    MyDialog statusDialog;

    /**
     * Chooses the save path: empty or null means create through save(), anything else means update
     * through alert().
     */
    String id;  //修改必须传

    /**
     * The record passed in the intent; it is null when the screen is opened to create a new
     * intention.
     */
    UserBean.DataBean.JobExperienceListBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_objective;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        mTitleBar.setTitleText("求职意向");
        mTitleBar.setRightText("保存");
        // Checks the fields from top to bottom and stops at the first empty one with a toast, so
        // at most one message shows per tap; the request is sent only when all five have text.
        mTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(positionTv.getText().toString())) {
                    ToastUtils.showToast("请填写期望职位");
                    return;
                }
                if (TextUtils.isEmpty(salaryTv.getText().toString())) {
                    ToastUtils.showToast("请选择期望薪资");
                    return;
                }
                if (TextUtils.isEmpty(addressTv.getText().toString())) {
                    ToastUtils.showToast("请选择工作地点");
                    return;
                }
                if (TextUtils.isEmpty(industryTv.getText().toString())) {
                    ToastUtils.showToast("请选择期望行业");
                    return;
                }
                if (TextUtils.isEmpty(statusTv.getText().toString())) {
                    ToastUtils.showToast("请选择求职状态");
                    return;
                }
                // TextUtils.isEmpty is true for both null and "", so a record without an id also
                // takes the create path.
                if(TextUtils.isEmpty(id)){
                    save();
                }else{
                    alert();
                }
            }
        });
        return true;
    }


    /**
     * Creates a new intention keyed by the current user's ui_id and token. The loading dialog
     * shown first is dismissed in both callbacks. On success the server's msg is shown as a toast
     * and the screen closes; on failure the error goes to showDError and the screen stays open.
     */
    void save() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .saveUserIntention(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, positionTv.getText().toString(), salaryTv.getText().toString(), addressTv.getText().toString(), industryTv.getText().toString(), statusTv.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(BaseModel answersBean) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(answersBean.msg);
                        finish();
                    }
                });

    }

    /**
     * Sends the same five values as save(), but passes the record id in place of the user id and
     * calls the update endpoint; success and failure are handled the same way.
     */
    void alert() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .updateRsUserIntention(id, MyApplication.CurrentUser.ui_token, positionTv.getText().toString(), salaryTv.getText().toString(), addressTv.getText().toString(), industryTv.getText().toString(), statusTv.getText().toString())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialog.mDialog.dismiss();
                        showDError(error,null);
                    }

                    @Override
                    public void onNext(BaseModel answersBean) {
                        LoadingDialog.mDialog.dismiss();
                        ToastUtils.showToast(answersBean.msg);
                        finish();
                    }
                });

    }

    /**
     * Starts the salary fetch and builds the status dialog up front; neither dialog is shown until
     * its row is tapped.
     */
    @Override
    protected void initView() {
        getSalary();
        initStatusDialog();
    }

    //期望薪资
    void initSalaryDialog(SalaryBean bean) {
        final List<String> list = new ArrayList<>();
        for (SalaryBean.DataBean dataBean : bean.data) {
            list.add(dataBean.ri_content);
        }
        salaryDialog = DialogBuilder.selectList(mContext, "期望薪资", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                salaryTv.setText(list.get(position));
                salaryDialog.dismiss();
            }
        });

    }

    @Override
    protected void addListener() {

    }

    /**
     * A failure is ignored and salaryDialog stays null, so the next tap on the salary row tries
     * the fetch again. A success only builds the dialog and does not show it.
     */
    void getSalary() {
        APPApi.getHttpService()
                .getSalarySearch()
                .compose(XApi.<SalaryBean>getApiTransformer())
                .compose(XApi.<SalaryBean>getScheduler())
                .compose(this.<SalaryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SalaryBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SalaryBean answersBean) {
                        initSalaryDialog(answersBean);
                    }
                });

    }

    /**
     * The status choices are four fixed strings, and the selected text itself is what gets saved.
     */
    void initStatusDialog() {
        final List<String> list = new ArrayList<>();
        list.add("随时到岗");
        list.add("月内到岗");
        list.add("考虑机会");
        list.add("暂不考虑");
        statusDialog = DialogBuilder.selectList(mContext, "求职意向", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                statusTv.setText(list.get(position));
                statusDialog.dismiss();
            }
        });

    }

    /**
     * Only RESULT_OK is handled, so backing out of a child screen leaves the field unchanged; an
     * unknown request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    positionTv.setText(data.getStringExtra("data"));

                    break;

                case 102:
                    addressTv.setText(data.getStringExtra("data"));

                    break;

                case 103:
                    industryTv.setText(data.getStringExtra("data"));

                    break;
            }
        }
    }

    /**
     * Copies the passed record's fields into the five views and takes its ue_id as the update id;
     * with no record, every field starts empty and id stays null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        bean= (UserBean.DataBean.JobExperienceListBean) getIntent().getSerializableExtra("data");
        if(bean!=null){
            id=bean.ue_id;
            positionTv.setText(bean.ue_name);
            salaryTv.setText(bean.ue_startTime);
            addressTv.setText(bean.ue_content);
            industryTv.setText(bean.ue_edu);
            statusTv.setText(bean.ue_endTime);

        }
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }


    /**
     * The location and position screens receive the current text so they can start from it; the
     * industry screen receives nothing.
     */
    @OnClick({R.id.address_ll, R.id.industry_ll, R.id.position_ll, R.id.salary_ll, R.id.status_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.address_ll:      //工作地点
                startActivityForResult(new Intent(mContext, WorkAddressActivity.class).putExtra("data", addressTv.getText().toString()), 102);
                break;
            case R.id.industry_ll:  //期望行业
                startActivityForResult(new Intent(mContext, IndustryActivity.class), 103);
                break;
            case R.id.position_ll:  //期望职位
                startActivityForResult(new Intent(mContext, SetPositionActivity.class).putExtra("data", positionTv.getText().toString()), 101);
                break;
            case R.id.salary_ll:  //期望薪资
                // If the first fetch failed, this tap only starts a new fetch; the user must tap
                // again once the options have loaded.
                if (salaryDialog != null) {
                    salaryDialog.show();
                } else {
                    getSalary();
                }
                break;
            case R.id.status_ll:  //求职状态
                statusDialog.show();
                break;
        }
    }
}
