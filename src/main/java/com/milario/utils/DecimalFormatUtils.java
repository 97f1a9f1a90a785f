package com.milario.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Amounts and counts for display.
 */
public class DecimalFormatUtils {

    /**
     * A price with two decimals, rounded half up; empty or unreadable text gives "0.00".
     */
    public static String formatMoney(String money) {
        return toDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(double money) {
        return formatMoney(String.valueOf(money));
    }

    /**
     * A price with thousands separators and two decimals, e.g. 12,345.60.
     */
    public static String formatMoneyNew(String money) {
        return new DecimalFormat("#,##0.00").format(toDecimal(money).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * A count: below 10000 as it is, from 10000 on in 万 with one decimal, e.g. 12345 gives 1.2万.
     */
    public static String formatNum(String num) {
        BigDecimal value = toDecimal(num);
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).toPlainString() + "万";
    }

    private static BigDecimal toDecimal(String str) {
        if (TextUtils.isEmpty(str)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(str.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
