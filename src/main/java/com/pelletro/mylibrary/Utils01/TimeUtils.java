/*
 * Formats a date as year-month-day and 24-hour time; a new formatter on each call avoids sharing
 * one SimpleDateFormat between threads.
 */
package com.pelletro.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 时间转文本，如 2026-12-15 09:30:00
     */
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
