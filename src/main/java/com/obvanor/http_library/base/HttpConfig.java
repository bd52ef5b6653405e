/*
 * Stores the access token, device model, device id and user id in a private SharedPreferences file
 * through a lazily created singleton. BaseHttpCmd reads these values for every request.
 */
package com.obvanor.http_library.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 网络请求配置文件
 */
public class HttpConfig {

    private final String SP_NAME = "http_config";

    private final String SP_KEY_TOKEN = "user.token";

    private final String SP_DEVICE_MODEL = "device_model";
    private final String SP_DEVICE_ID = "device_num";
    private final String SP_USER_ID = "user_id";

    private Context context;
    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;

    private static HttpConfig mInstance = null;

    private HttpConfig(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = sp.edit();
    }

    /**
     * The first caller's context builds the instance; later calls reuse it and ignore their own
     * context.
     */
    public static HttpConfig getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HttpConfig(context);
        }
        return mInstance;
    }

    public void setAccessToken(String value) {
        // commit writes synchronously, so a getter called right after the write sees the new
        // value.
        mEditor.putString(SP_KEY_TOKEN, value).commit();
    }

    public String getAccessToken() {
        // A missing or empty token falls back to the same fixed default, so the getter never
        // returns an empty token.
        String temp = sp.getString(SP_KEY_TOKEN, "YOUR_DEFAULT_TOKEN");
        if(TextUtils.isEmpty(temp)) {
            temp = "YOUR_DEFAULT_TOKEN";
        }
        return temp;
    }


    public void setDeviceModel(String value) {
        mEditor.putString(SP_DEVICE_MODEL, value).commit();
    }

    public String getDeviceModel() {
        return sp.getString(SP_DEVICE_MODEL, "");
    }


    public void setDeviceId(String value) {
        mEditor.putString(SP_DEVICE_ID, value).commit();
    }

    public String getDeviceId() {
        return sp.getString(SP_DEVICE_ID, "");
    }

    public void setUserId(String value) {
        mEditor.putString(SP_USER_ID, value).commit();
    }

    public String getUserId() {
        // A missing or empty user id becomes "-1".
        String temp = sp.getString(SP_USER_ID, "-1");
        if(TextUtils.isEmpty(temp)) {
            temp = "-1";
        }
        return temp;
    }

}
