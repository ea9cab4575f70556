/*
 * Receives the WeChat SDK's callbacks. Each incoming intent goes through
 * MyApplication.api.handleIntent, which calls onReq or onResp on this activity. Every callback
 * ends in finish, as does any intent the SDK does not handle.
 */
package com.lanvaren.bestrecruitment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvaren.bestrecruitment.base.MyApplication;
import com.lanvaren.bestrecruitment.event.WXToenEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：登录授权成功时把 code 通过 WXToenEvent 交给登录页，分享结果直接关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApplication.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        if (!MyApplication.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful login authorisation posts its code; cancelled or denied logins and
        // every other response type just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXToenEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
