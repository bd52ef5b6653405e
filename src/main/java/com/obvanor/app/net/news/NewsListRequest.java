/*
 * Loads the news list, optionally filtered by category. getNewsList builds parameters through
 * getParams and wraps them in a NewsListCmd with a callback. It stores the command in the
 * inherited httpCommand field and executes it. The NewsListResult body reaches the listener
 * unconverted, and failures arrive as error text and code.
 */
package com.obvanor.app.net.news;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.news.NewsListCmd;
import com.obvanor.http_library.result.news.NewsListResult;

import retrofit2.Response;

public class NewsListRequest extends BaseHttpRequest<NewsListResult> {
    public NewsListRequest(Context context) {
        super(context);
    }

    public void getNewsList(long categoryId){
        httpCommand = getHttpCommand(categoryId);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(long categoryId) {
        HttpCommand httpCommand = new NewsListCmd(context, getParams(categoryId));
        httpCommand.setCallback(new BaseCallback<NewsListResult>() {
            @Override
            public void onSuccess(Response<NewsListResult> response) {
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

    /**
     * A categoryId of -1 means no category filter, and the category_id parameter is then left out,
     * so the request carries an empty parameter set. Any other value, 0 included, is sent. For
     * example, getNewsList(-1) sends no parameters, while getNewsList(5) sends category_id=5.
     */
    private RequestParams getParams(long categoryId){
        RequestParams params = new RequestParams();
        if(categoryId!=-1)
            params.putParams("category_id",categoryId);
        return params;
    }
}
