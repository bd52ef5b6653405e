/*
 * Fetches the detail of one article by id and passes the ServiceArticleDetailResult body straight
 * to the inherited listener. getArticleDetail creates a new command on each call, overwriting
 * httpCommand, and runs it only after getHttpCommand has attached the callback.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.service.ServiceArticleDetailCmd;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;

import retrofit2.Response;

public class ServiceArticleDetailRequest extends BaseHttpRequest<ServiceArticleDetailResult> {

    public ServiceArticleDetailRequest(Context context) {
        super(context);
    }

    public void getArticleDetail(int id) {
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id) {
        HttpCommand httpCommand = new ServiceArticleDetailCmd(context, getParams(id));
        httpCommand.setCallback(new BaseCallback<ServiceArticleDetailResult>() {
            @Override
            public void onSuccess(Response<ServiceArticleDetailResult> response) {
                // Without a listener the detail is discarded, and errors are dropped the same way.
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
        return httpCommand;
    }

    private RequestParams getParams(int id) {
        RequestParams params = new RequestParams();
        // Uses the same "article_id" key and string form as ServiceAppointmentRequest, so 15 is
        // sent as "15".
        params.putParams("article_id", "" + id);
        return params;
    }
}
