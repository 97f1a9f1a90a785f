package com.welsadex.mobilepayment.util;

/**
 * 竣银通字符串工具类
 */
public class JytStringUtil {

    /**
     * Null and "" count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
