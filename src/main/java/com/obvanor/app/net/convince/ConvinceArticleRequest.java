/*
 * Lists the articles under one convince entry and returns them as a ServiceArticleResult, the type
 * the service section also uses. getArticles sends the id as conve_id through a
 * ConvinceArticleCmd, stores the command in the inherited httpCommand field and executes it. The
 * callback passes the body, or the failure message and code, to mListener if one is registered.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.convince.ConvinceArticleCmd;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import retrofit2.Response;

public class ConvinceArticleRequest extends BaseHttpRequest<ServiceArticleResult> {

    public ConvinceArticleRequest(Context context) {
        super(context);
    }

    /**
     * The id is sent unchanged under the key conve_id.
     */
    public void getArticles(int id){
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id){
        HttpCommand httpCommand = new ConvinceArticleCmd(context, getParams(id));
        httpCommand.setCallback(new BaseCallback<ServiceArticleResult>() {
            @Override
            public void onSuccess(Response<ServiceArticleResult> response) {
                if(mListener != null){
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
        // The id is put as an int, so RequestParams decides how it is encoded.
        params.putParams("conve_id", id);
        return params;
    }
}
