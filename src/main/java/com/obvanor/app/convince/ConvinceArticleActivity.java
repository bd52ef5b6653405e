/*
 * Shows the article list for one service item. onCreate reads the item id and title from the
 * launching Intent, builds the view, sets the title, then requests that item's articles and fills
 * the view on success. Tapping an article opens ConvinceArticleDetailActivity with the article's
 * ref id. initView must run before initData because the success callback writes into mView.
 */
package com.obvanor.app.convince;

import android.content.Intent;
import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.convince.view.ConvinceArticleView;
import com.obvanor.app.net.convince.ConvinceArticleRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

/**
 * 便民服务页面
 */

public class ConvinceArticleActivity extends TitleActivity implements ConvinceArticleView.OnItemClickListener {
    private ConvinceArticleView mView;

    /**
     * Extra keys filled by ConvinceFragment.entryFunctionDetail when it opens this screen.
     */
    public static final String KEY_AFFAIR_ID = "affair_id";
    public static final String KEY_AFFAIR_TITLE = "affair_title";

    private int affairId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_convince_function);
        // Falls back to 0 when the extra is missing, and the request is still sent with that id.
        affairId = getIntent().getIntExtra(KEY_AFFAIR_ID,0);
        // Null when the extra is absent; it is passed as-is to setMidTitle.
        title = getIntent().getStringExtra(KEY_AFFAIR_TITLE);
        initView();
        initData();

    }

    private void initData() {
        ConvinceArticleRequest request = new ConvinceArticleRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            @Override
            public void onSuccess(ServiceArticleResult data) {
                mView.setData(data);
            }

            // Failures are dropped, leaving the list empty with no message.
            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getArticles(affairId);
    }

    private void initView(){
        // The view binds to this activity's window, so the layout set in super.onCreate must
        // already be in place.
        mView = new ConvinceArticleView(this, getWindow());
        mView.setListener(this);
        setMidTitle(title);
    }

    @Override
    public void onItemClick(ServiceArticleResult.ServiceArticle data) {
        Intent intent = new Intent(this, ConvinceArticleDetailActivity.class);
        // The detail screen receives the article's ref id as its article id.
        intent.putExtra(ConvinceArticleDetailActivity.KEY_ARTICLE_ID, data.getRefId());
        startActivity(intent);
    }
}
