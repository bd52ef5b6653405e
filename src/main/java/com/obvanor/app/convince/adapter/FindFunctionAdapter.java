/*
 * Binds each find section to a row holding a title and a nested four-column grid of that section's
 * functions. Each row builds its own ConvinceFunctionAdapter and fills it from the section's list.
 * A tap on a function launches ConvinceArticleActivity with that function's id and title.
 */
package com.obvanor.app.convince.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.convince.ConvinceArticleActivity;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;
import com.obvanor.http_library.result.convince.FindResult;

import java.util.List;

public class FindFunctionAdapter extends CommonRecyclerAdapter<FindResult.DataBean> {

    public FindFunctionAdapter(Context context) {
        super(context);
    }

    public FindFunctionAdapter(Context context, List<FindResult.DataBean> mData) {
        super(context, mData);
    }

    public FindFunctionAdapter(Context context, List<FindResult.DataBean> mData, int resId) {
        super(context, mData, resId);
    }

    /**
     * A fresh grid layout manager and inner adapter are created on every bind, so a recycled row
     * never keeps the previous section's functions. The click listener is attached after
     * setAdapter, which works because the inner adapter reads its listener only when a tap
     * happens.
     */
    @Override
    protected void bindData(CommonViewHolder holder, int position, FindResult.DataBean data) {
        holder.setText(R.id.find_title,  data.getTitle());
        final RecyclerView findRv = (RecyclerView) holder.getView(R.id.find_rv);
        findRv.setLayoutManager(new GridLayoutManager(context, 4));
        final ConvinceFunctionAdapter mAdapter = new ConvinceFunctionAdapter(context);
        mAdapter.setResId(R.layout.view_item_community_function);
        mAdapter.setData(data.getFinds());
        findRv.setAdapter(mAdapter);
        // Taps in any section open the article screen with the affair id and title.
        mAdapter.setItemClickListener(new OnItemClickListener<ConvinceFunctionResult.ConvinceFunction>() {
            // This parameter shadows the outer section data, so getConveId and getTitle here come
            // from the tapped function, not from the section.
            @Override
            public void onItemClick(ConvinceFunctionResult.ConvinceFunction data) {
                Intent intent = new Intent(context, ConvinceArticleActivity.class);
                intent.putExtra(ConvinceArticleActivity.KEY_AFFAIR_ID, data.getConveId());
                intent.putExtra(ConvinceArticleActivity.KEY_AFFAIR_TITLE, data.getTitle());
                context.startActivity(intent);
            }
        });
    }
}
