// Stand-in for BeeCloud payment: no payment is made, every request answers FAIL unless a test sets another result.
package cn.beecloud;

import android.content.Context;

import java.util.Map;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

public class BCPay {
    private static final BCPay INSTANCE = new BCPay();
    private static String result = BCPayResult.RESULT_FAIL;

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
        public Map<String, String> optional;
    }

    public static void initWechatPay(Context context, String wechatAppId) {
    }

    public static BCPay getInstance(Context context) {
        return INSTANCE;
    }

    /** For tests only: the result that later requests answer with. */
    public static void setResultForTest(String payResult) {
        result = payResult;
    }

    public void reqPaymentAsync(PayParams params, BCCallback callback) {
        callback.done(new BCPayResult(result));
    }
}
