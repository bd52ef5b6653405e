/*
 * Stores the application Context in a static field when the process starts, for code that has no
 * Context of its own.
 */
package com.obvanor.app.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context供没有Context参数的工具类使用
 */
public class BaseApplication extends Application {

    private static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application Context is kept rather than this component, and it lives as long as the
        // process.
        mAppContext = getApplicationContext();
    }

    /**
     * 获取应用的Context，onCreate之前为null
     */
    public static Context getAppContext() {
        return mAppContext;
    }
}
