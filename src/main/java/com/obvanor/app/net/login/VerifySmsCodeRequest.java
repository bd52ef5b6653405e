/*
 * Checks an SMS verification code for a phone number and purpose. When the server accepts it, the
 * returned LoginResult is stored through ConfigManager and forwarded to the listener inherited
 * from BaseHttpRequest. verifySmsCode builds the mobile, code_type and verify_code parameters and
 * wraps them in a VerifySmsCodeCmd with a callback. The command is kept in httpCommand and
 * executed. Failures only reach the listener, and nothing is saved then.
 */
package com.obvanor.app.net.login;

import android.content.Context;

import com.obvanor.app.config.ConfigManager;
import com.obvanor.app.login.bean.SmsCodeType;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.login.VerifySmsCodeCmd;
import com.obvanor.http_library.result.member.LoginResult;

import retrofit2.Response;

public class VerifySmsCodeRequest extends BaseHttpRequest<LoginResult> {

    public VerifySmsCodeRequest(Context context) {
        super(context);
    }

    public void verifySmsCode(String phoneNum, SmsCodeType smsCodeType, String verifyCode) {
        // Each call overwrites httpCommand with a new command.
        httpCommand = getHttpCommand(phoneNum, smsCodeType, verifyCode);
        httpCommand.execute();
    }

    private HttpCommand getHttpCommand(String phoneNum, SmsCodeType smsCodeType, String verifyCode) {
        RequestParams requestParams = getParams(phoneNum, smsCodeType, verifyCode);
        HttpCommand httpCommand = new VerifySmsCodeCmd(context, requestParams);
        httpCommand.setCallback(new BaseCallback<LoginResult>() {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                // Saving comes before the listener check, so it happens with or without a
                // listener.
                ConfigManager.getInstance().setLoginData(context,response.body());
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

    private RequestParams getParams(String phoneNum, SmsCodeType smsCodeType, String verifyCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("mobile", phoneNum);
        // The concatenation turns the type value into its String form, so code_type goes as text
        // here, unlike SendSmsCodeRequest, which puts getType's value directly. smsCodeType must
        // not be null.
        requestParams.putParams("code_type", "" + smsCodeType.getType());
        requestParams.putParams("verify_code", verifyCode);
        return requestParams;
    }
}
