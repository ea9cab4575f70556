/*
 * Whole-string regex match, so spaces or a +86 prefix fail, and null returns false.
 */
package com.lanvaren.bestrecruitment.utils;

/**
 * 大陆手机号校验：1 开头，第二位 3-9，共 11 位数字。
 */
public class PhoneCheckUtils {

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
