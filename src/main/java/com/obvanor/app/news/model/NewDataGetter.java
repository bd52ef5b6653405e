/*
 * Groups the four network requests a news section needs and forwards their results to one
 * listener. The constructor builds every request and attaches a callback that passes only
 * successful results on. init then starts the category, focus and banner requests for the stored
 * type, and getNewsList starts the list request for one category. Callbacks read the listener
 * field when a response arrives, so setListener may be called after construction; a response that
 * arrives while no listener is set is dropped.
 */
package com.obvanor.app.news.model;

import android.content.Context;

import com.obvanor.app.net.news.NewsBannerRequest;
import com.obvanor.app.net.news.NewsCategoryRequest;
import com.obvanor.app.net.news.NewsFocusRequest;
import com.obvanor.app.net.news.NewsListRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.news.NewsBannerResult;
import com.obvanor.http_library.result.news.NewsCategoryResult;
import com.obvanor.http_library.result.news.NewsFocusResult;
import com.obvanor.http_library.result.news.NewsListResult;

public class NewDataGetter {
    /**
     * Section type sent with each of the three init requests; the one-argument constructor sets it
     * to 1.
     */
    private int type;
    private Context context;

    private NewsCategoryRequest categoryRequest;
    private NewsBannerRequest bannerRequest;
    private NewsFocusRequest focusRequest;
    private NewsListRequest newsListRequest;

    private INewsGetterListener listener;

    public NewDataGetter(Context context) {
        this(1, context);
    }

    public NewDataGetter(int type, Context context) {
        this.type = type;
        this.context = context;
        // Requests are built here, so init and getNewsList can be called as soon as the object
        // exists.
        initRequest();
    }

    private void initRequest() {
        categoryRequest = new NewsCategoryRequest(context);
        categoryRequest.setListener(new BaseHttpRequest.IRequestListener<NewsCategoryResult>() {
            @Override
            public void onSuccess(NewsCategoryResult data) {
                if (listener != null) {
                    listener.successGetCategory(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        bannerRequest = new NewsBannerRequest(context);
        bannerRequest.setListener(new BaseHttpRequest.IRequestListener<NewsBannerResult>() {
            @Override
            public void onSuccess(NewsBannerResult data) {
                if (listener != null) {
                    listener.successGetNewsBanner(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        focusRequest = new NewsFocusRequest(context);
        focusRequest.setListener(new BaseHttpRequest.IRequestListener<NewsFocusResult>() {
            @Override
            public void onSuccess(NewsFocusResult data) {
                if (listener != null) {
                    listener.successGetNewsFocus(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        newsListRequest = new NewsListRequest(context);
        newsListRequest.setListener(new BaseHttpRequest.IRequestListener<NewsListResult>() {
            @Override
            public void onSuccess(NewsListResult data) {
                if (listener != null) {
                    listener.successGetNewsList(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * The list request is not started here; it waits for getNewsList, which needs a category id.
     */
    public void init() {
        categoryRequest.getNewsCategory(type);
        focusRequest.getNewsFocus(type);
        bannerRequest.getNewsBanner(type);
    }

    public void getNewsList(long categoryId, int page) {
        newsListRequest.getNewsList(categoryId);
    }

    /**
     * One method per request, each called only on success and with that request's result.
     */
    public interface INewsGetterListener {
        void successGetCategory(NewsCategoryResult data);

        void successGetNewsBanner(NewsBannerResult data);

        void successGetNewsFocus(NewsFocusResult data);

        void successGetNewsList(NewsListResult data);
    }

    public void setListener(INewsGetterListener listener) {
        this.listener = listener;
    }
}
