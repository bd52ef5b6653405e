/*
 * Gives the base URL: the obvanor.server system property when set, else the built-in default.
 */
package com.obvanor.http_library.base;

/**
 * 服务器地址
 */

public class ServerAddress {

    private final static String BASE_URL = "http://service.example/";

    public static String getBaseUrl() {
        return System.getProperty("obvanor.server", BASE_URL);
    }

}
