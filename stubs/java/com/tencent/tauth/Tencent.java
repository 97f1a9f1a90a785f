// Stand-in for the QQ Connect SDK: there is no QQ client here; login answers as for a new QQ user, share with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int ERROR_NO_CLIENT = -6;

    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent();
    }

    /** Answers with a fresh session: a new user's openid and token. */
    public void login(Activity activity, String scope, IUiListener listener) {
        // Answers at once, with no QQ client or web login, and stores nothing in the token; the
        // SDK answers later, through onActivityResultData.
        try {
            String id = UUID.randomUUID().toString().replace("-", "");
            listener.onComplete(new JSONObject().put("openid", "qq" + id).put("access_token", "at" + id).put("expires_in", "7776000"));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
    }

    public void logout(Context context) {
        token.setAccessToken(null);
        token.setOpenId(null);
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token.getAccessToken()) && !TextUtils.isEmpty(token.getOpenId());
    }

    /**
     * In this stub expiresIn is ignored.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NO_CLIENT, "QQ client not available", null));
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
