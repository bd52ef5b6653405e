/*
 * Loads the current user's profile. getUserDetail builds a command with no parameters, keeps it in
 * the inherited httpCommand field and runs it. The success path converts the body through
 * UserDetailDataBinding, the same conversion SavePersonalInfoRequest uses, so both requests hand
 * their listeners a UserDetailData. Errors pass through unchanged.
 */
package com.obvanor.app.net.member;

import android.content.Context;

import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.member.UserDetailCmd;
import com.obvanor.http_library.result.member.UserDetailResult;

import retrofit2.Response;

public class UserDetailRequest extends BaseHttpRequest<UserDetailData> {
    public UserDetailRequest(Context context) {
        super(context);
    }

    public void getUserDetail() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand() {
        HttpCommand httpCommand = new UserDetailCmd(context, null);
        httpCommand.setCallback(new BaseCallback<UserDetailResult>() {

            @Override
            public void onSuccess(Response<UserDetailResult> response) {
                // The binding is created only when a listener is set; otherwise the response body
                // is ignored.
                if (mListener != null)
                    mListener.onSuccess(new UserDetailDataBinding(context,response.body()).getUiData());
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
