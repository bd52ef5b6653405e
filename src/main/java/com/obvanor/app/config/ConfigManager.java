/*
 * Keeps the login session the same across three stores. On login it copies the token (the anycode
 * field) and the user id into AppConfig and HttpConfig and hands the whole result to UserConfig.
 * On logout it resets those same fields and empties UserConfig. Updating only one store directly
 * would leave the others holding different values.
 */
package com.obvanor.app.config;

import android.content.Context;

import com.obvanor.http_library.base.HttpConfig;
import com.obvanor.http_library.result.member.LoginResult;

/**
 * 配置管理类
 */

public class ConfigManager {
    private static ConfigManager instance;

    private ConfigManager(){

    }

    /**
     * Same double-checked lazy creation as AppConfig; the instance itself holds no state.
     */
    public static ConfigManager getInstance(){
        if (instance == null){
            synchronized (ConfigManager.class){
                if (instance == null){
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /*根据登录，设置数据*/
    public void setLoginData(Context context, LoginResult result){
        // A null result or null data leaves every store untouched, so a failed login response
        // writes nothing.
        if (result == null || result.getData() == null){return;}
        // 登录信息
        AppConfig.getInstance(context).setLogin(true);
        AppConfig.getInstance(context).setToken(result.getData().getAnycode());
        // Prepending "" turns the numeric id into text, e.g. 42 is stored as "42".
        AppConfig.getInstance(context).setUserId(""+result.getData().getUserId());
        // 登录Token
        HttpConfig.getInstance(context).setUserId(""+result.getData().getUserId());
        HttpConfig.getInstance(context).setAccessToken(result.getData().getAnycode());
        // 用户信息
        UserConfig.getInstance(context).setLoginData(result);
    }

    /**
     * Sets the login flag to false and the token and user id to empty strings in both AppConfig
     * and HttpConfig; UserConfig loses every key it holds.
     */
    public void logout(Context context){
        // 登录信息
        AppConfig.getInstance(context).setLogin(false);
        AppConfig.getInstance(context).setToken("");
        AppConfig.getInstance(context).setUserId("");
        // 登录Token
        HttpConfig.getInstance(context).setUserId("");
        HttpConfig.getInstance(context).setAccessToken("");
        // 用户信息
        UserConfig.getInstance(context).clear();
    }
}
