/*
 * Splash screen that records device info for the HTTP layer, starts a title-image request, and
 * after a fixed three-second delay routes to the guide, main or login screen. The delay runs on a
 * java.util.Timer thread, so jump only decides the target and posts a message; mWelcomeHandler
 * then opens the screen and finishes this activity. The first-run flag is checked before the login
 * flag, so a fresh install always sees the guide.
 */
package com.obvanor.app.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.obvanor.app.R;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.login.LoginActivity;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.net.config.TitleImageRequest;
import com.obvanor.app.utils.DeviceUtils;
import com.obvanor.app.utils.LogUtil;
import com.obvanor.http_library.base.HttpConfig;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Function: 启动页
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Message codes for mWelcomeHandler; they must stay distinct because handleMessage switches on
     * them.
     */
    private final int ENTRY_MAIN = 0;
    private final int ENTRY_LOGIN = 1;
    private final int ENTRY_GUIDE = 2;
    private final int REQUEST_PHONE_STATUS_ACCESS  =10000;
    private TitleImageRequest titleImageRequest;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setDeviceInfo();
        getTitleImage();
    }

    /**
     * Leaving before the 3 seconds (back) cancels the jump, so no screen opens after the user left.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 查询标题图
     */
    private void getTitleImage() {
        // Kept in a field. Nothing in the routing waits for it, so the timer fires whether or not
        // the request has finished.
        titleImageRequest=new TitleImageRequest(this);
        titleImageRequest.getTitleImage();
    }

    /**
     * 启动一个计时器。到时间后，跳转至引导页、登录页或主页面
     */
    private void startTimer() {
        timer = new Timer();
        // The delay is in milliseconds; 3000 gives the three-second splash.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                jump();
            }
        }, 3000);
    }

    /**
     * 跳转
     */
    private void jump() {
        boolean isLogin = AppConfig.getInstance(this).getLogin();
        // Example: a first launch with a stored login still yields ENTRY_GUIDE, because the first
        // flag is tested first.
        if (AppConfig.getInstance(this).getFirst()) {
            mWelcomeHandler.sendEmptyMessage(ENTRY_GUIDE);
        } else if (isLogin) {
            mWelcomeHandler.sendEmptyMessage(ENTRY_MAIN);
        } else {
            mWelcomeHandler.sendEmptyMessage(ENTRY_LOGIN);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to that
     * thread's Looper and runs the entry methods there rather than on the timer thread. Unknown
     * codes fall through the switch and are ignored.
     */
    private Handler mWelcomeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ENTRY_MAIN:
                    entryMain();
                    break;
                case ENTRY_LOGIN:
                    entryLogin();
                    break;
                case ENTRY_GUIDE:
                    entryGuide();
                    break;
            }
        }
    };

    private void entryMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void entryGuide() {
        // Cleared before leaving, so the next launch skips the guide.
        AppConfig.getInstance(this).setFirst(false);
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    private void entryLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Tells LoginActivity to open MainActivity after a successful login.
        intent.putExtra(LoginActivity.KEY_ENTRY_MAIN, true);
        startActivity(intent);
        finish();
    }

    private void setDeviceInfo(){
        String deviceId = DeviceUtils.getDeviceId(this);
        String deviceModel = DeviceUtils.getPhoneModel();
        LogUtil.e("setDeviceInfo", "deviceId = " + deviceId + "---deviceModel = "+ deviceModel);
        HttpConfig.getInstance(this).setDeviceId(deviceId);
        HttpConfig.getInstance(this).setDeviceModel(deviceModel);
        // Started only after the device id and model are stored in HttpConfig.
        startTimer();
    }
}
