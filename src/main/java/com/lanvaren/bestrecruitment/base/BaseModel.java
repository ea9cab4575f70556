/*
 * Base response model that holds a code and a msg string plus a local error flag, and answers the
 * IModel checks from them. isAuthError is true for any code other than "1", including null.
 * isRepeatLogin is true only for "-2", and isNull is always false.
 */
package com.lanvaren.bestrecruitment.base;

import com.lanvaren.bestrecruitment.net.IModel;

import java.io.Serializable;

public class BaseModel implements IModel, Serializable {
    public String code;

    public String msg;
    protected boolean error;


    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * 判断是否是token失效
     */
    @Override
    public boolean isAuthError() {
        return !"1".equals(code);
    }

    @Override
    public boolean isBizError() {
        return error;
    }

    /**
     * 判断是否是重复登录
     */
    @Override
    public boolean isRepeatLogin() {
        if (code != null && code.equals("-2"))
            return true;
        else return false;
    }


    @Override
    public String getErrorMsg() {
        return msg;
    }

    @Override
    public boolean isNull() {
        return false;
    }

}
