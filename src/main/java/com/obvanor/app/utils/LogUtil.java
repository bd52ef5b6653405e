/*
 * Static logging entry points, called with or without a tag; every method body is empty, so calls
 * have no effect.
 */
package com.obvanor.app.utils;

public class LogUtil {
    private static final String TAG = "myLog";

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void i(String msg) {
    }

    public static void d(String msg) {
    }

    public static void e(String msg) {
    }
}
