/*
 * Collects payer details for a payment form and keeps the confirm button enabled only while every
 * field is filled and a pay method is chosen. Four text watchers and two radio listeners write
 * into the fields, and each change re-runs checkConfirmStatus. The two radio buttons are kept
 * mutually exclusive by hand, and tapping their rows only checks them. Button presses go out
 * through OnPayMethodListener, and getData packs the current values into a PayData when asked.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.common.OnTextChangeListener;
import com.obvanor.app.service.bean.PayData;
import com.obvanor.app.service.bean.PayMethod;

public class ConfirmPayView {
    private Context context;
    /**
     * The text fields below hold the latest text from their inputs; they stay null until the user
     * types, which checkConfirmStatus treats as empty.
     */
    private String name;
    private String identityNum;
    private String mobile;
    private String code;
    /**
     * Null until one of the pay radio buttons is checked, and never set back to null afterwards.
     */
    private PayMethod payMethod;

    private Button confirmPay;
    private Button sendCodeBtn;

    private OnPayMethodListener listener;
    private Resources resources;

    public ConfirmPayView(Context context, Window window) {
        this.context = context;
        resources = context.getResources();
        initView(window);
    }

    private void initView(Window window) {
        EditText nameEt = window.findViewById(R.id.pay_name_et);
        EditText identityEt = window.findViewById(R.id.pay_identity_et);
        EditText mobileEt = window.findViewById(R.id.pay_mobile_et);
        EditText codeEt = window.findViewById(R.id.pay_code_et);
        sendCodeBtn = window.findViewById(R.id.send_sms_code_btn);

        nameEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            protected void onChange(String string) {
                name = string;
                checkConfirmStatus();
            }
        });
        identityEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            protected void onChange(String string) {
                identityNum = string;
                checkConfirmStatus();
            }
        });
        mobileEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            protected void onChange(String string) {
                // Enables the SMS button once the number has exactly 11 characters, such as 11
                // typed digits; this watcher never disables it, which is left to the click handler
                // and setSendCodeEnable.
                if (!TextUtils.isEmpty(string) && string.length() == 11) {
                    sendCodeBtn.setEnabled(true);
                }
                mobile = string;
                checkConfirmStatus();
            }
        });
        codeEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            protected void onChange(String string) {
                code = string;
                checkConfirmStatus();
            }
        });
        sendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Disabling before the request blocks repeated taps until the caller
                    // re-enables it through setSendCodeEnable; with no listener set the tap
                    // changes nothing.
                    sendCodeBtn.setEnabled(false);
                    listener.sendSmsCode(mobile);
                }
            }
        });


        RelativeLayout wechatLayout = window.findViewById(R.id.wechat_pay_layout);
        RelativeLayout alipayLayout = window.findViewById(R.id.alipay_layout);
        final ImageView wechatIv = window.findViewById(R.id.wechat_pay_iv);
        final ImageView alipayIv = window.findViewById(R.id.alipay_iv);
        final TextView wechatTv = window.findViewById(R.id.wechat_pay_tv);
        final TextView alipayTv = window.findViewById(R.id.alipay_tv);

        final RadioButton wechatRb = window.findViewById(R.id.wechat_pay_check);
        final RadioButton alipayRb = window.findViewById(R.id.alipay_check);
        confirmPay = window.findViewById(R.id.confirm_pay);

        confirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirmPay();
                }
            }
        });

        // Tapping a row only checks its radio button; the check listener below does the styling
        // and deselects the other one, and checking an already checked button fires no change.
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatRb.setChecked(true);
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayRb.setChecked(true);
            }
        });

        wechatRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payMethod = PayMethod.WECHAT_PAY;
                    checkConfirmStatus();
                    // Unchecking the other button fires its listener with false, which clears its
                    // icon background and grays its text.
                    alipayRb.setChecked(false);
                    wechatIv.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_pay_method));
                    wechatTv.setTextColor(resources.getColor(R.color.button_enable));
                } else {
                    // Clearing the background and graying the label marks this option as
                    // unselected.
                    wechatIv.setBackgroundDrawable(null);
                    wechatTv.setTextColor(resources.getColor(R.color.half_gray));
                }
            }
        });
        alipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payMethod = PayMethod.ALI_PAY;
                    checkConfirmStatus();
                    wechatRb.setChecked(false);
                    alipayIv.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_pay_method));
                    alipayTv.setTextColor(resources.getColor(R.color.button_enable));
                } else {
                    alipayIv.setBackgroundDrawable(null);
                    alipayTv.setTextColor(resources.getColor(R.color.half_gray));
                }
            }
        });
    }

    /**
     * Example: with name, identity and mobile typed but the code empty the button stays disabled;
     * once the code is typed and either pay method is checked, it becomes enabled.
     */
    private void checkConfirmStatus() {
        if (TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(identityNum) ||
                TextUtils.isEmpty(mobile) ||
                TextUtils.isEmpty(code) ||
                payMethod == null) {
            confirmPay.setEnabled(false);
        } else {
            confirmPay.setEnabled(true);
        }
    }

    /**
     * Builds a new PayData from the current values; fields not yet entered are passed as null.
     */
    public PayData getData() {
        PayData data = new PayData();

        data.setName(name);
        data.setIdentity(identityNum);
        data.setMobile(mobile);
        data.setCode(code);
        data.setPayMethod(payMethod);
        return data;
    }

    public void setPayAmount(String amount) {
        // For amount "99" the button reads "￥99  确认支付", with two spaces before the label.
        String payTxt = "￥" + amount + "  确认支付";
        confirmPay.setText(payTxt);
    }

    public void setSendCodeEnable(boolean enable) {
        sendCodeBtn.setEnabled(enable);
    }

    public void setListener(OnPayMethodListener listener) {
        this.listener = listener;
    }

    /**
     * confirmPay fires from the confirm button; sendSmsCode gets the mobile text as it was at the
     * tap.
     */
    public interface OnPayMethodListener {
        void confirmPay();
        void sendSmsCode(String mobile);
    }
}
