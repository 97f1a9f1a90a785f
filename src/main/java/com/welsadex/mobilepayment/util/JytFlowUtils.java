package com.welsadex.mobilepayment.util;

import java.util.Random;

/**
 * 竣银通交易流水号工具类
 */
public class JytFlowUtils {

    private static final Random RANDOM = new Random();

    /**
     * 交易流水号: merchant id, trade time (yyyyMMddHHmmss) and six random digits.
     */
    public static String getTranFlowId(String mchtId) {
        return mchtId + JytDateTimeUtils.getDateTimeToString(null, null)
                + String.format("%06d", RANDOM.nextInt(1000000));
    }
}
