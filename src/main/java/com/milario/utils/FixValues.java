package com.milario.utils;

import android.text.TextUtils;

import com.milario.common.net.NetUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display fixes for server values: empty strings, amounts, masked numbers and image paths.
 */
public class FixValues {

    /**
     * Null becomes "".
     */
    public static String fixStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Null or empty becomes "0", so the result can be compared with codes or parsed as a number.
     */
    public static String fixStr2(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * A purchase limit: empty or "0" means no limit and becomes the largest int.
     */
    public static String fixStr3(String str) {
        return TextUtils.isEmpty(str) || "0".equals(str.trim()) ? String.valueOf(Integer.MAX_VALUE) : str;
    }

    /**
     * An amount with two decimals, rounded half up; empty or unreadable text gives "0.00".
     */
    public static String formatDouble2(String str) {
        return scale(toDecimal(str), 2);
    }

    public static String formatDouble2(double value) {
        return scale(toDecimal(String.valueOf(value)), 2);
    }

    /**
     * One decimal, rounded half up; empty or unreadable text gives "0.0".
     */
    public static String formatDoubleOne(String str) {
        return scale(toDecimal(str), 1);
    }

    public static float fixFloat(String str) {
        return toDecimal(str).floatValue();
    }

    /**
     * The sum of two amounts with two decimals.
     */
    public static String addMoney(String first, String second) {
        return scale(toDecimal(first).add(toDecimal(second)), 2);
    }

    /**
     * Hides a value behind as many '*' as it has characters.
     */
    public static String craete(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * Masks a phone or card number: the first 3 and last 4 characters stay, the rest become '*'.
     * Shorter values are returned as they are.
     */
    public static String turn2Star(String str) {
        if (str == null || str.length() < 8) {
            return str == null ? "" : str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, 3));
        for (int i = 3; i < str.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - 4)).toString();
    }

    /**
     * Gender code: "1" 男, "2" 女, anything else 保密.
     */
    public static String fixSex(String gender) {
        if ("1".equals(gender)) {
            return "男";
        }
        if ("2".equals(gender)) {
            return "女";
        }
        return "保密";
    }

    /**
     * The doctor's job title code as a label; unknown codes give "医师".
     */
    public static String handleDoctorJob(String jobTitle) {
        if (jobTitle == null) {
            return "医师";
        }
        switch (jobTitle) {
            case "ATTENDING":
                return "主治医师";
            case "CHIEFPHYSICIAN":
                return "主任医师";
            case "RESIDENTSRESIDENTS":
                return "住院医师";
            case "DEPUTYCHIEFPHYSICIAN":
                return "副主任医师";
            default:
                return "医师";
        }
    }

    /**
     * Shop image: a stored key gets the shop image prefix; a full URL stays as it is.
     */
    public static String fixPath(String path) {
        return withBase(NetUtils.getBaseImgUrlPre(), path);
    }

    public static String fixVideoPath(String path) {
        return withBase(NetUtils.getBaseImgUrlPre(), path);
    }

    public static String fixJDPath(String path) {
        return withBase(NetUtils.getBaseImgUrlPre(), path);
    }

    public static String fixBrokerPath(String path) {
        return withBase(NetUtils.getBaseBrokerImgUrl(), path);
    }

    public static String fixClientImgPath(String path) {
        return withBase(NetUtils.getBaseBrokerImgUrl(), path);
    }

    public static String fixClientCarImgPath(String path) {
        return withBase(NetUtils.getBaseBrokerImgUrl(), path);
    }

    public static String fixDoctorPath(String path) {
        return withBase(NetUtils.getBaseDoctorUrl(), path);
    }

    private static String withBase(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String p = path.trim();
        if (p.startsWith("http://") || p.startsWith("https://") || p.startsWith("file://")) {
            return p;
        }
        if (p.startsWith("//")) {
            return "http:" + p;
        }
        return base + (p.startsWith("/") ? p.substring(1) : p);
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

    private static String scale(BigDecimal value, int digits) {
        return value.setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
