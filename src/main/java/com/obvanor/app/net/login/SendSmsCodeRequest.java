/*
 * Asks the server to send an SMS code to a phone number for the purpose given by an SmsCodeType,
 * and forwards the result to the listener inherited from BaseHttpRequest. sendSmsCode builds the
 * mobile and code_type parameters and wraps them in a SendSmsCodeCmd. That command's callback
 * relays the response body, or the error message and code. The command is kept in httpCommand and
 * executed.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.app.login.bean.SmsCodeType;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.SendSmsCodeCmd;

import retrofit2.Response;

public class SendSmsCodeRequest extends BaseHttpRequest<Object> {

    public SendSmsCodeRequest(Context context) {
        super(context);
    }

    public void sendSmsCode(String phoneNum, SmsCodeType smsCodeType) {
        // Each call overwrites httpCommand, so only the newest send is referenced.
        httpCommand = getHttpCommand(phoneNum, smsCodeType);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String phoneNum, SmsCodeType smsCodeType) {
        RequestParams requestParams = getParams(phoneNum, smsCodeType);
        HttpCommand httpCommand = new SendSmsCodeCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<BaseHttpResult>() {
            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, errorCode);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String phoneNum, SmsCodeType smsCodeType) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("mobile", phoneNum);
        // smsCodeType must not be null, since getType is called on it here. The value is put just
        // as getType returns it, whereas VerifySmsCodeRequest converts it to a String first.
        requestParams.putParams("code_type", smsCodeType.getType());
        return requestParams;
    }
}
