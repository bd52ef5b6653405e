/*
 * News list page with a banner header. NewListGetter, built from the type extra, delivers banner
 * ads and news items through one listener, which fills the BGABanner and the NewsListAdapter.
 * initRecyclerView runs before initRequest, so both targets exist before getter.init() starts
 * loading. Tapping a news item opens NewsDetailActivity with its news id.
 */
package com.obvanor.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.net.news.NewsListRequest;
import com.obvanor.app.news.NewsDetailActivity;
import com.obvanor.app.news.adapter.NewsListAdapter;
import com.obvanor.app.news.model.NewDataGetter;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.service.model.NewListGetter;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.http_library.result.news.NewsListResult;

import java.util.List;

/**
 * function : 新闻列表
 */

public class NewListActivity extends TitleActivity {
    public static final String KEY_TYPE = "type";
    private int type;
    private NewListGetter getter;
    private NewsListAdapter mNewsAdapter;
    private NewsListRequest newsListRequest;
    private NewDataGetter mNewsGetter;
    private BGABanner banner;

    /**
     * Static factory for launching this page. It takes a context and two extras, so it overloads
     * Activity.getIntent() rather than overriding it, and the no-argument call in onCreate still
     * returns the launching intent. KEY_TITLE is inherited, not declared here.
     */
    public static Intent getIntent(Context context, int type, String title) {
        Intent intent = new Intent(context, NewListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_new_list);
        // Defaults to type 1 when the caller left out the extra; the value is handed to
        // NewListGetter.
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        initRecyclerView();
        initRequest();
    }

    private void initRequest() {
        getter = new NewListGetter(type, this);
        getter.setListener(new NewListGetter.INewsGetterListener() {
            @Override
            public void successGetNewsBanner(List<AdsData> data) {
                banner.setData(data, null);
            }

            @Override
            public void successGetNewsList(NewsListResult data) {
                mNewsAdapter.setData(data.getData());
            }
        });
        getter.init();
    }


    private void initRecyclerView() {
        // Inflated with no parent so it can be handed to the adapter as a header row; the banner
        // is taken from this header, not from the activity layout.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_new_list_header, null);
        banner = headerView.findViewById(R.id.banner);
        banner.setAdapter(new BGABanner.Adapter<ImageView, AdsData>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdsData model, int position) {
                ImageLoaderWrapper.getImageLoader().displayImage(model.getImg(), itemView);

            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mNewsAdapter = new NewsListAdapter(this);
        mNewsAdapter.setResId(R.layout.view_item_news);
        mNewsAdapter.setHeaderView(headerView);
        // A GridLayoutManager with a span count of 1 lays out one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(mNewsAdapter);
        mNewsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<NewsListResult.NewsItem>() {
            @Override
            public void onItemClick(NewsListResult.NewsItem data) {
                Intent intent = new Intent(NewListActivity.this, NewsDetailActivity.class);
                intent.putExtra(NewsDetailActivity.KEY_NEWS_ID, data.getNewsId());
                startActivity(intent);
            }
        });
    }

}
