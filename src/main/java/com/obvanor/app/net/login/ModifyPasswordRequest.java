/*
 * Asks the server to change the password from oldPassword to newPassword and passes the result to
 * the listener inherited from BaseHttpRequest. modifyPassword builds the two parameters and wraps
 * them in a ModifyPasswordCmd. That command's callback forwards the response body, or the error
 * message and code. The command is kept in httpCommand and executed.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.ModifyPasswordCmd;

import retrofit2.Response;

public class ModifyPasswordRequest extends BaseHttpRequest<Object> {
    public ModifyPasswordRequest(Context context) {
        super(context);
    }

    public void modifyPassword(String oldPassword,String newPassword) {
        // A new command replaces httpCommand on every call.
        httpCommand = getHttpCommand(oldPassword,newPassword);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String oldPassword,String newPassword) {
        RequestParams requestParams = getParams(oldPassword,newPassword);
        HttpCommand httpCommand = new ModifyPasswordCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<BaseHttpResult>() {
            @Override
            public void onSuccess(Response response) {
                // The body goes to the listener as it was received, with no check or change here.
                // With no listener the outcome is discarded.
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

    private RequestParams getParams(String oldPassword,String newPassword) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("oldPassword", oldPassword);
        requestParams.putParams("newPassword", newPassword);
        return requestParams;
    }
}
