/*
 * Parses the string as epoch milliseconds and formats it with a new SimpleDateFormat on each call,
 * so no formatter is shared between calls; a null or non-numeric string throws
 * NumberFormatException.
 */
package com.sydator.chuang.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间戳（字符串）转显示用的时间
 */
public class TimeUtils {

    /**
     * 例："1546300800000" -> "2019-01-01 08:00"（按设备时区）
     */
    public static String getTrueTimeFromMillis(String millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 例："1546300800000" -> "2019-01-01"
     */
    public static String getTimeFromMillis(String millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * Locale.CHINA fixes the digits, while the time zone is the device default.
     */
    private static String format(String pattern, String millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
