/*
 * Loads a single news article by id. getNewsDetail builds parameters through getParams and wraps
 * them in a NewsDetailCmd with a callback. It keeps the command in the inherited httpCommand field
 * and executes it. The NewsDetailResult body is handed to the listener without conversion, and
 * failures arrive as error text and code.
 */
package com.obvanor.app.net.news;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.news.NewsDetailCmd;
import com.obvanor.http_library.result.news.NewsDetailResult;

import retrofit2.Response;

public class NewsDetailRequest extends BaseHttpRequest<NewsDetailResult> {
    public NewsDetailRequest(Context context) {
        super(context);
    }

    /**
     * Each call replaces the command held in httpCommand.
     */
    public void getNewsDetail(long newsId){
        httpCommand = getHttpCommand(newsId);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(long newsId) {
        HttpCommand httpCommand = new NewsDetailCmd(context, getParams(newsId));
        httpCommand.setCallback(new BaseCallback<NewsDetailResult>() {
            @Override
            public void onSuccess(Response<NewsDetailResult> response) {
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
     * The id always goes out under "news_id", with no special value: 0 or -1 are sent like any
     * other id, unlike the category id in NewsListRequest.
     */
    private RequestParams getParams(long newsId){
        RequestParams params = new RequestParams();
        params.putParams("news_id", newsId);
        return params;
    }
}
