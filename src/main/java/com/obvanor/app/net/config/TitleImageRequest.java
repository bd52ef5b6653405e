/*
 * Fetches the title image setting from the server, saves it in the shared AppConfig and then
 * passes the whole result to the listener. getTitleImage builds a new TitleImageCmd with no
 * parameters, keeps it in the inherited httpCommand field and executes it. The callback set up in
 * getHttpCommand writes to AppConfig before it notifies mListener.
 */
package com.obvanor.app.net.config;

import android.content.Context;

import com.obvanor.app.config.AppConfig;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.config.TitleImageCmd;
import com.obvanor.http_library.result.config.TitleImageResult;

import retrofit2.Response;

public class TitleImageRequest extends BaseHttpRequest<TitleImageResult> {
    public TitleImageRequest(Context context) {
        super(context);
    }

    public void getTitleImage(){
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(){
        HttpCommand httpCommand = new TitleImageCmd(context, null);
        httpCommand.setCallback(new BaseCallback<TitleImageResult>() {
            @Override
            public void onSuccess(Response<TitleImageResult> response) {
                TitleImageResult body = response.body();
                // The body and its data can each be null, so the stored title image changes only
                // when both are present; otherwise the old value stays.
                if (body != null && body.getData() != null) {
                    AppConfig.getInstance(context).setTitleImg(body.getData().getTitleImg());
                }
                if(mListener != null){
                    // The listener still receives the body here, even when it is null.
                    mListener.onSuccess(body);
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
