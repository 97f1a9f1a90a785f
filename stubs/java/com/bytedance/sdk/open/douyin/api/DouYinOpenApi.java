// Stand-in for the Douyin open API: there is no Douyin app here; it reads a share result from the intent's extras ("type" 4).
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt("type") != Share.TYPE_RESPONSE) {
            handler.onErrorIntent(intent);
            return false;
        }
        Share.Response resp = new Share.Response();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
