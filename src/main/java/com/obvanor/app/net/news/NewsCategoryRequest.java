/*
 * Requests the news categories for a given type. getNewsCategory puts the type into a parameter
 * set, wraps it in a NewsCategoryCmd with a callback, saves the command in the inherited
 * httpCommand field and executes it. The NewsCategoryResult body is passed to the listener
 * unconverted; errors arrive as text plus code.
 */
package com.obvanor.app.net.news;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.news.NewsCategoryCmd;
import com.obvanor.http_library.result.news.NewsCategoryResult;

import retrofit2.Response;

public class NewsCategoryRequest extends BaseHttpRequest<NewsCategoryResult> {
    public NewsCategoryRequest(Context context) {
        super(context);
    }

    public void getNewsCategory(int type){
        httpCommand = getHttpCommand(type);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int type) {
        RequestParams params = new RequestParams();
        // The key is the literal "type", the same one the banner and focus requests use. The value
        // is not validated.
        params.putParams("type", type);
        HttpCommand httpCommand = new NewsCategoryCmd(context, params);
        httpCommand.setCallback(new BaseCallback<NewsCategoryResult>() {
            @Override
            public void onSuccess(Response<NewsCategoryResult> response) {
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
