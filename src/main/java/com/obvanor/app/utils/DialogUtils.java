/*
 * Builds a ProgressDialog with a fixed please-wait message; canCancel sets whether it can be
 * cancelled, and the caller must show it.
 */
package com.obvanor.app.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 客户端对话框相关工具
 */
public class DialogUtils {

    /**
     * 创建一个进度对话框
     */
    public static ProgressDialog getProgressDialog(Context context, boolean canCancel){
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("请稍后");
        pd.setCancelable(canCancel);
        return pd;
    }
}
