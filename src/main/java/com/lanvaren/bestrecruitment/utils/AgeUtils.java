/*
 * Turns a year-month birthday string into an age in whole years, measured against an optional
 * reference date.
 */
package com.lanvaren.bestrecruitment.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 由生日文字（DateUtils.getTime 的 "yyyy-MM"，也接受 "yyyy-MM-dd"）算周岁。
 */
public class AgeUtils {

    /**
     * Used with find, not matches, so it takes the first four-digit year and the month after it;
     * any day part is ignored.
     */
    private static final Pattern BIRTHDAY = Pattern.compile("(\\d{4})\\D+(\\d{1,2})");

    /**
     * @param now 计算时刻，null 表示今天
     * @return 例如 "25岁"；生日为空或无法解析时返回 ""
     */
    public static String getAge(String birthday, Date now) {
        if (birthday == null) {
            return "";
        }
        Matcher m = BIRTHDAY.matcher(birthday);
        if (!m.find()) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        if (now != null) {
            today.setTime(now);
        }
        int year = Integer.parseInt(m.group(1));
        int month = Integer.parseInt(m.group(2));
        int age = today.get(Calendar.YEAR) - year;
        // 今年的生日月还没到，少算一岁
        if (today.get(Calendar.MONTH) + 1 < month) {
            age--;
        }
        return age < 0 ? "" : age + "岁";
    }
}
