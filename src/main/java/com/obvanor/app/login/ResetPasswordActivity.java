/*
 * Password change screen under a TitleActivity title bar, with old- and new-password fields and a
 * single menu action. Selecting that action reads both fields and shows a toast when either is
 * empty.
 */
package com.obvanor.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.view.form.PasswordInputFormLayout;

/**
 * Function:重置密码
 */

public class ResetPasswordActivity extends TitleActivity
{
    private PasswordInputFormLayout mOldPasswordLayout;
    private PasswordInputFormLayout mNewPasswordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The content layout goes to TitleActivity's onCreate overload rather than to
        // setContentView here.
        super.onCreate(savedInstanceState, R.layout.activity_reset_password);
        setMidTitle("重置密码");
        initView();
    }

    private void initView()
    {
        mOldPasswordLayout = findViewById(R.id.old_password_layout);
        mNewPasswordLayout = findViewById(R.id.new_password_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.user_info_save_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Needs user_info_save_menu to have at least one item; index 0 is retitled each time the
        // menu is prepared.
        MenuItem saveItem = menu.getItem(0);
        saveItem.setTitle("完成");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case R.id.save_user_info:
                resetPassword();
                break;
        }
        // Other items, and the save item after handling, still go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void resetPassword()
    {
        String oldPwd = mOldPasswordLayout.getContent();
        String newPwd = mNewPasswordLayout.getContent();
        // If either field is empty, for example the old password filled and the new one left
        // blank, the method stops here with a toast.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd))
        {
            Toast.makeText(this, "请输入旧密码和新密码", Toast.LENGTH_SHORT).show();
            return;
        }
    }

}
