/*
 * Sets an initial password by sending a single newPassword parameter and relays the outcome to the
 * listener inherited from BaseHttpRequest. setInitPassword wraps the parameter in a
 * SetInitPasswordCmd, whose callback forwards the response body, or the error message and code.
 * The command is stored in httpCommand and executed. No old password or phone number is sent.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.SetInitPasswordCmd;

import retrofit2.Response;

public class SetInitPasswordRequest extends BaseHttpRequest<Object> {
    public SetInitPasswordRequest(Context context) {
        super(context);
    }

    public void setInitPassword(String newPassword) {
        // A new command overwrites httpCommand on every call.
        httpCommand = getHttpCommand(newPassword);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String newPassword) {
        RequestParams requestParams = getParams(newPassword);
        HttpCommand httpCommand = new SetInitPasswordCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<BaseHttpResult>() {
            @Override
            public void onSuccess(Response response) {
                // With no listener set, the outcome is discarded.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, errorCode);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String newPassword) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("newPassword", newPassword);
        return requestParams;
    }
}
