/*
 * Confirmation page for a fee payment: it reads the pay type from the launching intent, builds
 * ConfirmPayView, and receives the view's SMS-code and confirm callbacks.
 */
package com.obvanor.app.service;

import android.os.Bundle;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.service.bean.PayData;
import com.obvanor.app.service.bean.PayType;
import com.obvanor.app.service.view.ConfirmPayView;
import com.obvanor.app.utils.ToastUtil;

/**
 * function : 确认支付页面
 */

public class ConfirmPayActivity extends TitleActivity implements ConfirmPayView.OnPayMethodListener {
    public static final String KEY_TYPE = "type";
    private ConfirmPayView mView;
    private PayType payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_confirm_pay);
        // OldFeePayActivity passes its affair id here. 22 selects OLD_FEE and 23 selects
        // MEDICAL_FEE; any other value, including the default 0, leaves payType null.
        int type = getIntent().getIntExtra(KEY_TYPE, 0);
        if (type == 22)
            // 养老
            payType = PayType.OLD_FEE;
        if (type == 23)
            // 医疗
            payType = PayType.MEDICAL_FEE;
        setMidTitle("确认支付");
        initView(getWindow());
    }

    private void initView(Window window) {
        mView = new ConfirmPayView(this, window);
        mView.setListener(this);
    }


    @Override
    public void sendSmsCode(String mobile) {
        ToastUtil.show("发送验证码 ： " + mobile);
    }

    @Override
    public void confirmPay() {
        // Reads the entered payment fields from the view at the moment of confirming and shows
        // their toString in a toast.
        PayData data = mView.getData();
        ToastUtil.show(data.toString());
    }
}
