/*
 * Binds news list items into rows of title, publish time and icon, and reports a row click
 * together with its bound item.
 */
package com.obvanor.app.news.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.news.NewsListResult;

import java.util.List;

public class NewsListAdapter extends CommonRecyclerAdapter<NewsListResult.NewsItem> {
    public NewsListAdapter(Context context) {
        super(context);
    }

    public NewsListAdapter(Context context, List<NewsListResult.NewsItem> mData) {
        super(context, mData);
    }

    /**
     * Passes a row layout id along with the initial list to the base adapter.
     */
    public NewsListAdapter(Context context, List<NewsListResult.NewsItem> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final NewsListResult.NewsItem data) {
        holder.setText(R.id.news_title, data.getTitle())
                .setText(R.id.news_time, data.getPublish())
                .setImageUrl(R.id.news_icon, data.getImg())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mItemClickListener is read at click time, so a listener set after
                        // binding still receives clicks; the item passed is the one captured when
                        // the row was bound.
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(data);
                        }
                    }
                });
    }
}
