/*
 * getActiveList turns the id into a category_id parameter and attaches a callback that passes the
 * response body, or the failure message and code, to mListener when one is set. It stores the
 * resulting ActiveListCmd in the inherited httpCommand field and executes it. Each call builds a
 * new command and replaces the one stored before.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.convince.ActiveListCmd;
import com.obvanor.http_library.result.convince.ActiveListResult;

import retrofit2.Response;

/**
 * Loads the activity list for one category; the id passed to getActiveList is the category id.
 */
public class ActiveListRequest extends BaseHttpRequest<ActiveListResult> {
    public ActiveListRequest(Context context) {
        super(context);
    }

    /**
     * Every call starts a new request; this method does not cancel an earlier one and only
     * overwrites its reference in httpCommand.
     */
    public void getActiveList(int id){
        httpCommand = getHttpCommand(id);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id){
        HttpCommand httpCommand = new ActiveListCmd(context, getParams(id));
        httpCommand.setCallback(new BaseCallback<ActiveListResult>() {
            @Override
            public void onSuccess(Response<ActiveListResult> response) {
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
        // The id is sent as a decimal string, for example 7 becomes "7".
        params.putParams("category_id", id+"");
        return params;
    }
}
