// Stand-in for the Alipay payment SDK (not rebuilt): every payment ends unpaid.
package com.milario.component.libs.alipay;

import android.app.Activity;

/**
 * Pays the order string that the server prepared. No Alipay SDK is in this build, so the payment
 * is not made and the callback reports it as cancelled (Alipay's result code 6001).
 */
public class Alipay {
    public static final int CODE_CANCEL = 6001;
    private static final Alipay INSTANCE = new Alipay();

    public static Alipay getInstance() {
        return INSTANCE;
    }

    public void doPay(Activity activity, String orderInfo, PayCallBack callBack) {
        activity.runOnUiThread(() -> callBack.payError("支付未完成", CODE_CANCEL));
    }
}
