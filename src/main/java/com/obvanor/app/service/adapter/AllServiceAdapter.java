/*
 * Binds each service category to a row with its name and a nested four-column grid of its
 * services. Each category's ServiceItems are turned into AffairFunctionData so the grid can use
 * GovernmentHellAdapter. The outer adapter's item listener is handed to every grid, so a tap in
 * any category reaches one listener.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.app.utils.LogUtil;
import com.obvanor.http_library.result.service.ServiceAllResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部2级项
 */

public class AllServiceAdapter extends CommonRecyclerAdapter<ServiceAllResult.ServiceCategory> {
    public AllServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, ServiceAllResult.ServiceCategory data) {
        LogUtil.e("AllServiceAdapter", "---" + data.getCategoryName());
        holder.setText(R.id.service_category_name, data.getCategoryName());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.service_category_rv);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        // A new inner adapter is built on every bind. Setting isAll to true makes it show the real
        // last item instead of an 'all' tile. The listener is copied at bind time, so a listener
        // set later only reaches rows bound after that.
        GovernmentHellAdapter mAdapter = new GovernmentHellAdapter(context, true);
        mAdapter.setResId(R.layout.view_item_government);
        mAdapter.setData(getData(data));
        rv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(mItemClickListener);
    }

    /**
     * Maps affairsId to id and title to name, and copies logo and description as they are. A
     * category with no affairs list gives an empty grid.
     */
    private List<AffairFunctionData> getData(ServiceAllResult.ServiceCategory data) {
        List<AffairFunctionData> datas = new ArrayList<>();
        List<ServiceAllResult.ServiceItem> affairs = data.getAffairs();
        if (data != null && affairs != null) {
            for (ServiceAllResult.ServiceItem affair : affairs) {
                AffairFunctionData item = new AffairFunctionData();
                item.setId(affair.getAffairsId());
                item.setLogo(affair.getLogo());
                item.setName(affair.getTitle());
                item.setDescription(affair.getDescription());
                datas.add(item);
            }
        }
        return datas;
    }
}
