/*
 * Receives callbacks from the WeChat OpenSDK and turns them into EventBus events for the rest of
 * the app. onCreate builds the IWXAPI and passes the launching Intent to handleIntent, and
 * onNewIntent does the same for Intents that arrive while the activity is already open. In both
 * cases this activity is the handler. The SDK then calls onResp, which picks an event from the
 * error code, the response type and, for payments, the extData tag. It posts that event and
 * finishes the activity. onReq only logs.
 */
package com.milario.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milario.component.event.BaseEvent;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * This field is created in onCreate and reused by onNewIntent, so onNewIntent depends on
	 * onCreate having run first.
	 */
	private IWXAPI api;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
  
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);

        // An exception while handling the launching Intent is only printed. In that case onResp
        // never runs, so finish below is never reached from this path.
        try{
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        }catch(Exception e){
        	e.printStackTrace();
        }
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent replaces the stored Intent, so later getIntent calls see this Intent rather
		// than the launch one. Unlike in onCreate, an exception from handleIntent here is not
		// caught.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		KLog.e("onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
        KLog.e("JYT", "extraData:"+ resp.getType());
        KLog.e("JYT", resp.errCode);
        // Only the listed codes are matched. Any other code posts no event but still reaches
        // finish at the end.
        switch (resp.errCode) {
            // Denied, cancelled and the general error are reported the same way. Login gets an
            // empty code with status -1.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                // A login failure is posted as an empty code with status -1, while success uses
                // the real code with status 0. Listeners can tell the two apart by the status
                // alone.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    EventBus.getDefault().post(new BaseEvent.WxLoginEvent("", -1));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享失败");
                    EventBus.getDefault().post(new BaseEvent.WeChatShareEvent(BaseEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    // extData is the tag carried back with the payment. Each check uses
                    // equalsIgnoreCase, so "pay_order" matches PAY_ORDER. A null or unknown tag
                    // matches no branch, so no pay event is posted.
                    String extraData = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    } else if ("PAY_FACTORY".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Factory_fail));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    }else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    } else if( "PAY_MEMBER".equalsIgnoreCase(extraData)){//会员
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_PAY_MEMBER_Fail));
                    } else if( "PAY_CLIENT".equalsIgnoreCase(extraData)){
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_CLIENT_fail));
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    // A mini-program response is reported with the Factory pay failure constant.
                    // The success branch likewise posts the Factory pay constant.
                    KLog.e("JYT", "extraData:" + ((WXLaunchMiniProgram.Resp) resp).extMsg);
                    EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Factory_fail));
                }
                break;
            // These two codes stop at the break without posting anything, so listeners receive no
            // event for them.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The auth code is read from SendAuth.Resp and posted with status 0.
                    final String code = ((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new BaseEvent.WxLoginEvent(code, 0));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享成功");
                    EventBus.getDefault().post(new BaseEvent.WeChatShareEvent(BaseEvent.WeChatShareEvent.WeChat_Share_Health));
                } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    // This uses the same tag-to-event mapping as the failure branch, but posts the
                    // success constant for each tag. For example, PAY_DOCTOR posts
                    // WeChat_Pay_Doctor here and WeChat_Pay_Doctor_Fail there.
                    String extraData = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Health));
                    } else if ("PAY_ORDER".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER));
                    } else if ("PAY_FACTORY".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Factory));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor));
                    }else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(extraData)) {
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order));
                    }else if( "PAY_MEMBER".equalsIgnoreCase(extraData)){//会员
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_PAY_MEMBER));
                    }else if( "PAY_CLIENT".equalsIgnoreCase(extraData)){
                        EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_CLIENT));
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    KLog.e("JYT", "extraData:" + ((WXLaunchMiniProgram.Resp) resp).extMsg);
                    // A successful mini-program launch posts the Factory pay success constant,
                    // just as the failure branch posts the Factory failure constant.
                    EventBus.getDefault().post(new BaseEvent.WeChatPayEvent(BaseEvent.WeChatPayEvent.WeChat_Pay_Factory));
                }
                break;
        }

		// This runs after every response, handled or not, so each callback closes the activity
		// once its event (if any) has been posted.
		finish();
	}

}
