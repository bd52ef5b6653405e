/*
 * Base for network commands. Subclasses implement execute and cancel, and getRetrofit builds a
 * client from the server base URL, the shared OkHttp client and a Gson converter. mCallback holds
 * the caller's BaseCallback, set through setCallback.
 */
package com.obvanor.http_library.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求命令基类
 */
public abstract class HttpCommand {

    protected Retrofit retrofit;

    protected BaseCallback mCallback;

    public void setCallback(BaseCallback callback) {
        this.mCallback = callback;
    }

    protected Retrofit getRetrofit(Context context) {
        // Retrofit hands its callbacks to this executor, which posts them to the main looper, so
        // BaseCallback methods run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A new Retrofit instance is built on each call.
        return new Retrofit.Builder()
                .baseUrl(ServerAddress.getBaseUrl())
                .client(OkHttpFactory.getOkHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    public abstract void execute();

    public abstract void cancel();
}
