/*
 * Wraps six network requests behind one listener. The constructor builds each request and attaches
 * a callback that hands its result to the matching ConvincePageListener method. Callers set the
 * listener and then call the request methods. Results and failures arrive asynchronously through
 * the shared listener field, and each failure is reported with a fixed code that identifies which
 * request failed.
 */
package com.obvanor.app.convince.model;

import android.content.Context;

import com.obvanor.app.net.ads.AdsRequest;
import com.obvanor.app.net.convince.ActiveCategoryRequest;
import com.obvanor.app.net.convince.ActiveListRequest;
import com.obvanor.app.net.convince.ConvinceFunctionRequest;
import com.obvanor.app.net.convince.FindFunctionRequest;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.convince.ActiveCategoryResult;
import com.obvanor.http_library.result.convince.ActiveListResult;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;
import com.obvanor.http_library.result.convince.FindResult;

import java.util.List;

public class ConvincePageGetter {

    /**
     * Checked for null in every callback, so results that arrive before setListener is called, or
     * after it is set to null, are dropped.
     */
    private ConvincePageListener listener;
    private Context context;
    private AdsRequest mCommunityAdsRequest;
    private AdsRequest mFoundBannerRequest;
    private ConvinceFunctionRequest convinceCommunityFunctionRequest;
    private FindFunctionRequest convinceFoundFunctionRequest;
    private ActiveCategoryRequest activeCategoryRequest;
    private ActiveListRequest activeListRequest;

    public ConvincePageGetter(Context context) {
        this.context = context;
        initRequest();
    }

    /**
     * The onFailure codes map to requests as follows: 0 community functions, 1 find functions, 2
     * activity categories, 3 activity list, 4 community ads, 5 found banner. The code each request
     * passes to onFailed is not forwarded; these fixed values are sent instead.
     */
    private void initRequest() {
        convinceCommunityFunctionRequest = new ConvinceFunctionRequest(context);
        convinceCommunityFunctionRequest.setListener(new BaseHttpRequest.IRequestListener<ConvinceFunctionResult>() {
            @Override
            public void onSuccess(ConvinceFunctionResult data) {
                if (listener != null) {
                    listener.getCommunityData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 0);
                }
            }
        });
        convinceFoundFunctionRequest = new FindFunctionRequest(context);
        convinceFoundFunctionRequest.setListener(new BaseHttpRequest.IRequestListener<FindResult>() {
            @Override
            public void onSuccess(FindResult data) {
                if (listener != null) {
                    listener.getFoundData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 1);
                }
            }
        });
        activeCategoryRequest = new ActiveCategoryRequest(context);
        activeCategoryRequest.setListener(new BaseHttpRequest.IRequestListener<ActiveCategoryResult>() {
            @Override
            public void onSuccess(ActiveCategoryResult data) {
                if (listener != null) {
                    listener.getActiveCategory(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 2);
                }
            }
        });
        activeListRequest = new ActiveListRequest(context);
        activeListRequest.setListener(new BaseHttpRequest.IRequestListener<ActiveListResult>() {
            @Override
            public void onSuccess(ActiveListResult data) {
                if (listener != null) {
                    listener.getActiveList(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 3);
                }
            }
        });

        // The two AdsRequest instances are separate objects, so each keeps its own callback.
        // Results from this one go to getCommunityAds, and results from the other go to
        // getFoundBanner.
        mCommunityAdsRequest = new AdsRequest(context);
        mCommunityAdsRequest.setListener(new BaseHttpRequest.IRequestListener<List<AdsData>>() {
            @Override
            public void onSuccess(List<AdsData> data) {
                if (listener != null) {
                    listener.getCommunityAds(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 4);
                }
            }
        });

        mFoundBannerRequest = new AdsRequest(context);
        mFoundBannerRequest.setListener(new BaseHttpRequest.IRequestListener<List<AdsData>>() {
            @Override
            public void onSuccess(List<AdsData> data) {
                if (listener != null) {
                    listener.getFoundBanner(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 5);
                }
            }
        });
    }

    /**
     * Starts loads for three sections at once: community functions, find functions and activity
     * categories. No ads are requested here.
     */
    public void request() {
        convinceCommunityFunctionRequest.getConvinceFunctions(1);
        convinceFoundFunctionRequest.getFindFunction();
        activeCategoryRequest.getActiveCategory();
    }

    /**
     * Fetches community functions and community ads together. The two results come back through
     * separate callbacks, and this code sets no order between them.
     */
    public void requestCommunityData() {
        convinceCommunityFunctionRequest.getConvinceFunctions(1);
        mCommunityAdsRequest.getAdsList(2, 3);
    }

    public void requestFoundData() {
        convinceFoundFunctionRequest.getFindFunction();
    }

    public void requestActiveData() {
        activeCategoryRequest.getActiveCategory();
    }

    /**
     * id is passed straight to the request, and the result reaches getActiveList.
     */
    public void requestActiveList(int id) {
        activeListRequest.getActiveList(id);
    }

    /**
     * Callbacks read this field when they fire, so replacing the listener redirects any requests
     * still in flight.
     */
    public void setListener(ConvincePageListener listener) {
        this.listener = listener;
    }

    /**
     * Each get method receives one request's successful result; onFailure receives the error
     * message and the request code listed in initRequest.
     */
    public interface ConvincePageListener {
        void getCommunityData(ConvinceFunctionResult result);
        void getFoundData(FindResult result);
        void getActiveCategory(ActiveCategoryResult result);
        void getActiveList(ActiveListResult result);
        void getCommunityAds(List<AdsData> data);
        void getFoundBanner(List<AdsData> data);
        void onFailure(String msg, int code);
    }
}
