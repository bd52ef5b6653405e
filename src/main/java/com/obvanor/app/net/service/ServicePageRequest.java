/*
 * Loads the service page data and hands the ServicePageResult body to the inherited listener.
 * Unlike the sibling requests, it builds, configures and runs the command inline in one method
 * with no helper.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.commond.service.ServicePageCmd;
import com.obvanor.http_library.result.service.ServicePageResult;

import retrofit2.Response;

public class ServicePageRequest extends BaseHttpRequest<ServicePageResult> {

    public ServicePageRequest(Context context) {
        super(context);
    }

    public void requestServicePage() {
        // The command is stored in httpCommand first, and the callback must be attached before
        // execute further down.
        httpCommand = new ServicePageCmd(context, null);

        httpCommand.setCallback(new BaseCallback<ServicePageResult>() {
            @Override
            public void onSuccess(Response<ServicePageResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });

        httpCommand.execute();
    }
}
