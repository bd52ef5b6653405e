/*
 * Adapter for fee-payment articles; its bind step sets no view data and adds no click handling, so
 * rows show only what their layout holds.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;

import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

/**
 * 老有所为缴费
 */

public class OldFeePayAdapter extends CommonRecyclerAdapter<ServiceArticleResult.ServiceArticle> {
    public OldFeePayAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, ServiceArticleResult.ServiceArticle data) {
    }
}
