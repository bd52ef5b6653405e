/*
 * Shows the business guide by fetching the articles of affair id 5 through ServiceArticleRequest
 * and passing the article list inside the result to BusinessGuideView, which also gets this
 * activity as its item-click listener.
 */
package com.obvanor.app.service;

import android.os.Bundle;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.net.service.ServiceArticleRequest;
import com.obvanor.app.service.view.BusinessGuideView;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

/**
 * function : 办事指南
 */

public class BusinessGuideActivity extends TitleActivity implements CommonRecyclerAdapter.OnItemClickListener<ServiceArticleResult> {
    private BusinessGuideView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_business_guide);
        setMidTitle("办事指南");
        initView(getWindow());
        initData();
    }

    /**
     * The id 5 is fixed here and not read from the intent, so every launch requests the same guide
     * list. onSuccess unwraps data.getData() because the view takes the list, not the whole
     * result.
     */
    private void initData() {
        ServiceArticleRequest request = new ServiceArticleRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            @Override
            public void onSuccess(ServiceArticleResult data) {
                mView.setData(data.getData());
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getServiceArticle(5);
    }

    private void initView(Window window) {
        mView = new BusinessGuideView(this, window);
        mView.setListener(this);
    }

    @Override
    public void onItemClick(ServiceArticleResult data) {

    }
}
