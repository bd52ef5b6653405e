/*
 * Base for one request: execute builds Retrofit, creates the ApiService, asks the subclass for a
 * Call and enqueues it with the inherited callback. getParams builds the encrypted "any" value
 * that subclasses pass to ApiService methods.
 */
package com.obvanor.http_library.base;

import android.content.Context;
import android.util.Log;

import com.obvanor.http_library.api.ApiService;
import com.obvanor.http_library.utils.DateUtil;
import com.obvanor.http_library.utils.security.DES3;

import java.util.Date;

import retrofit2.Call;

public abstract class BaseHttpCmd extends HttpCommand {

    /**
     * Null until execute runs; getCall implementations that use getApiService depend on that
     * order.
     */
    private ApiService apiService;

    protected Context context;
    protected RequestParams params;

    public BaseHttpCmd(Context ctx, RequestParams params) {
        this.context = ctx;
        this.params = params;
    }

    @Override
    public void execute() {
        Log.e("TAG", "----execute");
        retrofit = getRetrofit(context);

        apiService = retrofit.create(ApiService.class);
        // Must come after apiService is set, since the subclass builds its call from it.
        Call<?> call = getCall();
        call.enqueue(mCallback);
    }

    /**
     * 请求参数,需与服务端约定协议，确定所需参数有哪些.
     * 返回经 DES3 加密后的参数串，加密失败时返回明文 JSON.
     */
    public String getParams() {
        // A command built without params still sends the common fields below.
        if (params == null) {
            params = new RequestParams();
        }
        String token = HttpConfig.getInstance(context).getAccessToken();
        String deviceModel = HttpConfig.getInstance(context).getDeviceModel();
        String deviceId = HttpConfig.getInstance(context).getDeviceId();
        String userId = HttpConfig.getInstance(context).getUserId();

        // These keys are written last, so they replace any same-named values the caller put in.
        params.putParams("device_model", deviceModel);
        params.putParams("device_number", deviceId);
        params.putParams("from_type", "1");
        params.putParams("anycode", token);
        params.putParams("user_id", userId);
        params.putParams("expire_time", DateUtil.date2Str(new Date()));
        // Plain JSON is kept as the fallback and is returned unchanged if encoding throws.
        String encodeStr = params.getJsonObject().toString();

        try {
            encodeStr = DES3.encode(params.getJsonObject().toString(), "YOUR_DES3_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    protected abstract Call<?> getCall();

    public final ApiService getApiService() {
        return apiService;
    }

    @Override
    public void cancel() {
        // Asks the subclass for its call again and cancels it when one is returned.
        if (getCall() != null) {
            getCall().cancel();
        }
    }

}
