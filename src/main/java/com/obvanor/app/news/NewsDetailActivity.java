/*
 * Shows one news article: reads the article id from the launching intent, requests its details,
 * and fills a list whose header carries title, source and publish time and whose rows come from
 * the article's image and text entries. onCreate runs initView before initData, because the
 * request's success callback calls updateView, which writes into the header views and the adapter
 * that initView creates.
 */
package com.obvanor.app.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.news.NewsDetailRequest;
import com.obvanor.app.news.adapter.NewsDetailAdapter;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.news.NewsDetailResult;

public class NewsDetailActivity extends TitleActivity {
    /**
     * Callers put the article id under this key as a long; a missing extra reads as 0, and 0 is
     * still sent to the request.
     */
    public static final String KEY_NEWS_ID = "news.id";

    private NewsDetailAdapter mAdapter;
    private TextView mNewsTitle;
    private TextView mNewsSource;
    private TextView mNewsTime;
    private long newsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_news_detail);
        initView();
        initData();
        setMidTitle("新闻详情");
    }

    private void initData() {
        newsId = getIntent().getLongExtra(KEY_NEWS_ID, 0);

        NewsDetailRequest request = new NewsDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<NewsDetailResult>() {
            @Override
            public void onSuccess(NewsDetailResult data) {
                updateView(data);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getNewsDetail(newsId);
    }

    /**
     * Returns without change when the result or its payload is null, so the header keeps its
     * layout text; otherwise it sets the three header fields and hands the image list to the
     * adapter.
     */
    public void updateView(NewsDetailResult data) {
        if (data == null || data.getData() == null) {
            return;
        }

        mNewsTitle.setText(data.getData().getTitle());
        mNewsSource.setText(data.getData().getName());
        mNewsTime.setText(data.getData().getPublish());
        mAdapter.setData(data.getData().getImgs());
    }

    private void initView() {
        // Inflated with no parent and given to the adapter as its header, so the title block
        // scrolls together with the article rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_item_news_detail_header, null);
        mNewsTitle = headerView.findViewById(R.id.news_detail_title);
        mNewsSource = headerView.findViewById(R.id.news_detail_source);
        mNewsTime = headerView.findViewById(R.id.news_detail_time);

        RecyclerView recyclerView = findViewById(R.id.news_detail_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsDetailAdapter(this);
        mAdapter.setResId(R.layout.view_item_news_detail);
        mAdapter.setHeaderView(headerView);

        recyclerView.setAdapter(mAdapter);

    }
}
