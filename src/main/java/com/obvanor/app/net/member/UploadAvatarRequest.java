/*
 * Uploads a new avatar. uploadAvatar puts the given string under UploadAvatarCmd.KEY_ICON in a
 * parameter set and builds the command with a callback. It keeps the command in the inherited
 * httpCommand field and executes it. On success the UploadAvatarResult body reaches the listener
 * unchanged; on failure the listener gets the error text and its code.
 */
package com.obvanor.app.net.member;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.member.UploadAvatarCmd;
import com.obvanor.http_library.result.member.UploadAvatarResult;

import retrofit2.Response;

public class UploadAvatarRequest extends BaseHttpRequest<UploadAvatarResult> {
    public UploadAvatarRequest(Context context) {
        super(context);
    }

    /**
     * The string is passed through as the icon value; nothing here checks or converts it.
     */
    public void uploadAvatar(String file){
        httpCommand = getHttpCommand(file);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String file) {
        HttpCommand httpCommand = new UploadAvatarCmd(context, getParams(file));
        httpCommand.setCallback(new BaseCallback<UploadAvatarResult>() {

            @Override
            public void onSuccess(Response<UploadAvatarResult> response) {
                // With no listener set, the result is discarded.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String file){
        RequestParams params = new RequestParams();
        // Goes in through addParams, not the putParams call the other requests use.
        params.addParams(UploadAvatarCmd.KEY_ICON, file);
        return params;
    }
}
