/*
 * Command that submits a user's initial profile: the constructor passes context and parameters to
 * the base command, and getCall sends getParams to the setInitInfo API method.
 */
package com.obvanor.http_library.commond.login;

import android.content.Context;

import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.RequestParams;

import retrofit2.Call;

public class SetInitInfoCmd extends BaseHttpCmd {

    public static final String KEY_SEX = "sex";

    public static final String KEY_NAME = "name";

    public static final String KEY_POLITICAL_STATUS = "political_visage";

    public static final String KEY_SIGNATURE = "signature";

    public static final String KEY_ICON = "img1";

    public SetInitInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().setInitInfo(getParams());
    }
}
