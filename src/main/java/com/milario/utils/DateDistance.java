/*
 * Parses both texts with one pattern and splits their absolute difference into days, hours,
 * minutes and seconds. Null or unparsable text gives "".
 */
package com.milario.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Time left between two "yyyy-MM-dd HH:mm:ss" moments, as "X天X小时X分X秒". */
public class DateDistance {

    public static String getDistanceTime(String str1, String str2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long diff;
        try {
            // Math.abs makes the argument order irrelevant.
            diff = Math.abs(df.parse(str2).getTime() - df.parse(str1).getTime());
        } catch (ParseException | NullPointerException e) {
            return "";
        }
        // Each unit subtracts the larger ones; for example, 90061000 ms gives 1天1小时1分1秒.
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = diff / (60 * 60 * 1000) - day * 24;
        long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
        long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        return day + "天" + hour + "小时" + min + "分" + sec + "秒";
    }
}
