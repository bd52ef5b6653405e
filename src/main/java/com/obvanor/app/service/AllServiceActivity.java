/*
 * Loads every service category through ServiceAllRequest and hands the list to AllServiceView,
 * which renders it and reports taps back to this activity. initView runs before initData, so mView
 * exists before the request is issued. A tap on an AffairFunctionData entry opens
 * ServiceArticleActivity with that entry's id and name, and the name becomes the next page's
 * title.
 */
package com.obvanor.app.service;

import android.content.Intent;
import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.net.service.ServiceAllRequest;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.app.service.view.AllServiceView;
import com.obvanor.app.utils.LogUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceAllResult;

import java.util.List;

/**
 * function : 所有服务列表Activity
 */

public class AllServiceActivity extends TitleActivity implements CommonRecyclerAdapter.OnItemClickListener {
    private AllServiceView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_all_service);
        initView();
        setMidTitle("政务大厅");
        initData();
    }

    /**
     * The success callback passes the category list straight to the view, without filtering or
     * reshaping it.
     */
    private void initData() {
        ServiceAllRequest request = new ServiceAllRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<ServiceAllResult.ServiceCategory>>() {
            @Override
            public void onSuccess(List<ServiceAllResult.ServiceCategory> data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getAllService();
    }

    private void initView() {
        mView = new AllServiceView(this, getWindow());
        mView.setItemClickListener(this);
    }

    @Override
    public void onItemClick(Object o) {
        if (o instanceof AffairFunctionData) {
            AffairFunctionData data = (AffairFunctionData) o;
            LogUtil.e("onItemClick", "---" + data.getName());
            Intent intent = new Intent(this, ServiceArticleActivity.class);
            intent.putExtra(ServiceArticleActivity.KEY_AFFAIR_ID, data.getId());
            intent.putExtra(ServiceArticleActivity.KEY_AFFAIR_TITLE, data.getName());
            startActivity(intent);
        }

    }
}
