package com.milario.component.libs.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays the order string that the server prepared through the Alipay SDK, off the main thread,
 * and reports the outcome on the main thread: resultStatus 9000 is paid, anything else is an
 * error carrying the SDK's memo and status.
 */
public class Alipay {
    private static final Alipay INSTANCE = new Alipay();

    public static Alipay getInstance() {
        return INSTANCE;
    }

    public void doPay(Activity activity, String orderInfo, PayCallBack callBack) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    callBack.paySuccess();
                } else {
                    callBack.payError(result.get("memo"), status == null ? 0 : Integer.parseInt(status));
                }
            });
        }).start();
    }
}
