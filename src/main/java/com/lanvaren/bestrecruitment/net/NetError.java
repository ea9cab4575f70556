/*
 * Exception carrying one of the integer type codes below, created either from server flags or from
 * a thrown error.
 */
package com.lanvaren.bestrecruitment.net;

/**
 * 网络请求错误，类型见 BaseActivity.showDError
 */
public class NetError extends Exception {
    public static final int ParseError = 0;   //数据解析异常
    public static final int NoConnectError = 1;   //无连接异常
    public static final int AuthError = 2;   //用户验证异常
    public static final int NoDataError = 3;   //无数据返回异常
    public static final int BusinessError = 4;   //业务异常
    public static final int OtherError = 5;   //其他异常
    public static final int RepeatLoginError = 6;   //账号在其他设备登录

    /**
     * One of the constants 0 to 6 above, fixed at construction.
     */
    private final int type;

    public NetError(Throwable exception, int type) {
        // Keeps the original as the cause and reuses its message, which may be null.
        super(exception.getMessage(), exception);
        this.type = type;
    }

    public NetError(String detailMessage, int type) {
        super(detailMessage);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
