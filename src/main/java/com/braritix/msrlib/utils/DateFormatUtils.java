package com.braritix.msrlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    public static String long2Str(long millis, boolean withTime) {
        return long2Str(millis, withTime ? DATE_TIME : DATE);
    }

    public static String long2Str(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static long str2Long(String text, boolean withTime) {
        return parse(text, withTime ? DATE_TIME : DATE);
    }

    /** Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"; a full-width colon counts as ':'. */
    public static long str2Long(String text) {
        String s = text.replace('：', ':');
        return s.length() > 16 ? parse(s, "yyyy-MM-dd HH:mm:ss") : parse(s, DATE_TIME);
    }

    /** True when end is not earlier than start, both "yyyy-MM-dd HH:mm". */
    public static boolean compareNowTime_HHMM(String start, String end) {
        return parse(end, DATE_TIME) >= parse(start, DATE_TIME);
    }

    /** The date n days after today, "yyyy-MM-dd". */
    public static String getSpecifiedDayAfter_(int days) {
        return long2Str(getDayAfter(System.currentTimeMillis(), days), DATE);
    }

    /** Adds minutes (may be negative) to a "yyyy-MM-dd HH:mm" time. */
    public static String getTimeByMinute(String time, int minutes) {
        return long2Str(parse(time, DATE_TIME) + minutes * 60000L, DATE_TIME);
    }

    public static long getDayAfter(long millis, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** "yyyy年MM月dd日" to the same date with its weekday, e.g. "2026年12月16日 周三". */
    public static String toLongDateString(String date) {
        return long2Str(parse(date, "yyyy年MM月dd日"), "yyyy年MM月dd日 E");
    }

    private static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date " + text, e);
        }
    }
}
