/*
 * Shows the activity_contract layout as a fragment, the same layout ContractActivity uses, and
 * passes the inflated root to a new ContractView. The ContractView is created in onViewCreated
 * because it needs the inflated root, and the fragment keeps no reference to it.
 */
package com.obvanor.app.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.contract.view.ContractView;

/**
 * 通讯录
 */
public class ContractFragment extends Fragment {

    public static ContractFragment newInstance() {
        return new ContractFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.activity_contract, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No listener: in a tab there is nothing to close, so back does nothing.
        new ContractView(getContext(), view);
    }
}
