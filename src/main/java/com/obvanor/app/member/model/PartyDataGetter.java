/*
 * Each request is created and given its callback once, in the constructor; getPartyList and
 * relativeParty only fire them. Callbacks read the listener field when a reply arrives, so a
 * listener set after construction still receives replies, and with none set the replies are
 * dropped. Failure codes from both requests are discarded, leaving just the message.
 */
package com.obvanor.app.member.model;

import android.content.Context;

import com.obvanor.app.net.party.PartyListRequest;
import com.obvanor.app.net.party.RelativePartyRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.party.PartyListResult;

/**
 * Wraps the party-list and relate-party requests and forwards their results to one listener.
 */
public class PartyDataGetter {

    private Context context;
    private PartyListRequest partyListRequest;
    private RelativePartyRequest relativePartyRequest;
    private IPartyGetterListener listener;

    public PartyDataGetter(Context context) {
        this.context = context;
        initRequest();
    }

    private void initRequest() {
        partyListRequest = new PartyListRequest(context);
        partyListRequest.setListener(new BaseHttpRequest.IRequestListener<PartyListResult>() {
            @Override
            public void onSuccess(PartyListResult data) {
                // The full result is forwarded unchanged, so consumers unpack the party list
                // themselves.
                if (listener != null) {
                    listener.successPartyList(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // The numeric code is dropped, so listeners cannot tell from onFailed which
                // request failed.
                if (listener != null) {
                    listener.onFailed(msg);
                }
            }
        });

        relativePartyRequest = new RelativePartyRequest(context);
        // Raw listener: the response payload is ignored; only success or the failure message is
        // passed on.
        relativePartyRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.successRelative();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg);
                }
            }
        });
    }

    public void getPartyList() {
        partyListRequest.getPartyList();
    }

    /**
     * The id is passed straight to the request with no check here.
     */
    public void relativeParty(int id) {
        relativePartyRequest.relativeParty(id);
    }

    /**
     * Replacing the listener redirects the replies of requests still in flight.
     */
    public void setListener(IPartyGetterListener listener) {
        this.listener = listener;
    }

    public interface IPartyGetterListener {
        void successPartyList(PartyListResult data);

        void successRelative();

        void onFailed(String msg);
    }
}
