/*
 * Requests the focus news items for a given type. getNewsFocus builds a one-entry parameter set,
 * wraps it in a NewsFocusCmd with a callback, stores the command in httpCommand and executes it.
 * On success the NewsFocusResult body goes to the listener unchanged; on failure the listener gets
 * the error text and code.
 */
package com.obvanor.app.net.news;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.news.NewsFocusCmd;
import com.obvanor.http_library.result.news.NewsFocusResult;

import retrofit2.Response;

public class NewsFocusRequest extends BaseHttpRequest<NewsFocusResult> {
    public NewsFocusRequest(Context context) {
        super(context);
    }

    public void getNewsFocus(int type){
        httpCommand = getHttpCommand(type);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int type) {
        RequestParams params = new RequestParams();
        // The int is put in under the literal key "type" with no check on its range.
        params.putParams("type", type);
        HttpCommand httpCommand = new NewsFocusCmd(context, params);
        httpCommand.setCallback(new BaseCallback<NewsFocusResult>() {
            @Override
            public void onSuccess(Response<NewsFocusResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }
}
