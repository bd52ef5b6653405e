/*
 * Fetches the party list with no parameters and hands the parsed PartyListResult body, unchanged,
 * to the inherited listener, while failures pass the server message and code straight through.
 * getPartyList builds a fresh command through getHttpCommand, stores it in the inherited
 * httpCommand field and runs it.
 */
package com.obvanor.app.net.party;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.party.PartyListCmd;
import com.obvanor.http_library.result.party.PartyListResult;

import retrofit2.Response;

/**
 * <p>
 * Party 列表请求器
 *
 */
public class PartyListRequest extends BaseHttpRequest<PartyListResult> {

    public PartyListRequest(Context context) {
        super(context);
    }

    public void getPartyList() {
        httpCommand = getHttpCommand();
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand() {
        // Params are null because the list endpoint takes no arguments.
        HttpCommand httpCommand = new PartyListCmd(context, null);
        httpCommand.setCallback(new BaseCallback<PartyListResult>() {
            @Override
            public void onSuccess(Response<PartyListResult> response) {
                // With no listener set, the result is dropped without any error; the failure
                // branch behaves the same way.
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
