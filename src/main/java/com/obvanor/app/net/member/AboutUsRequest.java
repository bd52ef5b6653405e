/*
 * Fetches the about-us article. getAboutUs builds a command with no request parameters and stores
 * it in the inherited httpCommand field, then runs it. Its callback hands the raw
 * ServiceArticleResult body to the listener on success, or the error text and code on failure.
 */
package com.obvanor.app.net.member;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.member.AboutUsCmd;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import retrofit2.Response;

public class AboutUsRequest extends BaseHttpRequest<ServiceArticleResult> {
    public AboutUsRequest(Context context) {
        super(context);
    }

    /**
     * Each call builds a new command and overwrites the one held in httpCommand.
     */
    public void getAboutUs() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand() {
        HttpCommand httpCommand = new AboutUsCmd(context, null);
        httpCommand.setCallback(new BaseCallback<ServiceArticleResult>() {

            @Override
            public void onSuccess(Response<ServiceArticleResult> response) {
                // The listener is optional, and with none set the result is dropped quietly. The
                // body is forwarded unconverted.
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
}
