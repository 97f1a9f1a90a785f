/*
 * Handles JPush callbacks for the app. Custom (non-notification) messages are re-sent as an in-app
 * broadcast. Tapped notifications are routed by a numeric code in their extras. When the app has a
 * live activity, the extras JSON is parsed and handleMessage opens the matching ARouter page, or
 * the login page if no user is logged in. Otherwise the raw extras string is handed to the start
 * page in a new task. The remaining overrides only call the base class.
 */
package com.milario.component.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.component.ui.start.StartPageActivity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.JSONUtil;
import com.socks.library.KLog;

import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        try {
            // The app counts as running when its application context exists and the activity count
            // is nonzero; otherwise the cold-start branch below runs.
            if (MApplication.getAppContext() != null && MApplication.getActivityCount() != 0) {
                String notiExtras = message.notificationExtras;
                // Null or malformed extras throw here, and the catch below logs and drops the tap.
                JSONObject extraJson = new JSONObject(notiExtras);
                // Expected extras shape is {"code": n, "data": {"id": n, ...}}: code picks the
                // page and id identifies the record to show.
                int code = JSONUtil.getInt(extraJson, "code");
                JSONObject data = JSONUtil.getJSONObject(extraJson, "data");
                int id = JSONUtil.getInt(data, "id");
                JSONUtil.getString(data, "url");
                handleMessage(code, id);
            } else {
                // app not running: start from the launch page and pass the extras along
                Intent intent = new Intent(context, StartPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", message.notificationExtras);
                intent.putExtras(bundle);
                // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
                // drops any activities above an existing start page in that task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Failures in parsing or routing are only logged, so the tap opens nothing.
            KLog.e(e);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    /**
     * Forwards the raw extra string to in-app listeners as a "com.milario.message" broadcast under
     * key "msg".
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        final String extra = customMessage.extra;
        KLog.i(extra);
        Intent intent = new Intent("com.milario.message");
        intent.putExtra("msg", extra);
        // Restricting the intent to this package keeps the broadcast from reaching other apps.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    /**
     * Routes a notification code to a page and passes id as a string extra where the page needs
     * one; e.g. code 131 with id 42 opens the order detail page with orderId "42", while an
     * unlisted code such as 2 does nothing.
     */
    public void handleMessage(int code, int id) {
        // Login is checked before the code, so a logged-out user always gets the login page and
        // the requested target is dropped.
        if (!UserInfoManager.isLogin()) {
            ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation();
            return;
        }
        switch (code) {
            case 1:
                //消息
                ARouter.getInstance().build("/mine/MessageDetailActivity").withString("msgId", String.valueOf(id)).navigation();
                break;
            case 13:
            case 131:
            case 132:
                //订单
                ARouter.getInstance().build("/mine/OrderDetailActivity").withString("orderId", String.valueOf(id)).navigation();
                break;
            case 11:
                //我的订阅
                ARouter.getInstance().build("/mine/SubscriptionActivity").navigation();
                break;
            case 12:
                //正常的货详情
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", String.valueOf(id)).navigation();
                break;
            case 14:
            case 15:
                //售后详情
                ARouter.getInstance().build("/mine/PostSaleDetailActivity").withString("id", String.valueOf(id)).navigation();
                break;
            case 16:
                //资金详情
                ARouter.getInstance().build("/mine/MoneyDetailActivity").navigation();
                break;
            case 17:
                //认证
                ARouter.getInstance().build("/mine/VerifyActivity").navigation();
                break;
            case 18:
                //分润
                ARouter.getInstance().build("/mine/ProfitRecordActivity").navigation();
                break;
            case 19:
                //推广
                ARouter.getInstance().build("/mine/PromotionActivity").navigation();
                break;
            case 20:
                //积分
                ARouter.getInstance().build("/mine/ScoreDetailActivity").navigation();
                break;
            default:
                break;
        }
    }
}
