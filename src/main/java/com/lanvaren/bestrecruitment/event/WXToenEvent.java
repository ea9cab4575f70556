/*
 * Carries a single code string, set once through the constructor.
 */
package com.lanvaren.bestrecruitment.event;

/**
 * 微信授权登录返回的 code
 */
public class WXToenEvent {
    public String code;

    public WXToenEvent(String code) {
        this.code = code;
    }
}
