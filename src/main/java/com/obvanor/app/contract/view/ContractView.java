/*
 * Wires the contacts screen inside a supplied root view. The add-friend, government-contacts,
 * recent, friends, messages, groups and phone-contacts entries all share one onClick that opens
 * UnderDevelopActivity. Only the back button is reported to the host, through IContractListener.
 * Because the back handler reads the listener field at click time, setListener may be called after
 * construction.
 */
package com.obvanor.app.contract.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.UnderDevelopActivity;

/**
 * 通讯录
 */

public class ContractView implements View.OnClickListener{
    private Context context;
    /**
     * Null until setListener is called; read only by the back handler.
     */
    private IContractListener listener;

    /**
     * The root view must contain all eight ids used in initView; a missing one yields null and the
     * setOnClickListener call after it throws a NullPointerException.
     */
    public ContractView(Context context, View view){
        this.context = context;
        initView(view);
    }

    private void initView(View view){
        ImageView addFriendIv = view.findViewById(R.id.add_new_friend);
        RelativeLayout governmentLayout = view.findViewById(R.id.government_contract_layout);
        TextView recentContact = view.findViewById(R.id.recent_contract);
        TextView friend = view.findViewById(R.id.friend);
        TextView message = view.findViewById(R.id.message);
        TextView group = view.findViewById(R.id.group);
        TextView phoneContract = view.findViewById(R.id.phone_contract);
        governmentLayout.setOnClickListener(this);
        addFriendIv.setOnClickListener(this);
        recentContact.setOnClickListener(this);
        friend.setOnClickListener(this);
        message.setOnClickListener(this);
        group.setOnClickListener(this);
        phoneContract.setOnClickListener(this);

        ImageView back = view.findViewById(R.id.back);
        // Back has its own listener so it never reaches the shared onClick; with no listener set,
        // tapping it does nothing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.back();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not inspected, so all seven entries behave identically.
        Intent intent = new Intent(context, UnderDevelopActivity.class);
        context.startActivity(intent);
    }

    public void setListener(IContractListener listener){
        this.listener = listener;
    }

    public interface IContractListener{
        void back();
    }
}
