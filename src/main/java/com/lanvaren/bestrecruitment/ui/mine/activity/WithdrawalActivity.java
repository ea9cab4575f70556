/*
 * Lets a verified user withdraw part of their balance. initData shows the balance passed in the
 * intent and fetches the fee rate into shouxu. A text watcher then recomputes the service fee and
 * the net amount daoZhang on every edit. The submit button checks real-name status, the pay
 * password and daoZhang before opening a password window, whose onFinish callback sends the
 * withdrawal and opens the result screen. Until the rate arrives the watcher does nothing and
 * daoZhang stays 0.0, which blocks submission.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.ui.mine.bean.ChargeBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.WithdrawalBean;
import com.lanvaren.bestrecruitment.utils.DoubleUtils;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.MyDialog;
import com.lanvaren.bestrecruitment.weight.OnPasswordFinishedListener;
import com.lanvaren.bestrecruitment.weight.TitleBar;
import com.lanvaren.bestrecruitment.weight.WeChatPayWindow;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 申请提现
 */
public class WithdrawalActivity extends BaseActivity implements OnPasswordFinishedListener {

    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.poundage_tv)
    TextView poundageTv;
    @BindView(R.id.real_tv)
    TextView realTv;

    /**
     * Raw balance string from the intent extra "data"; it must parse as a double, or initData
     * throws.
     */
    String balance;
    /**
     * Built once in initView; its button opens the password window over rootLl.
     */
    MyDialog psDialog;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    /**
     * Recreated on every valid submit, with this activity as the listener so that onFinish
     * receives the password.
     */
    private WeChatPayWindow weChatPayWindow;
    /**
     * Fee rate as a fraction, taken from the charge response; it is null until that response
     * arrives.
     */
    Double shouxu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("申请提现");
        return true;
    }

    @Override
    protected void initView() {
        initPsDialog();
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
                // Before the rate has loaded nothing is recalculated, and daoZhang keeps its last
                // value.
                if (shouxu != null) {
                    DecimalFormat df = new DecimalFormat("#.00");

                    // The percent format multiplies by 100, so a rate of 0.006 shows as 0.60%.
                    NumberFormat percent = NumberFormat.getPercentInstance();
                    percent.setMinimumFractionDigits(2);//控制保留小数点后几位
                    String share = percent.format(shouxu);

                    // A lone decimal point is no amount yet, like an empty field.
                    if(TextUtils.isEmpty(editable.toString()) || ".".equals(editable.toString())){
                        poundageTv.setText("平台服务费:￥1.00(费率" + share + ")");
                        realTv.setText("实时到账金额:￥0.00");
                        daoZhang = 0.0;
                    }else{
                        // The fee is amount times rate with a floor of 1.0. At a rate of 0.006, an
                        // amount of 100 gives 0.6, which is raised to 1.00, while 500 gives 3.00.
                        Double fee = DoubleUtils.mul(Double.parseDouble(editable.toString()), shouxu);
                        if (fee <= 1) {
                            fee = 1.0;
                            poundageTv.setText("平台服务费:￥1.00(费率" + share + ")");
                        } else {
                            poundageTv.setText("平台服务费:￥" + df.format(fee) + "(费率" + share + ")");
                        }
                        // When the minimum fee covers the whole amount, as with 0.8, nothing would
                        // arrive, so daoZhang is 0.0 and submit is refused.
                        if (fee >= Double.parseDouble(editable.toString())) {
                            realTv.setText("实时到账金额:￥0.0");
                            daoZhang = 0.0;
                        } else {
                            // Net amount: at a rate of 0.006, an amount of 100 minus the 1.0 fee
                            // gives 99.00.
                            daoZhang = (Double.parseDouble(editable.toString()) - fee);
                            if (daoZhang == 0.0) {
                                realTv.setText("实时到账金额:￥0.0");
                            } else {
                                realTv.setText("实时到账金额:￥" + df.format(daoZhang));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called on each submit so every attempt gets a fresh password window.
     */
    void initWindow() {
        weChatPayWindow = new WeChatPayWindow(this);
        weChatPayWindow.setOnPasswordFinishedListener(this);
    }

    void initPsDialog() {
        psDialog = DialogBuilder.psDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weChatPayWindow.show(rootLl);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        balance = getIntent().getStringExtra("data");
        DecimalFormat df = new DecimalFormat("#.00");
        // The "#.00" pattern would print zero as ".00", so a zero balance is written out as
        // "0.00".
        if (Double.parseDouble(balance) == 0) {
            balanceTv.setText("0.00");
        } else {
            balanceTv.setText(df.format(Double.parseDouble(balance)));
        }

        getData();
    }

    void getData() {
        APPApi.getHttpService().getCharge()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<ChargeBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        showDError(e, null);
                    }

                    @Override
                    public void onNext(ChargeBean bean) {
                        // si_content must be a number string; it becomes the rate that the watcher
                        // multiplies by.
                        shouxu = Double.parseDouble(bean.data.si_content);

                        NumberFormat percent = NumberFormat.getPercentInstance();
                        percent.setMinimumFractionDigits(2);//控制保留小数点后几位
                        String share = percent.format(shouxu);

                        // Shows a zero fee with the rate until the user types an amount.
                        poundageTv.setText("平台服务费:￥0.00(费率" + share + ")");
                    }
                });
    }

    /**
     * Called by the password window once a full password is typed; the window closes before the
     * request is sent.
     */
    @Override
    public void onFinish(String psw) {
        weChatPayWindow.dismiss();
        withdrawal(psw);
    }

    /**
     * Net payout computed by the watcher; the submit branch requires it to be above zero.
     */
    Double daoZhang = 0.0;

    @OnClick({R.id.all_tv, R.id.withdrawal_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                // Copies the shown balance text, which fires the watcher and recomputes the fee
                // for the full amount.
                contentEt.setText(balanceTv.getText().toString());
                break;
            case R.id.withdrawal_bt:
                // ui_isReal "1" marks a verified user; only then are the pay password and the
                // amount checked.
                if (MyApplication.CurrentUser.ui_isReal.equals("1")) {
                    if (TextUtils.isEmpty(MyApplication.CurrentUser.ui_payPwd)) {
                        // A user with no pay password is sent to set one first, and nothing is
                        // submitted.
                        startActivity(new Intent(mContext, SetPayPsNextActivity.class));
                    } else {
                        if (TextUtils.isEmpty(contentEt.getText().toString())) {
                            ToastUtils.showToast("请输入提现金额");
                        } else {
                            if (daoZhang <= 0) {
                                ToastUtils.showToast("到账金额不能为0");
                            } else {
                                initWindow();
                                weChatPayWindow.show(rootLl);
                                // The window shows the net amount, while withdrawal sends the
                                // gross amount as typed.
                                weChatPayWindow.setPrice(String.valueOf(daoZhang));
                            }
                        }
                    }
                } else {
                    // For an unverified user, ui_verify picks the response: "0" shows the review
                    // toast, "2" opens RealFaultActivity, and any other value opens the selection
                    // dialog.
                    if (MyApplication.CurrentUser.ui_verify.equals("0")) {
                        ToastUtils.showToast("您的实名认证信息正在审核");
                    } else if (MyApplication.CurrentUser.ui_verify.equals("2")) {
                        startActivity(new Intent(mContext, RealFaultActivity.class));
                    } else {
                        DialogBuilder.selectDialog(mContext);
                    }
                }

                break;
        }
    }

    /**
     * Sends the typed amount with the entered password. On success the response data goes to
     * WithdrawalNextActivity, and this screen finishes so that back does not return to the filled
     * form.
     */
    void withdrawal(String password) {
        APPApi.getHttpService().saveUserAdvance(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token,
                contentEt.getText().toString(), password)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<WithdrawalBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        showDError(e, null);
                    }

                    @Override
                    public void onNext(WithdrawalBean bean) {
                        startActivity(new Intent(mContext, WithdrawalNextActivity.class).putExtra("data", bean.data));
                        finish();
                    }
                });
    }
}
