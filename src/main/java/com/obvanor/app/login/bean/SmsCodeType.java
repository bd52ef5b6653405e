/*
 * An enum with a single constant, LOGIN, whose getType returns 1.
 */
package com.obvanor.app.login.bean;

/**
 * 短信验证码类型，getType()的值作为code_type发给服务器
 */
public enum SmsCodeType {
    LOGIN(1);

    private int type;

    SmsCodeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
