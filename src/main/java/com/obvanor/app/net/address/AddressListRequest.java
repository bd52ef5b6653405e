/*
 * Fetches the full address list and delivers it as a Province tree to the listener inherited from
 * BaseHttpRequest. getAddressList builds the command, stores it in the inherited httpCommand field
 * and executes it; the callback then either converts the body or forwards the error.
 */
package com.obvanor.app.net.address;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.address.GetAddressListCmd;
import com.obvanor.http_library.result.address.AddressListResult;

import java.util.ArrayList;

import retrofit2.Response;

public class AddressListRequest extends BaseHttpRequest<ArrayList<Province>> {

    public AddressListRequest(Context context) {
        super(context);
    }

    public void getAddressList() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    public HttpCommand getHttpCommand() {
        // No request parameters are sent. Both callbacks check mListener for null, so a request
        // with no listener set still runs but its result or error is dropped; on success the body
        // goes through AddressDataBinding first.
        HttpCommand httpCommand = new GetAddressListCmd(context, null);
        httpCommand.setCallback(new BaseCallback<AddressListResult>() {
            @Override
            public void onSuccess(Response<AddressListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new AddressDataBinding(context, response.body()).getUiData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }
        });
        return httpCommand;
    }
}
