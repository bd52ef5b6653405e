/*
 * Requests the affair functions of one type and delivers them as a List<AffairFunctionData> rather
 * than the raw result. getFunction builds and runs a command whose success callback wraps the body
 * in AffairFunctionDataBinding and passes getUiData() to the inherited listener. Failures forward
 * the message and code unchanged. Each call replaces the command held in httpCommand.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.service.AffairFunctionCmd;
import com.obvanor.http_library.result.service.AffairFunctionResult;

import java.util.List;

import retrofit2.Response;

/**
 * The generic type is the converted UI list, so listeners receive beans and never see the server
 * result.
 */
public class AffairFunctionRequest extends BaseHttpRequest<List<AffairFunctionData>> {

    public AffairFunctionRequest(Context context) {
        super(context);
    }

    public void getFunction(int type) {
        httpCommand = getHttpCommand(type);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int type) {
        RequestParams params = getParams(type);
        HttpCommand cmd = new AffairFunctionCmd(context, params);
        cmd.setCallback(new BaseCallback<AffairFunctionResult>() {
            @Override
            public void onSuccess(Response<AffairFunctionResult> response) {
                AffairFunctionResult result = response.body();
                // The binding is created even when no listener is attached, but the conversion
                // itself only runs inside the listener branch.
                AffairFunctionDataBinding binding = new AffairFunctionDataBinding(context, result);
                if (mListener != null) {
                    mListener.onSuccess(binding.getUiData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return cmd;
    }

    private RequestParams getParams(int type) {
        RequestParams params = new RequestParams();
        // The type is sent as a string, so 2 becomes "2".
        params.putParams("type", "" + type);
        return params;
    }
}
