/*
 * Wires the SMS-login screen: phone and code input changes toggle the login button, a phone of
 * exactly 11 characters enables the send-code button, and clicks are forwarded to the
 * ILoginViewListener. Each button is disabled as its request is handed off, and the host
 * re-enables it through setSendButtonEnable or setLoginButtonEnable, or calls startTimer.
 */
package com.obvanor.app.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.obvanor.app.R;
import com.obvanor.app.view.IInputCheckListener;
import com.obvanor.app.view.form.PhoneInputLayout;
import com.obvanor.app.view.form.SmsCodeInputLayout;

public class LoginView {

    private Context context;
    private PhoneInputLayout mPhoneInputLayout;
    private SmsCodeInputLayout mCodeInputLayout;
    private Button beginBtn;
    private CheckBox mAgreeProtocol;
    private TextView mProtocol;

    private ILoginViewListener listener;

    public LoginView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    private void initView(Window window) {
        mPhoneInputLayout = window.findViewById(R.id.phone_input_layout);
        mCodeInputLayout = window.findViewById(R.id.sms_code_input_layout);
        beginBtn = window.findViewById(R.id.begin_btn);
        mPhoneInputLayout.setListener(new IInputCheckListener() {
            @Override
            public void onChange(String content) {
                checkButtonStatus();
                // Only an exact length of 11 enables sending: 10 or 12 characters disable it, and
                // no other check is made on the content.
                if (!TextUtils.isEmpty(content) && content.length() == 11) {
                    mCodeInputLayout.setButtonEnable(true);
                } else {
                    mCodeInputLayout.setButtonEnable(false);
                }
            }
        });
        mCodeInputLayout.setListener(new IInputCheckListener() {
            @Override
            public void onChange(String content) {
                checkButtonStatus();
            }
        });
        mCodeInputLayout.setSendCodeListener(new SmsCodeInputLayout.ISendCodeListener() {
            @Override
            public void sendCode() {
                if (listener != null) {
                    // Disabled before the request so repeated taps do not send twice; the host
                    // re-enables it with setSendButtonEnable.
                    mCodeInputLayout.setButtonEnable(false);
                    listener.sendSmsCode(mPhoneInputLayout.getContent());
                }
            }
        });
        beginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement checkbox is checked only on click, not by checkButtonStatus, so
                // the button can be enabled while it is unticked.
                if (!mAgreeProtocol.isChecked()) {
                    Toast.makeText(context, "请阅读并同意示例应用软件许可及服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // Stays disabled until the host calls setLoginButtonEnable, which prevents a
                    // second login while one is pending.
                    beginBtn.setEnabled(false);
                    listener.login(mPhoneInputLayout.getContent(), mCodeInputLayout.getContent());
                }
            }
        });
        // Looked up after the click listener is set; this works because the field is only read
        // when the button is clicked, after initView has finished.
        mAgreeProtocol = window.findViewById(R.id.agree_protocol);
        mProtocol = window.findViewById(R.id.protocol);
        mProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.entryProtocol();
                }
            }
        });
    }

    private void checkButtonStatus() {
        // Only non-empty is required here; the 11-character rule applies just to the send-code
        // button.
        if (!TextUtils.isEmpty(mPhoneInputLayout.getContent()) && !TextUtils.isEmpty(mCodeInputLayout.getContent())) {
            beginBtn.setEnabled(true);
        } else {
            beginBtn.setEnabled(false);
        }
    }

    public void startTimer() {
        mCodeInputLayout.setTimer();
    }

    public void setSendButtonEnable(boolean enable) {
        mCodeInputLayout.setButtonEnable(enable);
    }

    public void setLoginButtonEnable(boolean enable) {
        beginBtn.setEnabled(enable);
    }

    public void setListener(ILoginViewListener listener) {
        this.listener = listener;
    }

    public interface ILoginViewListener {
        void sendSmsCode(String phone);

        void login(String phone, String code);

        void entryProtocol();
    }

}
