package com.lanvaren.bestrecruitment.net;

/**
 * 请求前后的处理（应用未使用，NetProvider.configHandler 返回 null）
 */
public interface RequestHandler {
}
