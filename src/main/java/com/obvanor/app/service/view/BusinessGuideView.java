/*
 * Lists service articles in a vertical RecyclerView from the given window through a
 * BusinessGuideAdapter with one fixed row layout. The constructor builds the list, after which
 * setData replaces the items and setListener passes item clicks straight to the adapter.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.BusinessGuideAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import java.util.List;

public class BusinessGuideView {
    private Context context;

    private BusinessGuideAdapter mAdapter;

    public BusinessGuideView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    /**
     * Needs a window whose content holds a view with id business_guide_rv; the adapter is created
     * here and kept in mAdapter so later calls can reach it.
     */
    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.business_guide_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BusinessGuideAdapter(context);
        mAdapter.setResId(R.layout.view_item_convince_activity);
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(List<ServiceArticleResult.ServiceArticle> data) {
        mAdapter.setData(data);
    }

    public void setListener(CommonRecyclerAdapter.OnItemClickListener listener) {
        mAdapter.setItemClickListener(listener);
    }
}
