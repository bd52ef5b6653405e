/*
 * Lists the articles of one affair. The affair id and title come from the intent, the id is sent
 * through ServiceArticleRequest, and the whole result goes to ServiceArticleView.
 * AllServiceActivity and SecondServiceActivity launch it with both extras, and tapping an article
 * opens ServiceArticleDetailActivity.
 */
package com.obvanor.app.service;

import android.content.Intent;
import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.service.ServiceArticleRequest;
import com.obvanor.app.service.view.ServiceArticleView;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

/**
 * function : 单个服务列表Activity
 */

public class ServiceArticleActivity extends TitleActivity implements ServiceArticleView.OnItemClickListener {
    /**
     * Same string value as CommunityNavigationActivity.KEY_AFFAIR_ID.
     */
    public static final String KEY_AFFAIR_ID = "affair_id";
    public static final String KEY_AFFAIR_TITLE = "affair_title";
    private ServiceArticleView mView;
    private int affairId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_government_hall_introduce);
        // Both extras are read before initView because initView sets the mid title from title,
        // which is null when the title extra is absent.
        affairId = getIntent().getIntExtra(KEY_AFFAIR_ID, 0);
        title = getIntent().getStringExtra(KEY_AFFAIR_TITLE);
        initView();
        initData();
    }

    private void initData() {
        ServiceArticleRequest request = new ServiceArticleRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            @Override
            public void onSuccess(ServiceArticleResult data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        // A missing id extra gives 0, which is still requested.
        request.getServiceArticle(affairId);
    }


    private void initView() {
        mView = new ServiceArticleView(this, getWindow());
        mView.setListener(this);
        setMidTitle(title);
    }


    @Override
    public void onItemClick(ServiceArticleResult.ServiceArticle data) {
        Intent intent = new Intent(this, ServiceArticleDetailActivity.class);
        // Sends the article's refId.
        intent.putExtra(ServiceArticleDetailActivity.KEY_ARTICLE_ID, data.getRefId());
        startActivity(intent);
    }
}
