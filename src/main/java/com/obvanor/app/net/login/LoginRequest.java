/*
 * Sends a login request carrying a phone number and password and relays the outcome to the
 * listener inherited from BaseHttpRequest. login builds the parameters, wraps them in a LoginCmd
 * with a callback, stores that command in the inherited httpCommand field and executes it. The
 * callback forwards the LoginResult body on success, or the error message and code on failure.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.LoginCmd;
import com.obvanor.http_library.result.member.LoginResult;

import retrofit2.Response;

public class LoginRequest extends BaseHttpRequest<LoginResult> {

    public LoginRequest(Context context) {
        super(context);
    }

    public void login(String phoneNum, String password) {
        // Each call builds a new command and overwrites httpCommand, so the field holds only the
        // latest login attempt.
        httpCommand = getHttpCommand(phoneNum, password);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String phoneNum, String password) {
        RequestParams requestParams = getParams(phoneNum, password);
        HttpCommand httpCommand = new LoginCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<LoginResult>() {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                // With no listener set, the result is dropped and nothing here stores it.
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

    private RequestParams getParams(String phoneNum, String password) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("mobile", phoneNum);
        requestParams.putParams("password", password);
        return requestParams;
    }
}
