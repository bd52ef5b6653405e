/*
 * Loads the data for a service page: a banner ad list, the page content, and function lists for
 * three service groups, all reported to one registered listener. The constructor creates five
 * request objects and wires a callback into each, and the public methods only start requests.
 * getData starts the banner and page requests together, and getFunction starts the function
 * request for one id. Every callback checks the listener for null, so results that arrive before
 * setListener are lost. Failures go through the single onFailure method, where a small integer
 * tells which request failed and the server's own error code is dropped.
 */
package com.obvanor.app.service.model;

import android.content.Context;

import com.obvanor.app.net.ads.AdsRequest;
import com.obvanor.app.net.service.AffairFunctionRequest;
import com.obvanor.app.net.service.ServicePageRequest;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServicePageResult;

import java.util.List;

public class ServicePageGetter {

    private Context context;

    /**
     * Each request object has its own listener, so each result is routed to a matching listener
     * method.
     */
    private ServicePageRequest mServicePageRequest;
    private AdsRequest mBannerRequest;
    /**
     * The three function requests share one class but are separate instances, so their callbacks
     * do not mix.
     */
    private AffairFunctionRequest mGovernmentRequest;
    private AffairFunctionRequest mWisdomCityRequest;
    private AffairFunctionRequest mServiceCityRequest;

    private OnServicePagerGetterListener listener;

    public ServicePageGetter(Context context) {
        this.context = context;
        initRequest();
    }
    
    private void initRequest() {
        // All five requests must exist before their listeners can be set below.
        mServicePageRequest = new ServicePageRequest(context);
        mBannerRequest = new AdsRequest(context);
        mGovernmentRequest = new AffairFunctionRequest(context);
        mWisdomCityRequest = new AffairFunctionRequest(context);
        mServiceCityRequest = new AffairFunctionRequest(context);

        mServicePageRequest.setListener(new BaseHttpRequest.IRequestListener<ServicePageResult>() {
            @Override
            public void onSuccess(ServicePageResult data) {
                if (listener != null) {
                    listener.getServicePage(data);
                }
            }

            // A page-content failure is not passed to the listener.
            @Override
            public void onFailed(String msg, int code) {
            }
        });
        
        mBannerRequest.setListener(new BaseHttpRequest.IRequestListener<List<AdsData>>() {
            @Override
            public void onSuccess(List<AdsData> data) {
                if (listener != null) {
                    listener.getBanner(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // The request's own code is replaced by the source number, so the caller sees
                    // only the message and which request failed.
                    listener.onFailure(msg, 0); //0 -> BANNER
                }
            }
        });  

        // A government success is delivered through getGovernmentData.
        mGovernmentRequest.setListener(new BaseHttpRequest.IRequestListener<List<AffairFunctionData>>() {
            @Override
            public void onSuccess(List<AffairFunctionData> data) {
                if (listener != null) {
                    listener.getGovernmentData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 1); //1 -> GOVERNMENT
                }
            }
        });
        // Results from this request arrive through getWisdomCityData, and failures are tagged with
        // 2.
        mWisdomCityRequest.setListener(new BaseHttpRequest.IRequestListener<List<AffairFunctionData>>() {
            @Override
            public void onSuccess(List<AffairFunctionData> data) {
                if (listener != null) {
                    listener.getWisdomCityData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 2); //2 -> WISDOM_CITY
                }
            }
        });
        // Results from this request arrive through getCityServiceData, and failures are tagged
        // with 3.
        mServiceCityRequest.setListener(new BaseHttpRequest.IRequestListener<List<AffairFunctionData>>() {
            @Override
            public void onSuccess(List<AffairFunctionData> data) {
                if (listener != null) {
                    listener.getCityServiceData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailure(msg, 3); //3 -> CITY_SERVICE
                }
            }
        });
    }

    
    /**
     * Starts two independent requests whose results may come back in either order; this method
     * fixes the banner arguments at 1 and 1.
     */
    public void getData() {
        mBannerRequest.getAdsList(1, 1);
        mServicePageRequest.requestServicePage();
    }

    
    /**
     * The id goes only to the government function request, so results come back through
     * getGovernmentData or onFailure with type 1.
     */
    public void getFunction(int id) {
        mGovernmentRequest.getFunction(id);
    }

    
    public void setListener(OnServicePagerGetterListener listener) {
        this.listener = listener;
    }

    /**
     * One method per request type, plus a shared failure method.
     */
    public interface OnServicePagerGetterListener {

        void getServicePage(ServicePageResult result);
        void getGovernmentData(List<AffairFunctionData> list);
        void getWisdomCityData(List<AffairFunctionData> list);
        void getCityServiceData(List<AffairFunctionData> list);
        void getBanner(List<AdsData> list);
        /**
         * The type values 0 to 3 match the numbers tagged in the failure callbacks above.
         */
        void onFailure(String info, int type);
    }
 }
