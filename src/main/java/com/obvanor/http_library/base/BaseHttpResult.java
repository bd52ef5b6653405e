/*
 * Holds the code and message fields that every response body shares; the JSON converter fills
 * them.
 */
package com.obvanor.http_library.base;

/**
 * 服务端返回的公共字段：code 为 200 表示成功，message 为提示信息
 */
public class BaseHttpResult {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
