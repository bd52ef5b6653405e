/*
 * Shows the about-us content as a vertical list. initView sets up the RecyclerView with an
 * ArticleAdapter, then initData sends the about-us request and passes the returned article data to
 * that adapter, or shows the server message as a toast on failure. initView must run first,
 * because the success callback writes into mAdapter.
 */
package com.obvanor.app.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.member.AboutUsRequest;
import com.obvanor.app.service.adapter.ArticleAdapter;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

/**
 * 关于我们
 */
public class AboutUsActivity extends TitleActivity {

    private ArticleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_about_us);
        setMidTitle("关于我们");
        initView();
        initData();
    }

    private void initData() {
        AboutUsRequest request = new AboutUsRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            @Override
            public void onSuccess(ServiceArticleResult data) {
                mAdapter.setData(data.getData());
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        request.getAboutUs();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArticleAdapter(this);
        // Each article row uses the government-hall item layout instead of the adapter's own.
        mAdapter.setResId(R.layout.view_item_government_hall);
        recyclerView.setAdapter(mAdapter);
    }
}
