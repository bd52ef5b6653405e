/*
 * Request command whose getCall gives BaseHttpCmd the call from the API service's
 * getServiceArticleDetail, built from the parameters passed at construction.
 */
package com.obvanor.http_library.commond.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.RequestParams;

import retrofit2.Call;

public class ServiceArticleDetailCmd extends BaseHttpCmd {

    public ServiceArticleDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getServiceArticleDetail(getParams());
    }
}
