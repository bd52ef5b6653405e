/*
 * Caches the signed-in user's profile (id, name, gender, signature, avatar, mobile, age) in a
 * private SharedPreferences file named "userConfig" through one lazily created instance. It is
 * filled either from a login response or from a member-centre response, read back for the avatar,
 * and wiped by ConfigManager on logout. Every field write is committed immediately.
 */
package com.obvanor.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvanor.http_library.result.member.LoginResult;
import com.obvanor.http_library.result.member.UserResult;

/**
 * 用户全局配置
 */

public class UserConfig {
    /**
     * One editor shared by all writers; each put is committed straight away.
     */
    private final SharedPreferences mSharePre;
    private final SharedPreferences.Editor mEdit;
    private static final String SP_NAME = "userConfig";

    // KEY
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_GENDER = "user_gender";
    private static final String KEY_USER_SIGNATURE = "user_signature";
    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_USER_AGE = "user_age";

    private static UserConfig instance = null;

    /**
     * Only the Context from the first getInstance call is used.
     */
    private UserConfig(Context context){
        mSharePre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEdit = mSharePre.edit();
    }

    /**
     * Lazily created with double-checked locking; the lock taken is AppConfig.class, the same
     * object AppConfig uses for its own creation.
     */
    public static UserConfig getInstance(Context context){
        if (instance == null){
            synchronized (AppConfig.class){
                if (instance == null){
                    instance =new UserConfig(context);
                }
            }
        }
        return instance;
    }


    /**
     * Needs a non-null result with non-null data; ConfigManager checks this before calling. Six
     * separate commits run in turn, and numbers such as gender become text through "" +. Age is
     * not written, so any age already stored stays.
     */
    public void setLoginData(LoginResult result){
        // 用户id
        mEdit.putString(KEY_USER_ID,""+result.getData().getUserId()).commit();
        // 用户名
        mEdit.putString(KEY_USER_NAME,result.getData().getName()).commit();
        // 性别
        mEdit.putString(KEY_USER_GENDER,""+result.getData().getSex()).commit();
        // 签名
        mEdit.putString(KEY_USER_SIGNATURE,result.getData().getSignature()).commit();
        // 头像
        mEdit.putString(KEY_USER_AVATAR,result.getData().getAvatar()).commit();
        // mobile
        mEdit.putString(KEY_USER_MOBILE,result.getData().getMobile()).commit();
    }

    /**
     * Writes the same keys as setLoginData except that age replaces mobile, so the mobile number
     * from login is kept.
     */
    public void setMemberCenterData(UserResult.UserInfo data){
        // 用户id
        mEdit.putString(KEY_USER_ID,""+data.getUserId()).commit();
        // 用户名
        mEdit.putString(KEY_USER_NAME,data.getName()).commit();
        // 性别
        mEdit.putString(KEY_USER_GENDER,""+data.getSex()).commit();
        // 签名
        mEdit.putString(KEY_USER_SIGNATURE,data.getSignature()).commit();
        // 头像
        mEdit.putString(KEY_USER_AVATAR,data.getAvatar()).commit();
        // 年龄
        mEdit.putString(KEY_USER_AGE,""+data.getAge()).commit();
    }

    public String getAvatar(){
        // Empty string when no avatar is stored, including after clear.
        return mSharePre.getString(KEY_USER_AVATAR,"");
    }

    public void clear(){
        // Removes every key in this file, including age, which setLoginData never writes.
        mEdit.clear().commit();
    }

}
