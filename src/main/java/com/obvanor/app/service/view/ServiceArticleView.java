/*
 * Shows service articles in a vertical list whose row layout is picked per result, and relays item
 * taps to its own OnItemClickListener. It acts as the adapter's click listener itself, so the
 * adapter calls onItemClick here and this forwards it when a listener is set.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.ArticleAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class ServiceArticleView implements CommonRecyclerAdapter.OnItemClickListener<ServiceArticleResult.ServiceArticle> {

    private Context context;
    private ArticleAdapter mAdapter;

    private OnItemClickListener mListener;

    public ServiceArticleView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.recycler_view);
        mAdapter = new ArticleAdapter(context);
        mAdapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(ServiceArticleResult data) {
        // The layout is set before the data so the new items are bound with it: reserve value 1
        // picks view_item_convince_activity, 2 picks view_item_government_hall, and any other
        // value keeps whatever resource id the adapter already had.
        switch (data.getDataReserve1()) {
            case 1:
                mAdapter.setResId(R.layout.view_item_convince_activity);
                break;
            case 2:
                mAdapter.setResId(R.layout.view_item_government_hall);
                break;
            default:
                break;
        }

        mAdapter.setData(data.getData());
    }

    @Override
    public void onItemClick(ServiceArticleResult.ServiceArticle data) {
        if (mListener != null) {
            mListener.onItemClick(data);
        }
    }

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceArticleResult.ServiceArticle data);
    }
}
