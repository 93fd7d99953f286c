package com.jalvibex.passenger.utils;

public class DataComparedUtils {

    /** The time passed since millis, e.g. "5分钟", "1小时20分钟", "2天". */
    public static String format(long millis) {
        long m = Math.max(0, System.currentTimeMillis() - millis) / 60000;
        if (m < 60) {
            return m + "分钟";
        }
        if (m < 24 * 60) {
            return m / 60 + "小时" + m % 60 + "分钟";
        }
        return m / (24 * 60) + "天";
    }
}
