/*
 * Request command whose getCall gives BaseHttpCmd the call from the API service's getAdsList,
 * built from the parameters passed at construction.
 */
package com.obvanor.http_library.commond.ads;

import android.content.Context;

import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.RequestParams;

import retrofit2.Call;

public class AdsCmd extends BaseHttpCmd {

    public AdsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAdsList(getParams());
    }
}
