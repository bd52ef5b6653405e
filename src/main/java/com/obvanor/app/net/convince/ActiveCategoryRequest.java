/*
 * Requests the activity categories and hands the response body straight to the registered
 * listener. getActiveCategory builds an ActiveCategoryCmd with no parameters, stores it in the
 * inherited httpCommand field in place of any earlier command, and executes it. Success and
 * failure are each passed on only when mListener is set.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.convince.ActiveCategoryCmd;
import com.obvanor.http_library.result.convince.ActiveCategoryResult;

import retrofit2.Response;

public class ActiveCategoryRequest extends BaseHttpRequest<ActiveCategoryResult> {
    public ActiveCategoryRequest(Context context) {
        super(context);
    }

    public void getActiveCategory(){
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(){
        HttpCommand httpCommand = new ActiveCategoryCmd(context, null);
        httpCommand.setCallback(new BaseCallback<ActiveCategoryResult>() {
            @Override
            public void onSuccess(Response<ActiveCategoryResult> response) {
                if(mListener != null){
                    // The body is passed on without a check, so the listener may receive null.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if(mListener != null){
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }
}
