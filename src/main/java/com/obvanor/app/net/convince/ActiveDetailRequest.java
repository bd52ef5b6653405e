/*
 * Loads the details of one activity by id. getActiveDetail builds request parameters from the id
 * and wraps them in an ActiveDetailCmd, whose callback passes the body, or the error message and
 * code, to mListener. It then stores that command in the inherited httpCommand field and executes
 * it.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.convince.ActiveDetailCmd;
import com.obvanor.http_library.result.convince.ActiveDetailResult;

import retrofit2.Response;

public class ActiveDetailRequest extends BaseHttpRequest<ActiveDetailResult> {
    public ActiveDetailRequest(Context context) {
        super(context);
    }

    public void getActiveDetail(int id){
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id){
        HttpCommand httpCommand = new ActiveDetailCmd(context, getParams(id));
        httpCommand.setCallback(new BaseCallback<ActiveDetailResult>() {
            @Override
            public void onSuccess(Response<ActiveDetailResult> response) {
                // With no listener set, the result is dropped, because nothing else keeps it.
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
        // The id goes out under the key activity_id as its decimal string, so 42 is sent as "42".
        params.putParams("activity_id", id+"");
        return params;
    }
}
