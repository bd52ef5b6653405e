/*
 * Shows service categories in a vertical RecyclerView found in the given window, using an
 * AllServiceAdapter with a fixed item layout. The constructor wires everything, so setData and
 * setItemClickListener only forward to the adapter and can be used right after construction.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.AllServiceAdapter;
import com.obvanor.http_library.result.service.ServiceAllResult;

import java.util.List;

public class AllServiceView {

    private Context context;
    private AllServiceAdapter mAdapter;

    public AllServiceView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    /**
     * Layout manager, adapter and item layout are set once here, and the adapter must exist before
     * setData or setItemClickListener is called, which the constructor guarantees.
     */
    private void initView(Window window) {
        RecyclerView allServiceRv = window.findViewById(R.id.service_all_rv);
        allServiceRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AllServiceAdapter(context);
        mAdapter.setResId(R.layout.view_item_all_service);
        allServiceRv.setAdapter(mAdapter);
    }

    public void setData(List<ServiceAllResult.ServiceCategory> data) {
        mAdapter.setData(data);
    }

    public void setItemClickListener(CommonRecyclerAdapter.OnItemClickListener itemClickListener) {
        mAdapter.setItemClickListener(itemClickListener);
    }
}
