/*
 * Lists tourist spots for one service id. The id comes from the launching Intent, a SpotListView
 * wraps the window, and a SpotListDataGetter loads the banner and spot data for that id into the
 * view. The view reports back, search and item clicks through the listeners this Activity
 * implements.
 */
package com.obvanor.app.service;

import android.os.Bundle;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.base.BaseActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.service.model.SpotListDataGetter;
import com.obvanor.app.service.view.SpotListView;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import java.util.List;

/**
 * 旅游景点
 */

public class SpotListActivity extends BaseActivity implements SpotListView.ISpotListViewListener, CommonRecyclerAdapter.OnItemClickListener<ServiceArticleResult.ServiceArticle> {
    public static final String KEY_ID = "service_id";

    private SpotListView mView;
    private SpotListDataGetter mDataGetter;
    /**
     * Defaults to 6, and onCreate uses the same value when the Intent carries no KEY_ID.
     */
    private int serviceId = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceId = getIntent().getIntExtra(KEY_ID, 6);
        // The content view is set before initView because SpotListView is built from the window.
        // initView runs before initData so that the getter's callbacks find mView already set.
        setContentView(R.layout.activity_spot_list);
        initView(getWindow());
        initData();
    }

    private void initData() {
        mDataGetter = new SpotListDataGetter(this);
        mDataGetter.setListener(new SpotListDataGetter.ISpotListGetterListener() {
            @Override
            public void getBannerData(List<AdsData> data) {
                mView.setBannerData(data);
            }

            @Override
            public void getSpotList(List<ServiceArticleResult.ServiceArticle> data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int type) {

            }
        });
        mDataGetter.initData(serviceId);
    }

    private void initView(Window window) {
        mView = new SpotListView(this, window);
        mView.setListViewListener(this);
        mView.setItemClickListener(this);
    }

    @Override
    public void search(String key) {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onItemClick(ServiceArticleResult.ServiceArticle data) {

    }
}
