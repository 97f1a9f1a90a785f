package com.welsadex.mobilepayment.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 竣银通日期时间工具类
 */
public class JytDateTimeUtils {

    // 交易时间格式
    public static final String DEFAULT_PATTERN = "yyyyMMddHHmmss";

    /**
     * Formats date with pattern; a null date means now and a null pattern means yyyyMMddHHmmss.
     */
    public static String getDateTimeToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA)
                .format(date == null ? new Date() : date);
    }
}
