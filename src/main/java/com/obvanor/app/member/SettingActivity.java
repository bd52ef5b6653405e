/*
 * Settings screen with three text entries handled by one click listener that switches on the view
 * id. Set password and about us each open their activity, and logout clears the login through
 * ConfigManager and then opens the login screen.
 */
package com.obvanor.app.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.config.ConfigManager;
import com.obvanor.app.login.LoginActivity;
import com.obvanor.app.login.SetPasswordActivity;

/**
 * 设置页面
 */
public class SettingActivity extends TitleActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_setting);
        setMidTitle("设置");
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        TextView setPasswordTv = findViewById(R.id.set_password_tv);
        TextView aboutTv = findViewById(R.id.about_tv);
        TextView logoutTv = findViewById(R.id.logout_tv);

        setPasswordTv.setOnClickListener(this);
        aboutTv.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views not matched by the three cases fall to default and are ignored.
        switch (view.getId()) {
            case R.id.set_password_tv://设置密码
                jump(SetPasswordActivity.class);
                break;
            case R.id.about_tv://关于我们
                jump(AboutUsActivity.class);
                break;
            case R.id.logout_tv://退出登录
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转
     */
    private void jump(Class clazz) {
        // Plain explicit intent with no extras or flags, so the settings screen stays on the back
        // stack underneath.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The login state is cleared before the login screen starts; this activity is not
        // finished, so it stays below the login screen.
        ConfigManager.getInstance().logout(this);
        startActivity(new Intent(this, LoginActivity.class));
    }
}
