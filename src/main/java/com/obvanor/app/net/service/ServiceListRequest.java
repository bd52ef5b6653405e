/*
 * Requests the service list without parameters and delivers only the list of ServiceItem entries
 * from the ServiceAppointmentResult body. getServiceList replaces httpCommand with a new command
 * and runs it; failures forward the message and code.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.service.ServiceListCmd;
import com.obvanor.http_library.result.service.ServiceAppointmentResult;

import java.util.List;

import retrofit2.Response;

public class ServiceListRequest extends BaseHttpRequest<List<ServiceAppointmentResult.ServiceItem>> {
    public ServiceListRequest(Context context) {
        super(context);
    }

    public void getServiceList() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand() {
        // Params are null because this request sends no arguments.
        HttpCommand httpCmd = new ServiceListCmd(context, null);
        httpCmd.setCallback(new BaseCallback<ServiceAppointmentResult>() {
            @Override
            public void onSuccess(Response<ServiceAppointmentResult> response) {
                if (mListener != null) {
                    // getData() unwraps the body, so listeners receive the item list that the
                    // class's generic type names, not the result wrapper.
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
        return httpCmd;
    }
}
