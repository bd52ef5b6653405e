/*
 * Resets a password using a phone number, an SMS verification code and the new password, and
 * forwards the result to the listener inherited from BaseHttpRequest. resetPassword builds the
 * three parameters and wraps them in a ResetPasswordCmd. That command's callback relays the
 * response body, or the error message and code. The command is stored in httpCommand and executed.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.ResetPasswordCmd;

import retrofit2.Response;

public class ResetPasswordRequest extends BaseHttpRequest<Object> {
    public ResetPasswordRequest(Context context) {
        super(context);
    }

    public void resetPassword(String phoneNum, String verifyCode,String password) {
        // Each call overwrites httpCommand with a new command.
        httpCommand = getHttpCommand(phoneNum, verifyCode, password);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String phoneNum, String verifyCode,String password) {
        RequestParams requestParams = getParams(phoneNum, verifyCode, password);
        HttpCommand httpCommand = new ResetPasswordCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<BaseHttpResult>() {
            @Override
            public void onSuccess(Response response) {
                // With no listener set, the outcome is dropped.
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

    private RequestParams getParams(String phoneNum, String verifyCode, String password) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("mobile", phoneNum);
        requestParams.putParams("verify_code", verifyCode);
        // The new password goes under the newPassword key, the same key that ModifyPasswordRequest
        // and SetInitPasswordRequest use.
        requestParams.putParams("newPassword", password);
        return requestParams;
    }
}
