/*
 * Holds the command and the listener for one request; cancel forwards to the command when one is
 * set, and a request without a command does nothing.
 */
package com.obvanor.http_library.base;

import android.content.Context;

public class BaseHttpRequest<T> {

    protected HttpCommand httpCommand;
    public IRequestListener<T> mListener;
    public Context context;

    public BaseHttpRequest(Context context) {
        this.context = context;
    }

    public void setListener(IRequestListener listener) {
        this.mListener = listener;
    }

    public interface IRequestListener<T> {

        void onSuccess(T t);

        void onFailed(String msg, int errorCode);
    }

    public void cancel() {
        if (httpCommand != null) {
            httpCommand.cancel();
        }
    }

}
