/*
 * Sets an initial password. The confirm button follows the input length, and a click sends the
 * password through SetInitPasswordRequest. Success shows a toast and closes the screen; failure
 * only re-enables the button.
 */
package com.obvanor.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.login.SetInitPasswordRequest;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.app.view.IInputCheckListener;
import com.obvanor.app.view.form.PasswordInputFormLayout;
import com.obvanor.http_library.base.BaseHttpRequest;

/**
 * Function:设置新的密码
 */

public class SetPasswordActivity extends TitleActivity
{
    private PasswordInputFormLayout mPasswordLayout;
    private Button mConfirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_set_password);
        setMidTitle("设置密码");
        initView();
    }

    private void initView()
    {
        mPasswordLayout = findViewById(R.id.password_input_layout);
        mConfirmButton = findViewById(R.id.confirm_set_password);
        mPasswordLayout.setListener(new IInputCheckListener()
        {
            @Override
            public void onChange(String s)
            {
                // The minimum length is six: 12345 disables confirm and 123456 enables it. An
                // empty or null value counts as too short.
                if (TextUtils.isEmpty(s) || s.length() < 6)
                    mConfirmButton.setEnabled(false);
                else
                    mConfirmButton.setEnabled(true);
            }
        });
        mConfirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Disabled before sending, so repeated taps cannot start a second request while
                // one is pending.
                mConfirmButton.setEnabled(false);
                confirmPassword();
            }
        });
    }

    private void confirmPassword()
    {
        String password = mPasswordLayout.getContent();
        SetInitPasswordRequest request = new SetInitPasswordRequest(this);
        // Uses the raw listener type, so onSuccess receives the result as a plain Object and
        // ignores it.
        request.setListener(new BaseHttpRequest.IRequestListener()
        {
            @Override
            public void onSuccess(Object data)
            {
                setSuccess();
            }

            @Override
            public void onFailed(String msg, int code)
            {
                // No message is shown on failure; re-enabling the button lets the user retry with
                // the same or an edited password.
                mConfirmButton.setEnabled(true);
            }
        });
        request.setInitPassword(password);
    }

    private void setSuccess()
    {
        ToastUtil.show("设置成功");
        finish();
    }

}
