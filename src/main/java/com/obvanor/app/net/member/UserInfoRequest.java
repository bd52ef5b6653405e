/*
 * Fetches the member's summary info, stores it in UserConfig and forwards it to the listener.
 * getUserInfo creates a command with no parameters, stores it in the inherited httpCommand field
 * and executes it. Failures reach the listener as error text and code only, and the cache is left
 * as it was.
 */
package com.obvanor.app.net.member;

import android.content.Context;

import com.obvanor.app.config.UserConfig;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.member.UserInfoCmd;
import com.obvanor.http_library.result.member.UserResult;

import retrofit2.Response;

public class UserInfoRequest  extends BaseHttpRequest<UserResult.UserInfo> {
    public UserInfoRequest(Context context) {
        super(context);
    }

    public void getUserInfo() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand() {
        HttpCommand httpCommand = new UserInfoCmd(context, null);
        httpCommand.setCallback(new BaseCallback<UserResult>() {

            @Override
            public void onSuccess(Response<UserResult> response) {
                // The cache is written before the listener check and outside it, so the stored
                // member data refreshes even when nobody is listening. Only the data part of the
                // UserResult is cached and forwarded, not the wrapper.
                UserConfig.getInstance(context).setMemberCenterData(response.body().getData());
                if (mListener != null)
                    mListener.onSuccess(response.body().getData());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }
}
