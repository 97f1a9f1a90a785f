package com.milario.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between millisecond times and date texts of a given pattern.
 */
public class DateUtil {

    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /** The time in milliseconds of a date text, or 0 when it doesn't match the pattern. */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whether the day lies before today (yesterday or earlier): such days can't be booked. */
    public static boolean isBeforeYesterday(Date date) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return date.before(today.getTime());
    }

    /** Whether the day is a Saturday or Sunday. */
    public static boolean isWeekly(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
