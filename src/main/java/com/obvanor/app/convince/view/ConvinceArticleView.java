/*
 * Shows a list of articles in the given window and picks the row layout from a flag in each
 * result. It registers itself as the adapter's click listener and passes each tapped article on to
 * the listener given through setListener.
 */
package com.obvanor.app.convince.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.ArticleAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class ConvinceArticleView implements CommonRecyclerAdapter.OnItemClickListener<ServiceArticleResult.ServiceArticle>{

    private Context context;
    private ArticleAdapter mAdapter;

    public interface OnItemClickListener{
        void onItemClick(ServiceArticleResult.ServiceArticle data);
    }

    private OnItemClickListener mListener;

    public ConvinceArticleView(Context context, Window window) {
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

    /**
     * A reserve value of 1 selects the activity row layout and 2 the government hall layout; any
     * other value keeps whatever layout was set before. The layout is chosen before the data is
     * handed over, so the new rows are built with it.
     */
    public void setData(ServiceArticleResult data) {
        switch (data.getDataReserve1()) {
            case 1:
                mAdapter.setResId(R.layout.view_item_convince_activity);
                break;
            case 2:
                mAdapter.setResId(R.layout.view_item_government_hall);
                break;
        }
        mAdapter.setData(data.getData());
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(ServiceArticleResult.ServiceArticle data) {
        if (mListener != null) {
            mListener.onItemClick(data);
        }
    }
}
