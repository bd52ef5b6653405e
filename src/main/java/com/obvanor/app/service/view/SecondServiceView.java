/*
 * Lists function entries in a RecyclerView whose layout depends on a flag fixed at construction,
 * and forwards item taps to an ISecondServiceView listener. The adapter's click listener is set
 * once in initView and checks the outer listener on each tap, so setListener may be called at any
 * time.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.GovernmentHellAdapter;
import com.obvanor.app.service.bean.AffairFunctionData;

import java.util.List;

public class SecondServiceView {

    private Context context;
    private RecyclerView governmentRv;
    private GovernmentHellAdapter mGovernmentAdapter;
    private ISecondServiceView listener;

    private boolean isGovernment;

    public SecondServiceView(Context context, Window window, boolean isGovernment) {
        this.context = context;
        this.isGovernment = isGovernment;
        initView(window);
    }

    private void initView(Window window) {
        governmentRv = window.findViewById(R.id.recycler_view);
        mGovernmentAdapter = new GovernmentHellAdapter(context);
        // True gives a two-column grid with one row layout; false gives a single-column vertical
        // list with another. The choice cannot change later, since isGovernment is only read here.
        if (isGovernment) {
            governmentRv.setLayoutManager(new GridLayoutManager(context, 2));
            mGovernmentAdapter.setResId(R.layout.view_item_community_function_new);
        } else {
            governmentRv.setLayoutManager(new LinearLayoutManager(context));
            mGovernmentAdapter.setResId(R.layout.view_item_wisdom_city);
        }
        governmentRv.setAdapter(mGovernmentAdapter);
        mGovernmentAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<AffairFunctionData>() {
            @Override
            public void onItemClick(AffairFunctionData data) {
                // Taps that arrive before setListener has been called are dropped.
                if (listener != null) {
                    listener.entryDetail(data);
                }
            }
        });
    }

    /**
     * Items go to the adapter as given, and their display follows the layout chosen in initView.
     */
    public void setData(List<AffairFunctionData> data) {
        mGovernmentAdapter.setData(data);
    }

    public void setListener(ISecondServiceView listener) {
        this.listener = listener;
    }

    public interface ISecondServiceView {
        void entryDetail(AffairFunctionData data);
    }
}
