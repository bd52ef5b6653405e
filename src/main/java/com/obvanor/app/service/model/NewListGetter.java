/*
 * Loads a banner ad list and a news list for one of two feeds and hands each result to a single
 * registered listener. The constructor builds both requests and wires their callbacks, and init
 * then starts the two requests. The type given at construction picks the request arguments for
 * both calls. Callers should register the listener before calling init, because the callbacks
 * check the listener for null and a result that arrives while it is null is dropped.
 */
package com.obvanor.app.service.model;

import android.content.Context;

import com.obvanor.app.net.ads.AdsRequest;
import com.obvanor.app.net.news.NewsListRequest;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.news.NewsListResult;

import java.util.List;

public class NewListGetter {

    /**
     * The type value that selects the first set of request arguments in init; the one-argument
     * constructor uses it as the default.
     */
    private static final int NEWS = 1;

    private Context context;

    /**
     * Fixed at construction, so the one instance always loads the same feed.
     */
    private int type; 

    private AdsRequest bannerRequest;
    private NewsListRequest newsListRequest;

    private INewsGetterListener listener;


    public NewListGetter(Context context) {
        this(NEWS, context);
    }
    
    /**
     * The requests are built and wired here, so init can be called right after construction.
     */
    public NewListGetter(int type, Context context) {
        this.type = type;
        this.context = context;
        initRequest();
    }
    
    private void initRequest() {
        bannerRequest = new AdsRequest(context);
        // A banner success goes straight to the listener; the banner failure callback is empty.
        bannerRequest.setListener(new BaseHttpRequest.IRequestListener<List<AdsData>>() {
            @Override
            public void onSuccess(List<AdsData> data) {
                if (listener != null) {
                    listener.successGetNewsBanner(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        newsListRequest = new NewsListRequest(context);
        // A news list success forwards the whole result object to the listener.
        newsListRequest.setListener(new BaseHttpRequest.IRequestListener<NewsListResult>() {
            @Override
            public void onSuccess(NewsListResult data) {
                if (listener != null) {
                    listener.successGetNewsList(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A news list failure shows the message as a toast; the listener gets no failure
                // callback.
                ToastUtil.show(msg);
            }
        });
    }

    
    /**
     * Traced example: with the default type of 1, this requests ads with arguments 1 and 21 and
     * the news list with 220; any other type uses 22 and 221 instead.
     */
    public void init() {
        bannerRequest.getAdsList(
                        1,
                        type == NEWS ? 21 : 22); 
        newsListRequest.getNewsList(type == NEWS ? 220L : 221L); 
    }


    public void setListener(INewsGetterListener newsGetterListener) {
        this.listener = newsGetterListener;
    }

    /**
     * Has success callbacks only, so an implementer cannot tell from this interface when a request
     * fails.
     */
    public interface INewsGetterListener {
        void successGetNewsBanner(List<AdsData> adsList);
        void successGetNewsList(NewsListResult result);
    }
}
