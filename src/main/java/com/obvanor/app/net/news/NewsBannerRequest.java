/*
 * Requests the news banner items for a given type. getNewsBanner builds the parameters inline,
 * wraps them in a NewsBannerCmd with a callback, stores the command in httpCommand and executes
 * it. The listener receives the NewsBannerResult body as-is, or the failure text and code.
 */
package com.obvanor.app.net.news;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.news.NewsBannerCmd;
import com.obvanor.http_library.result.news.NewsBannerResult;

import retrofit2.Response;

public class NewsBannerRequest extends BaseHttpRequest<NewsBannerResult> {
    public NewsBannerRequest(Context context) {
        super(context);
    }

    public void getNewsBanner(int type){
        httpCommand = getHttpCommand(type);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int type) {
        RequestParams params = new RequestParams();
        // The type is sent under the literal key "type" with no range check, so any int, including
        // zero or a negative value, goes to the server as given.
        params.putParams("type", type);
        HttpCommand httpCommand = new NewsBannerCmd(context, params);
        httpCommand.setCallback(new BaseCallback<NewsBannerResult>() {
            @Override
            public void onSuccess(Response<NewsBannerResult> response) {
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
