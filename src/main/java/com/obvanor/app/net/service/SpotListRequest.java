/*
 * Searches the spots of one affair by a name key and passes the SpotListResult body to the
 * inherited listener, while failures forward the message and code. getSpotList builds a new
 * command from both arguments, replaces httpCommand with it and executes it.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.service.SpotListCmd;
import com.obvanor.http_library.result.service.SpotListResult;

import retrofit2.Response;

public class SpotListRequest extends BaseHttpRequest<SpotListResult> {

    public SpotListRequest(Context context) {
        super(context);
    }

    public void getSpotList(int id, String key) {
        httpCommand = getHttpCommand(id, key);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int id, String key) {
        HttpCommand httpCommand = new SpotListCmd(context, getParams(id, key));
        httpCommand.setCallback(new BaseCallback<SpotListResult>() {
            @Override
            public void onSuccess(Response<SpotListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(int id, String key) {
        RequestParams params = new RequestParams();
        // The id is sent as text, so 4 becomes "4".
        params.putParams("affairs_id", "" + id);
        // The key is put in as given under "soptName", without trimming or conversion.
        params.putParams("soptName",key);
        return params;
    }
}
