/*
 * Loads every service category and hands the listener only the data list from the ServiceAllResult
 * body, not the wrapper around it. getAllService stores a fresh command in httpCommand and runs
 * it; failures forward the message and code.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.service.ServiceAllCmd;
import com.obvanor.http_library.result.service.ServiceAllResult;

import java.util.List;

import retrofit2.Response;

public class ServiceAllRequest extends BaseHttpRequest<List<ServiceAllResult.ServiceCategory>> {
    public ServiceAllRequest(Context context) {
        super(context);
    }

    public void getAllService() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    /**
     * This builder is public, so a caller can get the configured command without running it; that
     * caller then runs it itself, and httpCommand is not set.
     */
    public HttpCommand getHttpCommand() {
        HttpCommand httpCommand = new ServiceAllCmd(context, null);
        httpCommand.setCallback(new BaseCallback<ServiceAllResult>() {
            @Override
            public void onSuccess(Response<ServiceAllResult> response) {
                if (mListener != null) {
                    // Unwraps the body with getData(), which matches the class's
                    // List<ServiceCategory> type.
                    mListener.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return httpCommand;
    }
}
