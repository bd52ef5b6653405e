/*
 * Static helpers that format a Date as text and read today's year, month and day from a fresh
 * default Calendar.
 */
package com.obvanor.http_library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    public static String date2Str(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * HH is the 24-hour clock: 3:05 pm formats as 15:05.
     */
    public static String getHourMin(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份，从 1 开始 */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so the +1 turns January's 0 into 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
