/*
 * Requests the convince function entries of a given type. getConvinceFunctions puts the type into
 * parameters and builds a ConvinceFunctionCmd, whose callback passes the response body, possibly
 * null, or the error message and code to mListener when it is set. It stores the command in the
 * inherited httpCommand field and executes it.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.convince.ConvinceFunctionCmd;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;

import retrofit2.Response;

public class ConvinceFunctionRequest extends BaseHttpRequest<ConvinceFunctionResult> {
    public ConvinceFunctionRequest(Context context) {
        super(context);
    }

    /**
     * type is passed through without any range check.
     */
    public void getConvinceFunctions(int type){
        httpCommand = getHttpCommand(type);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int type){
        HttpCommand httpCommand = new ConvinceFunctionCmd(context, getParams(type));
        httpCommand.setCallback(new BaseCallback<ConvinceFunctionResult>() {
            @Override
            public void onSuccess(Response<ConvinceFunctionResult> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if(mListener != null){
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(int type){
        RequestParams params = new RequestParams();
        // The type is sent as a decimal string under the key type, so 2 goes out as "2".
        params.putParams("type", type+"");
        return params;
    }
}
