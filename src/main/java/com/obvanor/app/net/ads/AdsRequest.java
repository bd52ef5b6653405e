/*
 * Requests ads for a given type and position and delivers them to the listener inherited from
 * BaseHttpRequest, after AdsDataBinding has converted and sorted them. getAdsList builds the
 * parameters, wraps them in an AdsCmd with a callback, stores the command in the inherited field
 * and runs it.
 */
package com.obvanor.app.net.ads;

import android.content.Context;

import com.obvanor.app.service.bean.AdsData;
import com.obvanor.http_library.base.BaseCallback;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.HttpCommand;
import com.obvanor.http_library.base.RequestParams;
import com.obvanor.http_library.commond.ads.AdsCmd;
import com.obvanor.http_library.result.ads.AdsResult;

import java.util.List;

import retrofit2.Response;

public class AdsRequest extends BaseHttpRequest<List<AdsData>> {

    public AdsRequest(Context context) {
        super(context);
    }

    /**
     * 获取广告相关信息
     */
    public void getAdsList(int type, int position) {
        // The newly built command replaces any previous one in the shared httpCommand field before
        // it executes.
        httpCommand = getHttpCommand(type, position);
        httpCommand.execute();
    }

    /**
     * 获取广告请求 HttpCommand 实例
     */
    private HttpCommand getHttpCommand(int type, int position) {
        RequestParams params = getParams(type, position);
        HttpCommand httpCommand = new AdsCmd(context, params);
        httpCommand.setCallback(new BaseCallback<AdsResult>() {

            @Override
            public void onSuccess(Response<AdsResult> response) {
                // Both callbacks check the listener first, so with no listener set, results and
                // errors alike are dropped.
                if (mListener != null) {
                    mListener.onSuccess(new AdsDataBinding(context, response.body()).getUiData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }
        });
        return httpCommand;
    }

    /**
     * 获取广告信息请求参数
     *
     * @param type     广告类型
     * @param position 广告位
     */
    private RequestParams getParams(int type, int position) {
        RequestParams params = new RequestParams();
        // Both ints are sent as decimal strings, e.g. type 2 and position 5 become "2" and "5".
        params.putParams("type", "" + type);
        params.putParams("position", "" + position);
        return params;
    }
}
