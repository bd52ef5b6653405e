/*
 * Shows an article's detail entries in a vertical list inside the given window, passing each
 * result's data list to an ArticleDetailAdapter.
 */
package com.obvanor.app.convince.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.service.adapter.ArticleDetailAdapter;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;

public class ConvinceArticleDetailView {

    private Context context;
    private ArticleDetailAdapter mAdapter;

    public ConvinceArticleDetailView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    /**
     * The window's content must already hold recycler_view, so construct this only after the
     * activity's layout has been set.
     */
    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.recycler_view);
        mAdapter = new ArticleDetailAdapter(context);
        mAdapter.setResId(R.layout.view_item_government_hall);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Replaces the rows with the result's data list; the row layout stays the one set in initView.
     */
    public void setData(ServiceArticleDetailResult data) {
        mAdapter.setData(data.getData());
    }
}
