/*
 * Stores app-wide flags and the login session (first-launch flag, login flag, token, user id,
 * header image) in a private SharedPreferences file named "appConfig", behind one lazily created
 * shared instance. Each setter writes through the single editor and commits at once, so the value
 * is on disk before the setter returns. Getters fall back to fixed defaults for keys never
 * written. ConfigManager updates the token, login and user-id entries together on login and
 * logout.
 */
package com.obvanor.app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    /**
     * Created once and reused by every setter; each put is followed by commit, so no change is
     * left pending in it.
     */
    private final SharedPreferences mSharePre;
    private final SharedPreferences.Editor mEdit;
    private final String SP_NAME = "appConfig";

    // key
    private static final String KEY_IS_FIRST = "isFirst";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TITLE_IMG= "title_img";

    private static AppConfig instance = null;
    /**
     * Only the Context from the first getInstance call is used; later arguments are ignored.
     */
    private AppConfig(Context context){
        mSharePre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEdit = mSharePre.edit();
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test under the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static AppConfig getInstance(Context context){
        if (instance == null){
            synchronized (AppConfig.class){
                if (instance == null){
                    instance =new AppConfig(context);
                }
            }
        }
        return instance;
    }

    /**
     * 首次标识
     */
    public void setFirst(boolean isFirst){
        mEdit.putBoolean(KEY_IS_FIRST, isFirst).commit();
    }
    public boolean getFirst(){
        // Defaults to true, so a fresh install reads as first launch until setFirst(false) is
        // stored.
        return mSharePre.getBoolean(KEY_IS_FIRST, true);
    }

    /**
     * token
     */
    public void setToken(String token){
        mEdit.putString(KEY_TOKEN,token).commit();
    }
    public String getToken(){
        return mSharePre.getString(KEY_TOKEN, "");
    }

    /**
     * 是否登录
     */
    public void setLogin(boolean isLogin){
        mEdit.putBoolean(KEY_IS_LOGIN, isLogin).commit();
    }
    public boolean getLogin(){
        return mSharePre.getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * 用户ID
     */
    public void setUserId(String userId){
        mEdit.putString(KEY_USER_ID,userId).commit();
    }
    public String getUserId(){
        // "-1" comes back only when the key was never written; after ConfigManager.logout the
        // stored value is the empty string instead.
        return mSharePre.getString(KEY_USER_ID, "-1");
    }
    
    /*
    *头部Icon
     */
    public void setTitleImg(String img){
        mEdit.putString(KEY_TITLE_IMG,img).commit();
    }
    public String getTitleImg(){
        return mSharePre.getString(KEY_TITLE_IMG, "");
    }
}
