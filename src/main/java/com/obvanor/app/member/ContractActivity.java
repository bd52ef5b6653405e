/*
 * Hosts the activity_contract screen in its own Activity. It sets the layout, builds a
 * ContractView on the window, and finishes when that view calls back.
 */
package com.obvanor.app.member;

import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.BaseActivity;
import com.obvanor.app.contract.view.ContractView;

/**
 * 通讯录
 */
public class ContractActivity extends BaseActivity implements ContractView.IContractListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        // The decor view contains the content view that was just set, so ContractView can find the
        // layout's children from it.
        ContractView view = new ContractView(this, getWindow().getDecorView());
        view.setListener(this);
    }

    @Override
    public void back() {
        finish();
    }
}
