/*
 * Receives results sent back by DouYinOpenApi, turns a share result into an EventBus
 * ByteShareEvent, then closes. onCreate creates douyinApi and passes it the launching intent.
 * onNewIntent stores and passes on each later intent, so the API calls back onResp or
 * onErrorIntent on this activity. Both of those callbacks call finish, so the activity lasts for
 * one result.
 */
package com.milario.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.milario.component.event.BaseEvent;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    /**
     * Set in onCreate; onNewIntent relies on it, since it only runs on an instance that already
     * exists.
     */
    DouYinOpenApi douyinApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douyinApi = DouYinOpenApiFactory.create(this);
        douyinApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent.
        setIntent(intent);
        douyinApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseReq) {
        // Only a result whose getType() is 4 is cast. An errorCode of 0 posts Byte_Share_Success, and
        // any other value posts Byte_Share_Fail.
        if (baseReq.getType() == 4) {
            Share.Response req = (Share.Response) baseReq;
            KLog.e("分享失败,errorCode: " + req.errorCode + "subcode" + req.subErrorCode + " Error Msg : " + req.errorMsg);
            if (req.errorCode == 0) {
                EventBus.getDefault().post(new BaseEvent.ByteShareEvent(BaseEvent.ByteShareEvent.Byte_Share_Success));
            } else {
                EventBus.getDefault().post(new BaseEvent.ByteShareEvent(BaseEvent.ByteShareEvent.Byte_Share_Fail));
            }
        } else if (baseReq instanceof ShareToContact.Response) {
            int errorCode = ((ShareToContact.Response) baseReq).errorCode;
        }
        // finish runs for every response, including types that match neither branch.
        finish();
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        finish();
    }

    /**
     * Requests are ignored, and unlike the other callbacks this one does not finish the activity.
     */
    @Override
    public void onReq(BaseReq request) {

    }
}
