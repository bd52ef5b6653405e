/*
 * Shows one article. The id comes from the KEY_ARTICLE_ID extra, the title is fixed to "详情", the
 * view is bound to the window, and the detail request fills it on success. The view, the id and
 * initData are protected, so a subclass can reuse or override this flow.
 */
package com.obvanor.app.convince;

import android.os.Bundle;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.convince.view.ConvinceArticleDetailView;
import com.obvanor.app.net.convince.ConvinceArticleDetailRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;

public class ConvinceArticleDetailActivity extends TitleActivity {
    protected ConvinceArticleDetailView mView;

    /**
     * Keeps 0 if the Intent carries no id.
     */
    protected int articleId = 0;

    public static final String KEY_ARTICLE_ID = "article_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_convince_article_detail);
        // Defaults to 0 when the extra is absent; the request still goes out with it.
        articleId = getIntent().getIntExtra(KEY_ARTICLE_ID,  0);
        setMidTitle("详情");
        // Must come before initData, since onSuccess writes into mView.
        initView(getWindow());
        initData();
    }

    protected void initData() {
        ConvinceArticleDetailRequest request = new ConvinceArticleDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleDetailResult>() {
            @Override
            public void onSuccess(ServiceArticleDetailResult data) {
                mView.setData(data);
            }

            // Failures are ignored, so the page stays blank.
            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getArticleDetail(articleId);
    }

    private void initView(Window window) {
        mView = new ConvinceArticleDetailView(this, window);
    }
}
