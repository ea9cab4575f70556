/*
 * Lets the user file a complaint against the position given by the Intent extra "id". The list of
 * reasons is loaded from the server at start, and each load rebuilds a selection dialog. Choosing
 * a reason in the dialog stores its ri_id in reasonId and shows its text in whyTv. Submitting
 * first checks that a reason and a description are present. It then posts the user id, reasonId,
 * the text, the position id and the user token while a loading dialog is up. A text watcher shows
 * the running length as n/200.
 */
package com.lanvaren.bestrecruitment.ui.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.lanvaren.bestrecruitment.ui.home.bean.FeedBackReasonBean;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.MyDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ComplaintsActivity extends BaseActivity {


    @BindView(R.id.why_tv)
    TextView whyTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.num_tv)
    TextView numTv;

    /**
     * Id of the position being complained about, sent with the complaint.
     */
    String id;
    /**
     * Null until the reasons arrive. onViewClicked uses this to choose between showing the dialog
     * and retrying the load.
     */
    MyDialog whyDialog;
    /**
     * ri_id of the reason last chosen in the dialog. It is null until one is chosen.
     */
    String reasonId;
    /**
     * Latest reasons response. The dialog's item positions index into its data list.
     */
    FeedBackReasonBean bean;
    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("职位投诉");
        return true;
    }

    @Override
    protected void addListener() {
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows 0/200. Otherwise the count is the string length, so 15
                // characters shows 15/200.
                if(TextUtils.isEmpty(editable.toString())){
                    numTv.setText("0/200");
                }else {
                    numTv.setText(editable.toString().length()+ "/200");
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    void initDialog() {
        // Display texts are built in the same order as bean.data, so a tapped position maps back
        // to the same reason.
        List<String> list = new ArrayList<>();
        for (FeedBackReasonBean.DataBean b : bean.data
        ) {
            list.add(b.ri_content);
        }
        whyDialog = DialogBuilder.selectList(mContext, "投诉原因", list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 stores data[2].ri_id and shows list[2], which holds
                // data[2].ri_content.
                reasonId = bean.data.get(position).ri_id;
                whyTv.setText(list.get(position));
                whyDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        getData();
    }


    @OnClick({R.id.why_ll, R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.why_ll:
                // If the reasons have not loaded, tapping retries the request. onNext only builds
                // the dialog, so it appears on a later tap.
                if (whyDialog != null) {
                    whyDialog.show();
                } else {
                    getData();
                }
                break;
            case R.id.submit_bt:
                // The shown reason text is used as the sign that a reason was chosen.
                if (TextUtils.isEmpty(whyTv.getText().toString())) {
                    ToastUtils.showToast("请选择投诉原因");
                    return;
                }
                // An empty description blocks sending and shows a hint dialog rather than a toast.
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    DialogBuilder.hintDialog(mContext, "请正确填写职位投诉原因");
                    return;
                }
                send();
                break;

        }
    }

    void getData() {
        APPApi.getHttpService().getFeedbackReason().compose(XApi.<FeedBackReasonBean>getApiTransformer())
                .compose(XApi.<FeedBackReasonBean>getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<FeedBackReasonBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(FeedBackReasonBean feedBackReasonBean) {
                        bean=feedBackReasonBean;
                        initDialog();

                    }
                });
    }

    void send() {
        // The loading dialog opened here is closed through LoadingDialog.mDialog in both result
        // callbacks.
        LoadingDialog.showRoundProcessDialog(mContext);
        // Reads ui_id and ui_token from MyApplication.CurrentUser, so a current user must be set
        // before submitting.
        APPApi.getHttpService().saveFeedbackReason(MyApplication.CurrentUser.ui_id, reasonId, contentEt.getText().toString(),
                id, MyApplication.CurrentUser.ui_token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The loading dialog is closed before the error is shown, so it does not
                        // cover the message.
                        LoadingDialog.mDialog.dismiss();
                        showDError(error, null);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        LoadingDialog.mDialog.dismiss();
                        // Success only shows a confirmation. The form keeps its contents and the
                        // screen stays open.
                        DialogBuilder.hintDialog(mContext, "职位投诉提交成功!");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }
}
