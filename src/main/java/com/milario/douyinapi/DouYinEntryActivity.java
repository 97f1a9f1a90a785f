package com.milario.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.sdk.open.aweme.b.a.a;
import com.bytedance.sdk.open.aweme.b.b.b;
import com.bytedance.sdk.open.douyin.a_2;
import com.milario.component.events.share.ClanEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives results from the handler created in onCreate; both result callbacks finish this
 * activity.
 */
public class DouYinEntryActivity extends Activity implements a {

    com.bytedance.sdk.open.douyin.a.a douyinApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douyinApi = a_2.a(this);
        douyinApi.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent() returns it, then passes it to the same handler.
        setIntent(intent);
        douyinApi.a(intent, this);
    }

    @Override
    public void a(b baseReq) {
        // Only a result whose a() is 4 is cast. A d of 0 posts SHARE_SUCCESS, and any other value
        // posts SHARE_FAILED.
        if (baseReq.a() == 4) {
            com.bytedance.sdk.open.aweme.c.a.b req = (com.bytedance.sdk.open.aweme.c.a.b) baseReq;
            com.socks.a.a_2.c("分享失败,errorCode: " + req.d + "subcode" + req.b + " Error Msg : " + req.e);
            if (req.d == 0) {
                EventBus.getDefault().d(new ClanEvent(ClanEvent.SHARE_SUCCESS));
            } else {
                EventBus.getDefault().d(new ClanEvent(ClanEvent.SHARE_FAILED));
            }
        } else if (baseReq instanceof com.bytedance.sdk.open.douyin.c.a) {
            int errorCode = ((com.bytedance.sdk.open.douyin.c.a) baseReq).d;
        }
        // Runs for every result, recognised or not.
        finish();
    }

    @Override
    public void a(@Nullable Intent intent) {
        finish();
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.b.b.a request) {

    }
}
