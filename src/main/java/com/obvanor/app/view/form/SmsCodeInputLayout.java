/*
 * SMS code input row: an edit field that reports its trimmed text to an IInputCheckListener, and a
 * send button that asks an ISendCodeListener to send a code. The button does not start the
 * countdown itself. The host calls setTimer once sending goes ahead, and finishTimer to end the
 * countdown early. While a SmsCodeTimer countdown runs, the timer controls the button, and
 * setButtonEnable leaves it alone.
 */
package com.obvanor.app.view.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvanor.app.R;
import com.obvanor.app.view.IInputCheckListener;
import com.obvanor.app.view.SmsCodeTimer;

public class SmsCodeInputLayout extends LinearLayout {
    private Context context;
    private EditText mCodeEt;
    private Button mSendBtn;
    private IInputCheckListener listener;
    private ISendCodeListener sendCodeListener;
    private SmsCodeTimer mTimer;

    public SmsCodeInputLayout(Context context) {
        this(context, null);
    }

    public SmsCodeInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsCodeInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_form_input_sms_code_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        //验证码检查
        mCodeEt = findViewById(R.id.sms_code_et);
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onChange(s.toString().trim());
                }
            }
        });
        //短信验证码按钮
        mSendBtn = findViewById(R.id.send_code_bt);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; the button stays enabled until setTimer starts the
                // countdown.
                if (sendCodeListener != null) {
                    sendCodeListener.sendCode();
                }
            }
        });
    }

    /**
     * 输入框输入监听
     */
    public void setListener(IInputCheckListener listener) {
        this.listener = listener;
    }

    /**
     * 短信验证按钮可用
     */
    public void setButtonEnable(boolean enable) {
        // Skipped while the countdown runs, so input checks cannot re-enable the button
        // mid-countdown; a timer that was never created counts as idle.
        if (mTimer == null || !mTimer.isRunning()) {
            mSendBtn.setEnabled(enable);
        }
    }

    /**
     * 获取验证码监听器
     */
    public void setSendCodeListener(ISendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    /**
     * 启动计时
     */
    public void setTimer() {
        // Created on first use and reused for later countdowns on the same button.
        if (mTimer == null) {
            mTimer = new SmsCodeTimer(mSendBtn, "发送短信");
        }
        mTimer.start();
    }

    public void finishTimer() {
        if (mTimer == null) {
            mTimer = new SmsCodeTimer(mSendBtn, "发送短信");
        }
        // cancel stops the ticks without calling onFinish, so onFinish is invoked directly to
        // restore the button text and enable the button.
        mTimer.cancel();
        mTimer.onFinish();
    }

    /**
     * 获取验证码内容
     */
    public String getContent() {
        // Trimmed, matching what the input listener receives.
        return mCodeEt.getText().toString().trim();
    }

    /** 接口*/
    public interface ISendCodeListener {
        void sendCode();
    }
}
