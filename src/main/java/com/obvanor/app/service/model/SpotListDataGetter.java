/*
 * Loads a banner ad list and a list of service articles for a given type, reporting both to one
 * registered listener. The constructor builds and wires the two requests, and initData starts both
 * at once. A success is passed to the listener, and each failure is tagged with a small integer
 * that names its source. The callbacks check the listener for null, so it should be set before
 * initData.
 */
package com.obvanor.app.service.model;

import android.content.Context;

import com.obvanor.app.net.ads.AdsRequest;
import com.obvanor.app.net.service.ServiceArticleRequest;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import java.util.List;

public class SpotListDataGetter {

    private Context context;
    private AdsRequest mBannerRequest;
    private ServiceArticleRequest spotListRequest;

    private ISpotListGetterListener listener;

    public SpotListDataGetter(Context context) {
        this.context = context;
        initRequest();
    }
    
    private void initRequest() {
        mBannerRequest = new AdsRequest(context);
        // A banner success hands the list on unchanged.
        mBannerRequest.setListener(new BaseHttpRequest.IRequestListener<List<AdsData>>() {
            @Override
            public void onSuccess(List<AdsData> data) {
                if (listener != null) {
                    listener.getBannerData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // Type 0 marks a banner failure, and the request's own code is dropped.
                    listener.onFailed(msg, 0);
                }
            }
        });


        spotListRequest = new ServiceArticleRequest(context);
        spotListRequest.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            // Only the inner article list is forwarded, so the listener never sees the rest of the
            // result object.
            @Override
            public void onSuccess(ServiceArticleResult data) {
                if (listener != null) {
                    listener.getSpotList(data.getData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // Type 2 marks an article list failure, so a caller switching on the type can
                    // tell it apart from a banner failure.
                    listener.onFailed(msg, 2); 
                }

            }
        });

    }

    
    /**
     * The banner arguments are fixed at 1 and 1; only the article request uses the type given
     * here.
     */
    public void initData(int type) {
        mBannerRequest.getAdsList(
                1, 1);
        spotListRequest.getServiceArticle(type);

    }

    
    public void setListener(ISpotListGetterListener listener) {
        this.listener = listener;
    }

    
    public interface ISpotListGetterListener {

        void getBannerData(List<AdsData> list);

        void getSpotList(List<ServiceArticleResult.ServiceArticle> result);

        /**
         * The type is 0 for the banner or 2 for the article list.
         */
        void onFailed(String msg, int type); 
    }
}
