/*
 * Wraps a vertical list of user activity entries and exposes its data, its item clicks and its
 * scroll events through the adapter and RecyclerView built in the constructor.
 */
package com.obvanor.app.member.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.RecyclerViewScrollChangeListener;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.member.adapter.UserActiveAdapter;
import com.obvanor.app.member.bean.UserActiveData;

import java.util.List;

public class UserActiveView {

    private Context context;
    private RecyclerView activeRv;
    private UserActiveAdapter mAdapter;

    public UserActiveView(Context context, View view) {
        this.context = context;
        initView(view);
    }

    /**
     * Passes the list straight to the adapter, with no null check here.
     */
    public void setData(List<UserActiveData> data) {
        mAdapter.setData(data);
    }

    /**
     * The listener is taken in its raw generic form, so the item type is not checked at this
     * point.
     */
    public void setItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {
        mAdapter.setItemClickListener(listener);
    }

    /**
     * The scroll listener is added rather than replaced, so each call registers one more listener
     * on the same list.
     */
    public void setOnLoadListener(RecyclerViewScrollChangeListener listener) {
        activeRv.addOnScrollListener(listener);
    }

    private void initView(View view) {
        activeRv = view.findViewById(R.id.active_rv);
        activeRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new UserActiveAdapter(context);
        activeRv.setAdapter(mAdapter);
    }

}
