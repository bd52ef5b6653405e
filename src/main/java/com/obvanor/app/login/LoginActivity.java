/*
 * Signs a user in with a phone number and an SMS code. LoginView gathers the input and calls
 * sendSmsCode and login. Each builds a one-off request whose failure callback shows a toast and
 * re-enables the matching button so the user can retry. After a verified login the user goes to
 * profile creation when the account has no name; otherwise they go to MainActivity or simply back
 * to the caller, depending on KEY_ENTRY_MAIN.
 */
package com.obvanor.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvanor.app.R;
import com.obvanor.app.base.BaseActivity;
import com.obvanor.app.login.bean.SmsCodeType;
import com.obvanor.app.login.view.LoginView;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.net.login.SendSmsCodeRequest;
import com.obvanor.app.net.login.VerifySmsCodeRequest;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.member.LoginResult;

/**
 * Function:登陆页
 */

public class LoginActivity extends BaseActivity implements LoginView.ILoginViewListener
{
    /**
     * Boolean extra that defaults to false. When true, a successful login with an existing name
     * opens MainActivity; when false, the screen just finishes back to the caller.
     */
    public static final String KEY_ENTRY_MAIN = "entry_main";
    private LoginView mView;
    private boolean isEntryMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isEntryMain = getIntent().getBooleanExtra(KEY_ENTRY_MAIN, false);
        initView();
    }

    private void initView()
    {
        mView = new LoginView(this, getWindow());
        mView.setListener(this);
    }

    @Override
    public void sendSmsCode(String phoneNum)
    {
        SendSmsCodeRequest request = new SendSmsCodeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener()
        {
            @Override
            public void onSuccess(Object data)
            {
                ToastUtil.show("验证码发送成功！");
                // Starts the resend countdown on the view only once the server has accepted the
                // request.
                mView.startTimer();
            }

            @Override
            public void onFailed(String msg, int code)
            {
                ToastUtil.show(msg);
                mView.setSendButtonEnable(true);
            }
        });
        request.sendSmsCode(phoneNum, SmsCodeType.LOGIN);
    }

    @Override
    public void login(String phoneNum, String code)
    {
        VerifySmsCodeRequest request = new VerifySmsCodeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult data)
            {
                loginSuccess(data);
            }

            @Override
            public void onFailed(String msg, int code)
            {
                ToastUtil.show(msg);
                mView.setLoginButtonEnable(true);
            }
        });
        request.verifySmsCode(phoneNum, SmsCodeType.LOGIN, code);
    }

    private void loginSuccess(LoginResult data)
    {
        //名称为空时，先创建名片
        if (TextUtils.isEmpty(data.getData().getName()))
        {
            // This branch ignores isEntryMain; CreateBusinessCardActivity itself opens
            // MainActivity after the card is created.
            startActivity(new Intent(this, CreateBusinessCardActivity.class));
            finish();
        }
        else
        {
            // Example: when reached from WelcomeActivity the extra is true, so MainActivity opens.
            // Without the extra the activity just finishes and the screen below it shows again.
            if (isEntryMain)
                startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void entryProtocol()
    {
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // After the default back handling, every activity in the activities list inherited from
        // BaseActivity is finished as well.
        for (Activity activity : activities)
        {
            activity.finish();
        }
    }

}
