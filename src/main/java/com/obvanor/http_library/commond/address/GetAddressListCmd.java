/*
 * Request command whose getCall gives BaseHttpCmd the call built by the API service's
 * getAddressList from this command's parameters; it adds nothing else.
 */
package com.obvanor.http_library.commond.address;

import android.content.Context;

import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.RequestParams;

import retrofit2.Call;

public class GetAddressListCmd extends BaseHttpCmd {

    public GetAddressListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAddressList(getParams());
    }
}
