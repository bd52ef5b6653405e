/*
 * Loads the article list of one affair and hands the raw ServiceArticleResult body to the
 * inherited listener, while failures forward the message and code. The public entry builds a fresh
 * command, stores it in httpCommand and executes it.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.service.ServiceArticleCmd;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import retrofit2.Response;

public class ServiceArticleRequest extends BaseHttpRequest<ServiceArticleResult> {

    public ServiceArticleRequest(Context context) {
        super(context);
    }

    /**
     * Loads the articles of one affair; its id is sent under "affairs_id".
     */
    public void getServiceArticle(int id) {
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id) {
        // The parameters are built first and passed to the constructor, so they are fixed before
        // the callback is set or the command runs.
        HttpCommand httpCommand = new ServiceArticleCmd(context, getParams(id));
        httpCommand.setCallback(new BaseCallback<ServiceArticleResult>() {
            @Override
            public void onSuccess(Response<ServiceArticleResult> response) {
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
        // SpotListRequest sends the same key as "" + id, but here the int is put in directly, so 9
        // stays the number 9.
        params.putParams("affairs_id", id);
        return params;
    }
}
