/*
 * Sorts each Retrofit outcome into onSuccess or onFailed, so subclasses see one error path
 * carrying a message and a code.
 */
package com.obvanor.http_library.base;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求回调：HTTP 成功且返回码为 200 时回调 onSuccess，其余情况回调 onFailed
 */
public abstract class BaseCallback<T extends BaseHttpResult> implements Callback<T> {

    private static final int CODE_SUCCESS = 200;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // An HTTP error status or an empty body reports the HTTP status code, with a fallback text
        // when the message is null or empty.
        if (!response.isSuccessful() || body == null) {
            String msg = response.message();
            onFailed(msg == null || msg.isEmpty() ? "请求失败" : msg, response.code());
        } else if (body.getCode() != CODE_SUCCESS) {
            String msg = body.getMessage();
            onFailed(msg == null ? "请求失败" : msg, body.getCode());
        } else {
            onSuccess(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String msg = t.getMessage();
        // -1 marks transport failures, so they stay apart from HTTP and server codes.
        onFailed(msg == null ? "网络异常" : msg, -1);
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFailed(String errorMsg, int errorCode);
}
