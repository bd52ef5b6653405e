/*
 * Sends the user's edited profile to the server and returns the server's copy of it in UI form.
 * savePersonalInfo turns a UserDetailData into request parameters and wraps them in a command with
 * a callback. It stores that command in the inherited httpCommand field and executes it. On
 * success the response body goes through UserDetailDataBinding before it reaches the listener, so
 * callers get back the same bean type they sent. Failures pass the error text and code straight
 * through.
 */
package com.obvanor.app.net.member;

import android.content.Context;

import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.member.SavePersonalInfoCmd;
import com.obvanor.http_library.result.member.UserDetailResult;

import retrofit2.Response;

public class SavePersonalInfoRequest extends BaseHttpRequest<UserDetailData> {
    public SavePersonalInfoRequest(Context context) {
        super(context);
    }

    /**
     * userData must be non-null, because getParams reads it at once. Every call replaces the
     * command held in httpCommand.
     */
    public void savePersonalInfo(UserDetailData userData){
        httpCommand = getHttpCommand(userData);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(UserDetailData userData) {
        HttpCommand httpCommand = new SavePersonalInfoCmd(context, getParams(userData));
        httpCommand.setCallback(new BaseCallback<UserDetailResult>() {

            @Override
            public void onSuccess(Response<UserDetailResult> response) {
                // The conversion sits inside the listener check, so with no listener no binding is
                // built and the body is never read.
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

    /**
     * Copies fourteen profile fields under the keys SavePersonalInfoCmd defines. Address and
     * hometown are sent by id, not by name. User id, age, constel, avatar and the address and
     * hometown names are not sent, although the binding fills them in on the way back.
     */
    private RequestParams getParams(UserDetailData userData){
        RequestParams params = new RequestParams();
        params.putParams(SavePersonalInfoCmd.KEY_NAME, userData.getName());
        params.putParams(SavePersonalInfoCmd.KEY_BIRTHDAY, userData.getBirthday());
        params.putParams(SavePersonalInfoCmd.KEY_SIGNATURE, userData.getSignature());
        params.putParams(SavePersonalInfoCmd.KEY_PHONE, userData.getPhone());
        params.putParams(SavePersonalInfoCmd.KEY_EMAIL, userData.getEmail());
        params.putParams(SavePersonalInfoCmd.KEY_ADDRESS, userData.getAddressId());
        params.putParams(SavePersonalInfoCmd.KEY_HOMETOWN, userData.getHometownId());
        params.putParams(SavePersonalInfoCmd.KEY_BLOOD_TYPE, userData.getBloodType());
        params.putParams(SavePersonalInfoCmd.KEY_SCHOOL, userData.getSchool());
        params.putParams(SavePersonalInfoCmd.KEY_MAJOR, userData.getMajor());
        params.putParams(SavePersonalInfoCmd.KEY_JOB, userData.getJob());
        params.putParams(SavePersonalInfoCmd.KEY_INTRO, userData.getIntroduce());
        params.putParams(SavePersonalInfoCmd.KEY_POLITICAL_STATUS, userData.getPoliticStatus());
        params.putParams(SavePersonalInfoCmd.KEY_GENDER, userData.getGender());
        return params;
    }
}
