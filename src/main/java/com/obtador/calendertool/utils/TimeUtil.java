/*
 * Formats dates as text in fixed patterns and parses two of them back, in the device's default
 * locale and time zone; each call builds its own SimpleDateFormat, so no instance is shared
 * between threads.
 */
package com.obtador.calendertool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式：日期时间 yyyy-MM-dd HH:mm:ss，月份 yyyy-MM，时分 HH:mm
 */
public class TimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String MONTH = "yyyy-MM";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getStringDate() {
        return getStringDateByFormat(new Date());
    }

    public static String getStringDateByFormat(Date date) {
        return format(DATE_TIME, date);
    }

    public static String getStringMonth() {
        return getStringMonthByFormat(new Date());
    }

    public static String getStringMonthByFormat(Date date) {
        return format(MONTH, date);
    }

    public static String getHourAndMin(long time) {
        return format("HH:mm", new Date(time));
    }

    /**
     * 解析 yyyy-MM-dd HH:mm
     */
    public static Date getDateFromString(String date) throws ParseException {
        // parse reads from the start and may leave trailing text, so "2024-05-03 08:30:15" gives
        // 08:30; a string that doesn't begin in this form throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(date);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 为毫秒
     */
    public static long convert2long(String date) throws ParseException {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(date).getTime();
    }
}
