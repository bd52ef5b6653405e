/*
 * Creates the shared OkHttpClient on first request, with full logging and 60-second connect, read
 * and write timeouts.
 */
package com.obvanor.http_library.base;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpFactory {

    private static OkHttpClient okHttpClient = null;

    private static void createHttpClient(Context context) {
        //网络访问拦截日志输出
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of both requests and responses.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        //网络超时
        try {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(1 * 60, TimeUnit.SECONDS)  // 超时时间
                    .readTimeout(1 * 60, TimeUnit.SECONDS)     // 读超时时间
                    .writeTimeout(1 * 60, TimeUnit.SECONDS)    // 写超时时间
                    .build();
        } catch (Exception e) {
            // If building fails, the field stays null and the next getOkHttpClient call tries
            // again.
            e.printStackTrace();
        }
    }

    public static OkHttpClient getOkHttpClient(Context context) {
        if (null == okHttpClient) {
            synchronized (OkHttpFactory.class) {
                createHttpClient(context);
            }
        }
        return okHttpClient;
    }
}
