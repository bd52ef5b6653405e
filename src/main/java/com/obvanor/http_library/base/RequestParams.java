/*
 * Collects request parameters into two stores: a JSON object for values sent in the body and a
 * string map for values that commands read themselves.
 */
package com.obvanor.http_library.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：putParams 的参数组成 JSON 串发送；addParams 的参数（如上传文件路径）由命令自行读取
 */
public class RequestParams {

    private JSONObject jsonObject = new JSONObject();

    private Map<String, String> outParams = new HashMap<>();

    /**
     * JSONObject.put throws for a null key or a NaN or infinite number; that key is then skipped
     * and the trace is printed. A null value removes the key.
     */
    public void putParams(String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void addParams(String key, String value) {
        // A repeated key overwrites the earlier value.
        outParams.put(key, value);
    }

    public Map<String, String> getOutParams() {
        return outParams;
    }
}
