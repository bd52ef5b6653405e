/*
 * Submits an initial profile of name, sex, signature and visage. On success it saves the returned
 * LoginResult through ConfigManager and then tells the listener inherited from BaseHttpRequest.
 * createCard builds the parameters under SetInitInfoCmd's key constants and wraps them in that
 * command with a callback. The command is stored in httpCommand and executed. Failures reach the
 * listener as a message and code, and ConfigManager is not touched.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.app.config.ConfigManager;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.SetInitInfoCmd;
import com.obvanor.http_library.result.member.LoginResult;

import retrofit2.Response;

public class SetInitInfoRequest extends BaseHttpRequest<LoginResult> {

    public SetInitInfoRequest(Context context) {
        super(context);
    }

    public void createCard(String name,int sex,String signature,int visage) {
        // Each call replaces httpCommand with a new command.
        httpCommand = getHttpCommand(name,sex,signature,visage);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String name,int sex,String signature,int visage) {
        RequestParams requestParams = getParams(name,sex,signature,visage);
        HttpCommand httpCommand = new SetInitInfoCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<LoginResult>() {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                // Saving happens before the listener check, so the login data is stored even when
                // no listener is set. The context used is the one held by the parent request.
                ConfigManager.getInstance().setLoginData(context,response.body());
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) {
                    // A failure only reaches the listener; no login data is saved.
                    mListener.onFailed(errorMessage, errorCode);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String name,int sex,String signature,int visage) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams(SetInitInfoCmd.KEY_NAME, name);
        // sex and visage go as ints.
        requestParams.putParams(SetInitInfoCmd.KEY_SEX, sex);
        requestParams.putParams(SetInitInfoCmd.KEY_SIGNATURE, signature);
        // visage is sent under SetInitInfoCmd's KEY_POLITICAL_STATUS key.
        requestParams.putParams(SetInitInfoCmd.KEY_POLITICAL_STATUS, visage);
        return requestParams;
    }
}
