/*
 * Medical insurance fee page whose only behaviour is a confirm button that shows a short toast
 * when tapped.
 */
package com.obvanor.app.service;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;

/**
 * function : 医疗保险缴费页面
 */

public class MedicalFeePayActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_medical_fee_pay);
        setMidTitle("医疗保险收费");
        initView();

    }

    /**
     * Looks up confirm_pay in activity_medical_fee_pay, so that layout must contain the id, or the
     * setOnClickListener call fails with a NullPointerException.
     */
    private void initView() {
        Button button = findViewById(R.id.confirm_pay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPay();
            }
        });
    }

    private void confirmPay() {
        Toast.makeText(this,"养老保险收费",Toast.LENGTH_SHORT).show();
    }
}
