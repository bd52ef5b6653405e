/*
 * Books a service appointment for one article id and reports the generic BaseHttpResult body to
 * the inherited listener. appointmentService builds the command with its parameters, stores it in
 * httpCommand and executes it. Failures forward the message and code.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.service.ServiceAppointmentCmd;

import retrofit2.Response;

public class ServiceAppointmentRequest extends BaseHttpRequest<BaseHttpResult> {

    public ServiceAppointmentRequest(Context context) {
        super(context);
    }

    /**
     * Takes a long id, unlike the int ids used by the article requests.
     */
    public void appointmentService(long id) {
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(long id) {
        // Held as BaseHttpCmd but returned as HttpCommand, so callers only see the common command
        // type.
        BaseHttpCmd httpCmd = new ServiceAppointmentCmd(context, getParams(id));
        httpCmd.setCallback(new BaseCallback<BaseHttpResult>() {
            @Override
            public void onSuccess(Response<BaseHttpResult> response) {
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
        return httpCmd;
    }

    private RequestParams getParams(long id) {
        RequestParams params = new RequestParams();
        // The id is sent under "article_id" as text, so 1024L becomes "1024".
        params.putParams("article_id", "" + id);
        return params;
    }
}
