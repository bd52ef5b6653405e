/*
 * Reads device identifiers. getDeviceId tries the telephony device id and falls back to
 * ANDROID_ID; getPhoneModel returns Build.MODEL.
 */
package com.obvanor.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备号：优先IMEI，没有READ_PHONE_STATE权限或取不到时使用ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 未授权时抛出SecurityException
            deviceId = null;
        }
        // isEmpty covers both null and an empty string, so a blank telephony id also falls back to
        // ANDROID_ID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
