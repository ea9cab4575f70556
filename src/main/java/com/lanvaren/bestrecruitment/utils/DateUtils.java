/*
 * Formats a Date as four-digit year, dash, two-digit month; a new formatter on each call shares no
 * state between threads.
 */
package com.lanvaren.bestrecruitment.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器只显示年、月，所以格式为 "yyyy-MM"，例如 2000年1月 为 "2000-01"。
 */
public class DateUtils {

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
