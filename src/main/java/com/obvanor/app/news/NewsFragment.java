/*
 * Shows a news screen for a given type. The type travels in the fragment arguments, is read in
 * onCreate with 1 as the default, and is handed to both NewsView and NewDataGetter. Each success
 * callback of the getter updates one part of mView: the categories, the header banner, the focus
 * items or the list. The view reports back through INewsViewListener. Selecting a category loads
 * page 1 of that category's list, and clicking a news item opens NewsDetailActivity with its id.
 */
package com.obvanor.app.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.news.model.NewDataGetter;
import com.obvanor.app.news.view.NewsView;
import com.obvanor.http_library.result.news.NewsBannerResult;
import com.obvanor.http_library.result.news.NewsCategoryResult;
import com.obvanor.http_library.result.news.NewsFocusResult;
import com.obvanor.http_library.result.news.NewsListResult;

/**
 * 新闻 / 党建
 * type 1 为北城e新闻，其他为北城e党建
 */
public class NewsFragment extends Fragment implements NewsView.INewsViewListener {
    /**
     * The type is passed in arguments rather than a constructor because arguments are restored
     * when the system recreates the fragment.
     */
    private static final String KEY_TYPE = "type";

    private NewsView mView;
    private NewDataGetter mDataGetter;
    private int type = 1;

    public static NewsFragment newInstance(int type) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing Bundle or a missing key both leave type at 1.
            type = getArguments().getInt(KEY_TYPE, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because the getter callbacks write into mView.
        initView(view);
        initData();
    }

    private void initView(View view) {
        mView = new NewsView(getContext(), view, type);
        mView.setListener(this);
    }

    private void initData() {
        mDataGetter = new NewDataGetter(type, getContext());
        mDataGetter.setListener(new NewDataGetter.INewsGetterListener() {
            @Override
            public void successGetCategory(NewsCategoryResult data) {
                mView.updateCategory(data);
            }

            @Override
            public void successGetNewsBanner(NewsBannerResult data) {
                mView.updateHeader(data);
            }

            @Override
            public void successGetNewsFocus(NewsFocusResult data) {
                mView.updateNewsFocus(data);
            }

            @Override
            public void successGetNewsList(NewsListResult data) {
                mView.updateNewsList(data);
            }
        });
        // Called once: tabs, dots and the headline loop are added on every result.
        mDataGetter.init();
    }

    // 分类选择（添加第一个分类时也会触发）
    @Override
    public void onCategorySelected(NewsCategoryResult.NewCategory category) {
        // Always requests page 1, so switching categories restarts the list from its first page.
        mDataGetter.getNewsList(category.getCategoryId(), 1);
    }

    @Override
    public void entryNewsDetail(long newsId) {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        // The id is stored as a long extra, so the receiver must read it with getLongExtra to get
        // it back.
        intent.putExtra(NewsDetailActivity.KEY_NEWS_ID, newsId);
        startActivity(intent);
    }
}
