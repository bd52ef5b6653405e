/*
 * Countdown for an SMS send button. Over 60 seconds, ticking each second, it keeps the button
 * disabled and shows the seconds left, then restores its enabled text and re-enables it.
 */
package com.obvanor.app.view;

import android.os.CountDownTimer;
import android.widget.Button;

public class SmsCodeTimer extends CountDownTimer {
    /**倒计时总时间*/
    public static final int TIME_COUNT = 60000;
    /** 避免多次倒计时*/
    private boolean statusIsRunning;
    /** 按钮可点击文字*/
    private String enabledText;
    private int normalColor;
    private int timingColor;
    /** 倒计时按钮*/
    private Button btn;

    public SmsCodeTimer(Button btn, String enabledText, int normalColor, int timingColor){
        //设置倒计时相应类时间
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.enabledText = enabledText;
        this.normalColor = normalColor;
        this.timingColor = timingColor;
        // Starts false; only onTick sets it true and only onFinish clears it.
        this.statusIsRunning = false;
    }

    public SmsCodeTimer(Button btn, String enabledText){
        //设置倒计时相应类时间
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.enabledText = enabledText;
        this.statusIsRunning = false;
    }
    /**返回倒计时状态*/
    public boolean isRunning(){
        return statusIsRunning;
    }

    @Override
    public void onFinish() {
        //设置可点击字样
        btn.setText(enabledText);
        btn.setEnabled(true);
        //标记倒计时已结束
        statusIsRunning = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows as 59s.
        btn.setText(millisUntilFinished / 1000 + "s" + "后重新发送");
        statusIsRunning = true;
    }
}
