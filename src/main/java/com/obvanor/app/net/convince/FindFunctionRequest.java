/*
 * Loads the find page's function entries with a FindFunctionCmd that takes no parameters.
 * getFindFunction creates the command through newHttpCommand, stores it in the inherited
 * httpCommand field and executes it. The callback passes the response body, or the failure message
 * and code, to mListener only when a listener is registered.
 */
package com.obvanor.app.net.convince;

import android.content.Context;

import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.commond.convince.FindFunctionCmd;
import com.obvanor.http_library.result.convince.FindResult;

import retrofit2.Response;

public class FindFunctionRequest extends BaseHttpRequest<FindResult> {
    public FindFunctionRequest(Context context) {
        super(context);
    }

    /**
     * 网络请求 command
     * @return command.
     */
    private HttpCommand newHttpCommand(){
        HttpCommand command = new FindFunctionCmd(context, null);
        command.setCallback(new BaseCallback<FindResult>() {
            @Override
            public void onSuccess(Response<FindResult> response) {
                if(mListener != null){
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
        return command;
    }

    public void getFindFunction(){
        // The command is built, with its callback attached, before execute runs, so the callback
        // is in place when the request starts.
        httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
