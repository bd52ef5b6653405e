/*
 * Sends one party id to the server and reports the generic BaseHttpResult body back to the
 * inherited listener. relativeParty builds a new command on each call, replacing whatever
 * httpCommand held, and then runs it. getHttpCommand attaches the callback before execute is
 * reached, so the command already has it when it reports.
 */
package com.obvanor.app.net.party;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.party.RelativePartyCmd;

import retrofit2.Response;

/**
 * <p>
 * 联建在线请求器
 *
 */
public class RelativePartyRequest extends BaseHttpRequest<BaseHttpResult> {

    public RelativePartyRequest(Context context) {
        super(context);
    }

    public void relativeParty(int partyId) {
        httpCommand = getHttpCommand(partyId);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(int partyId) {
        RequestParams params = new RequestParams();
        // The id is put in as an int, not turned into a string the way several service requests do
        // with "" + id, so 7 is stored as the number 7.
        params.putParams("party_id", partyId);
        HttpCommand httpCommand = new RelativePartyCmd(context, params);

        httpCommand.setCallback(new BaseCallback<BaseHttpResult>() {
            @Override
            public void onSuccess(Response<BaseHttpResult> response) {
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
}
