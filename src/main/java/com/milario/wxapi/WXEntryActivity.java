/*
 * Receives result callbacks from the WeChat SDK and turns them into EventBus events for the rest
 * of the app. onCreate builds the IWXAPI and passes it the launching intent. onNewIntent passes
 * any later intent to the same api object, so onCreate must run first. The SDK then calls onResp,
 * which picks an event by error code, response type and, for payments, the extData tag. It posts
 * that event on the default EventBus and then finishes the activity.
 */
package com.milario.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milario.component.event.BaseEvent.WeChatPayEvent;
import com.milario.component.event.BaseEvent.WeChatShareEvent;
import com.milario.component.event.BaseEvent.WxLoginEvent;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created once in onCreate and reused for every intent that reaches this activity.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Any exception thrown while handling the launch intent is printed and swallowed.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newer one; unlike
        // in onCreate, the handling here is not wrapped in a try.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        KLog.e("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {

        // Only denied, cancelled, general error and OK are handled. Other codes post nothing but still finish.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                // Type 1 is a login response: on failure a WxLoginEvent goes out with an empty
                // code and status -1, while the OK branch posts the real code with status 0.
                if (resp.getType() == 1) {
                    EventBus.getDefault().post(new WxLoginEvent("", -1));
                } else if (resp.getType() == 2) {
                    EventBus.getDefault().post(new WeChatShareEvent(WeChatShareEvent.WeChat_Share_Fail));
                } else if (resp.getType() == 5) {
                    // Payment responses are told apart by the extData tag set when the payment was
                    // started. Matching ignores case, and a tag outside the seven listed posts
                    // nothing.
                    String extData = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    } else if ("PAY_FACTORY".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Factory_fail));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    } else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    } else if ("PAY_MEMBER".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_PAY_MEMBER_Fail));
                    } else if ("PAY_CLIENT".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_CLIENT_fail));
                    }

                } else if (resp.getType() == 19) {//拉起小程序
                    // Type 19 is a mini program launch, and its result is reported as a factory
                    // payment event: the fail event here, the success event in the OK branch.
                    KLog.i("JYT", "extraData:" + ((WXLaunchMiniProgram.Resp) resp).extMsg);
                    EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Factory_fail));
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == 1) {
                    // Only this branch casts to SendAuth.Resp and reads its code, which the login
                    // event then carries.
                    String code = ((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WxLoginEvent(code, 0));
                } else if (resp.getType() == 2) {
                    // A successful share always posts the Health share event, whatever was shared.
                    EventBus.getDefault().post(new WeChatShareEvent(WeChatShareEvent.WeChat_Share_Health));
                } else if (resp.getType() == 5) {
                    // The same seven tags as in the failure branch, each mapped to its success
                    // event; for example a tag "pay_member" in any letter case gives
                    // WeChat_PAY_MEMBER.
                    String extData = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Health));
                    } else if ("PAY_ORDER".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_ORDER));
                    } else if ("PAY_FACTORY".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Factory));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Doctor));
                    } else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Doctor_Order));
                    } else if ("PAY_MEMBER".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_PAY_MEMBER));
                    } else if ("PAY_CLIENT".equalsIgnoreCase(extData)) {
                        EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_CLIENT));
                    }
                } else if (resp.getType() == 19) {//拉起小程序
                    KLog.i("JYT", "extraData:" + ((WXLaunchMiniProgram.Resp) resp).extMsg);

                    EventBus.getDefault().post(new WeChatPayEvent(WeChatPayEvent.WeChat_Pay_Factory));
                }
                break;
            default:
                break;
        }
        // Runs after every response, including error codes that post nothing, so the activity
        // closes once a single callback has been handled.
        finish();
    }
}
