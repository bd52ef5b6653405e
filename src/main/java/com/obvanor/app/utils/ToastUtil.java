/*
 * Shows a short toast through the context that BaseApplication stored, so it works only after
 * BaseApplication.onCreate has run.
 */
package com.obvanor.app.utils;

import android.widget.Toast;

import com.obvanor.app.base.BaseApplication;

/**
 * 全局Toast，使用Application的Context
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
