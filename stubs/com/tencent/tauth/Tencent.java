// Stand-in for the QQ SDK's Tencent: sign-in answers with this device's QQ account, sharing always succeeds.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * No QQ app is started: login and shareToQQ answer the listener on the main looper. The signed-in
 * account's openid is the system property qq.openid, by default "qq-" + the device's ANDROID_ID
 * ("qq-local" when the device has none); each login gets a fresh access token. A login result
 * Intent (extras "openid", "access_token") handed to handleLoginData or handleResultData is
 * answered the same way, a null one as a cancel.
 */
public class Tencent {

    private final Context context;

    private Tencent(Context context) {
        this.context = context;
    }

    /**
     * appId is ignored here, whereas the QQ SDK binds the instance to that app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context.getApplicationContext());
    }

    /**
     * scope and qrcode are ignored and no QQ app or web sign-in is opened, unlike the SDK, which
     * starts QQ's authorisation screen.
     */
    public void login(Activity activity, String scope, final IUiListener listener, boolean qrcode) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = System.getProperty("qq.openid",
                androidId == null || androidId.isEmpty() ? "qq-local" : "qq-" + androidId);
        final Intent result = new Intent()
                .putExtra("openid", openid)
                .putExtra("access_token", UUID.randomUUID().toString().replace("-", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handleResultData(result, listener);
            }
        });
    }

    public void handleLoginData(Intent data, IUiListener listener) {
        handleResultData(data, listener);
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
            return;
        }
        String openid = data.getStringExtra("openid");
        String token = data.getStringExtra("access_token");
        if (openid == null || token == null) {
            listener.onError(new UiError(-1, "no openid or access_token in the result", null));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("openid", openid);
            response.put("access_token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(response);
    }

    /**
     * params are ignored and nothing is shared: the listener always completes with an empty
     * JSONObject, while the SDK opens QQ with the given share fields.
     */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }

    /**
     * No QQ screen is ever opened for a result, so there is never a result of ours to hand on;
     * returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
