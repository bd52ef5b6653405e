/*
 * Shows the available parties as a two-column grid inside the given window and reports the tapped
 * entry to a listener. The constructor builds the grid and its adapter at once, so updateData and
 * setListener can be called in either order afterwards. The listener is read only when an item is
 * clicked.
 */
package com.obvanor.app.member.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.member.adapter.ChoosePartyAdapter;
import com.obvanor.http_library.result.party.PartyListResult;

public class ChoosePartyView {

    private Context context;
    private ChoosePartyAdapter mAdapter;
    private IChoosePartyListener mListener;

    public ChoosePartyView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mAdapter = new ChoosePartyAdapter(context);
        mAdapter.setResId(R.layout.view_item_community_function_new);
        // Taps are forwarded only while a listener is set, so a click that comes before
        // setListener is dropped.
        mAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<PartyListResult.DataBean>() {
            @Override
            public void onItemClick(PartyListResult.DataBean partyBean) {
                if (mListener != null) {
                    mListener.chooseParty(partyBean);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void updateData(PartyListResult data) {
        // A null result or a null list is ignored, so the grid keeps whatever it showed before.
        if (data != null && data.getData() != null) {
            mAdapter.setData(data.getData());
        }
    }

    public void setListener(IChoosePartyListener listener) {
        this.mListener = listener;
    }

    public interface IChoosePartyListener {
        void chooseParty(PartyListResult.DataBean party);
    }

}
