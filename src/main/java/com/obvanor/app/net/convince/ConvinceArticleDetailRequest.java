/*
 * Fetches one article's details for the convince section, using the service section's
 * ServiceArticleDetailResult as the response type. getArticleDetail packs the id into parameters
 * and creates a ConvinceArticleDetailCmd, whose callback passes the body or the failure to
 * mListener. It keeps the command in the inherited httpCommand field and executes it.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.convince.ConvinceArticleDetailCmd;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;

import retrofit2.Response;

public class ConvinceArticleDetailRequest extends BaseHttpRequest<ServiceArticleDetailResult> {

    public ConvinceArticleDetailRequest(Context context) {
        super(context);
    }

    public void getArticleDetail(int id){
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id){
        HttpCommand httpCommand = new ConvinceArticleDetailCmd(context, getParams(id));
        httpCommand.setCallback(new BaseCallback<ServiceArticleDetailResult>() {
            @Override
            public void onSuccess(Response<ServiceArticleDetailResult> response) {
                if(mListener != null){
                    // The response body is passed on as it is, without a null check.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if(mListener != null){
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(int id){
        RequestParams params = new RequestParams();
        // article_id is put as an int rather than as a decimal string, so how it is encoded is up
        // to RequestParams.
        params.putParams("article_id", id);
        return params;
    }
}
