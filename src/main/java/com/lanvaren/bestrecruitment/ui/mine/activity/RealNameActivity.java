/*
 * Collects a real name, ID number, bank card number and bank name, and sends them for
 * verification. The save button checks the fields in order: each must be non-empty, the ID must
 * match a 15- or 18-character pattern, and the card's last digit must equal the Luhn check digit
 * computed from the digits before it. Only when every check passes does saveUserReal post the
 * data. On success a hint dialog asks the user to wait for review, and the screen stays open.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.api.APPApi;
import com.lanvaren.bestrecruitment.base.BaseActivity;
import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.net.ApiSubscriber;
import com.lanvaren.bestrecruitment.net.NetError;
import com.lanvaren.bestrecruitment.net.XApi;
import com.lanvaren.bestrecruitment.utils.ToastUtils;
import com.lanvaren.bestrecruitment.weight.DialogBuilder;
import com.lanvaren.bestrecruitment.weight.LoadingDialog;
import com.lanvaren.bestrecruitment.weight.TitleBar;

import java.util.regex.Pattern;

public class RealNameActivity extends BaseActivity {


    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.bank_number_et)
    EditText bankNumberEt;
    @BindView(R.id.bank_name_et)
    EditText bankNameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        mTitleBar.setTitleText("实名认证");
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getActivityBg() {
        return 0;
    }

    /**
     * Whole-string match: 15 digits, or 18 characters whose last may be X or x.
     */
    String regex = "(^\\d{17}[\\dXx]$)|(^\\d{15}$)";

    /**
     * Shows the first failing check as a toast and returns, so nothing is sent until every field
     * passes.
     */
    @OnClick(R.id.save_bt)
    public void onViewClicked() {
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            ToastUtils.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardEt.getText().toString())) {
            ToastUtils.showToast("请输入身份证号");
            return;
        }
        if (!match(regex, cardEt.getText().toString())) {
            ToastUtils.showToast("请输入正确的身份证号码");
            return;
        }

        if (TextUtils.isEmpty(bankNumberEt.getText().toString())) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        if (!checkBankCard(bankNumberEt.getText().toString())) {
            ToastUtils.showToast("请输入正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankNameEt.getText().toString())) {
            ToastUtils.showToast("请输入银行开户行");
            return;
        }
        saveUserReal();
    }

    /**
     * matches() tests the whole string, so "1234567890123456789" (19 digits) fails even though it
     * contains an 18-character match.
     */
    private static boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        java.util.regex.Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Treats the last character as the claimed check digit and recomputes it from the rest. Any
     * non-digit before the last character gives 'N', so the card is rejected. A one-character
     * input leaves an empty prefix, which also gives 'N'.
     */
    public static boolean checkBankCard(String cardId) {
        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));

        if (bit == 'N') {

            return false;

        }

        return cardId.charAt(cardId.length() - 1) == bit;

    }

    /**

     * 从不含校验位的银行卡卡号采用 Luhn 校验算法获得校验位

     */

    public static char getBankCardCheckCode(String nonCheckCodeCardId) {

        if(nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0

                || !nonCheckCodeCardId.matches("\\d+")) {

            //如果传的不是数字返回N

            return 'N';

        }

        char[] chs = nonCheckCodeCardId.trim().toCharArray();

        int luhmSum = 0;

        // Walks from the rightmost digit of the prefix, and j counts positions from that end.
        // Doubling starts at j = 0 because the check digit would sit just to its right.
        for(int i = chs.length - 1, j = 0; i >= 0; i--, j++) {

            int k = chs[i] - '0';

            if(j % 2 == 0) {

                k *= 2;

                // A doubled digit is between 0 and 18, and this adds up its two digits, so 8 gives
                // 16 and then 1 + 6 = 7.
                k = k / 10 + k % 10;

            }

            luhmSum += k;

        }

        // Returns the digit that brings the sum to a multiple of 10. For the prefix "7992739871"
        // the sum is 67, so the result is 10 - 7 = 3, giving '3'; a sum of 70 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char)((10 - luhmSum % 10) + '0');

    }

    /**
     * Sends the four fields with the current user's id and token. The loading dialog is dismissed
     * in both callbacks; failures go to showDError.
     */
    void saveUserReal() {
        LoadingDialog.showRoundProcessDialog(mContext);
        APPApi.getHttpService()
                .saveUserReal(MyApplication.CurrentUser.ui_id, MyApplication.CurrentUser.ui_token, nameEt.getText().toString(),
                        cardEt.getText().toString(), bankNumberEt.getText().toString(), bankNameEt.getText().toString())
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
                        // The screen is not finished here, so the user stays on the form after a
                        // successful save.
                        DialogBuilder.hintDialog(mContext,"保存成功,请等待后台审核!");

                    }
                });

    }

    @Override
    protected void addListener() {

    }
}
