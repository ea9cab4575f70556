/*
 * Mutable global switch; XLog prints only while DEV is true.
 */
package com.lanvaren.bestrecruitment.net;

/**
 * 全局配置
 */
public class XDroidConf {
    public static boolean DEV = true;   //开发模式，打开日志
}
