package com.milario.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of user input (phone, e-mail, ID card, bank card, tax number, VIN) and date texts.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern DUTY_PARAGRAPH = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20})$");
    private static final Pattern VIN = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+(\\.\\d+)?$");

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobileNo(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    public static boolean emailFormat(String str) {
        return isEmail(str);
    }

    /**
     * A 15-digit or 18-character ID card number (the last may be X).
     */
    public static boolean isCardId(String str) {
        return str != null && ID_CARD.matcher(str.trim()).matches();
    }

    /**
     * A taxpayer number: 15, 18 or 20 digits and capital letters.
     */
    public static boolean isDutyParagraph(String str) {
        return str != null && DUTY_PARAGRAPH.matcher(str.trim()).matches();
    }

    /**
     * A vehicle identification number: 17 characters, digits and capitals without I, O and Q.
     */
    public static boolean frameNumber(String str) {
        return str != null && VIN.matcher(str.trim().toUpperCase(Locale.ROOT)).matches();
    }

    /**
     * A non-negative decimal number such as 12 or 12.5.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str.trim()).matches();
    }

    /**
     * The Luhn check digit test of a bank card number.
     */
    public static boolean matchLuhn(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String digits = cardNo.replace(" ", "");
        if (digits.length() < 12 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * Full-width characters to their half-width forms, e.g. "ＡＢ，　" to "AB, ".
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Masks a phone number: the first 3 and last 4 digits stay.
     */
    public static String turn2Star(String str) {
        return FixValues.turn2Star(str);
    }

    public static double toDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Time in milliseconds as yyyy-MM-dd HH:mm.
     */
    public static String longToDataStr(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String longToDataStr(String time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * Time as yyyy-MM-dd HH:mm:ss.
     */
    public static String longToDataStr2(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String longToDataStr2(String time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * Time as yyyy.MM.dd.
     */
    public static String longToDataStr3(long time) {
        return format("yyyy.MM.dd", time);
    }

    /**
     * Time as yyyy-MM-dd.
     */
    public static String longToDataStr4(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String longToDataStr4(String time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * yyyy-MM-dd text to a date; null when it cannot be read.
     */
    public static Date toDate111(String str) {
        return parse("yyyy-MM-dd", str);
    }

    /**
     * yyyy-MM-dd text (the birth date AddInquiryPresenter.geBirthByIdCard reads from an ID card
     * number) to a date; null when it cannot be read.
     */
    public static Date toDateYMD(String str) {
        return parse("yyyy-MM-dd", str);
    }

    /**
     * Age in whole years on today's date; 0 for no date or a date in the future.
     */
    public static int getAgeByBirth(Date birth) {
        if (birth == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        if (born.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentTime2() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The last day of this year as yyyy-MM-dd.
     */
    public static String getCurrYearLastStr() {
        return Calendar.getInstance().get(Calendar.YEAR) + "-12-31";
    }

    /**
     * How long until the given time: "3天后", "5小时后", "20分钟后", or "即将" when it is less than a
     * minute away or past.
     */
    public static String friendly_time_end(String time) {
        long end = toMillis(time);
        if (end <= 0) {
            return "";
        }
        long left = end - System.currentTimeMillis();
        long minutes = left / 60000L;
        if (minutes <= 0) {
            return "即将";
        }
        if (minutes >= 24 * 60) {
            return minutes / (24 * 60) + "天后";
        }
        if (minutes >= 60) {
            return minutes / 60 + "小时后";
        }
        return minutes + "分钟后";
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    private static String format(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long millis = toMillis(time);
        return millis <= 0 ? time : format(pattern, millis);
    }

    /**
     * Unix seconds (up to 10 digits) or milliseconds to milliseconds.
     */
    private static long toMillis(long time) {
        return Math.abs(time) < 100000000000L ? time * 1000L : time;
    }

    /**
     * Seconds, milliseconds or yyyy-MM-dd HH:mm:ss text to milliseconds; 0 when unreadable.
     */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        try {
            return toMillis(new java.math.BigDecimal(t).longValue());
        } catch (NumberFormatException e) {
            Date date = parse("yyyy-MM-dd HH:mm:ss", t);
            if (date == null) {
                date = parse("yyyy-MM-dd", t);
            }
            return date == null ? 0 : date.getTime();
        }
    }

    private static Date parse(String pattern, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            return sdf.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
