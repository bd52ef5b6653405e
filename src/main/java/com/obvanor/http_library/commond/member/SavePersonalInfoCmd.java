/*
 * Command that saves a member's personal profile; the constants name the field keys a caller can
 * set in RequestParams, and getCall passes getParams to the savePersonalInfo API method.
 */
package com.obvanor.http_library.commond.member;

import android.content.Context;

import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.RequestParams;

import retrofit2.Call;

public class SavePersonalInfoCmd extends BaseHttpCmd {

    public static final String KEY_NAME = "name";

    /**
     * KEY_GENDER has the wire name sex, the same value as SetInitInfoCmd.KEY_SEX, so both commands
     * send gender under one key.
     */
    public static final String KEY_GENDER = "sex";

    /**
     * Hometown and address are sent under keys ending in _id, unlike the plain text fields here.
     */
    public static final String KEY_HOMETOWN = "hometown_id";

    public static final String KEY_BIRTHDAY = "birthday";

    public static final String KEY_PHONE = "phone";

    public static final String KEY_ADDRESS = "address_id";

    public static final String KEY_EMAIL = "email";

    public static final String KEY_BLOOD_TYPE = "blood_type";

    public static final String KEY_SIGNATURE = "signature";

    public static final String KEY_INTRO = "introduce";

    public static final String KEY_POLITICAL_STATUS = "political_visage";

    public static final String KEY_MAJOR = "major";

    public static final String KEY_SCHOOL = "school";

    public static final String KEY_JOB = "job";

    public SavePersonalInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().savePersonalInfo(getParams());
    }
}
