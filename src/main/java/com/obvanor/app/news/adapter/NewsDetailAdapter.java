/*
 * Binds each image-and-text entry of an article into a row: it loads the image URL, sets the text,
 * and hides the image view when the URL is null or empty.
 */
package com.obvanor.app.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.news.NewsDetailResult;

public class NewsDetailAdapter extends CommonRecyclerAdapter<NewsDetailResult.DataBean.ImgsBean>{

    public NewsDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, NewsDetailResult.DataBean.ImgsBean data) {
        holder.setImageUrl(R.id.news_detail_img, data.getImg())
                .setText(R.id.news_detail_content, data.getContent());
        // Runs after setImageUrl, so an entry with an empty URL leaves its image view hidden.
        holder.setViewVisibilityStatus(R.id.news_detail_img, !TextUtils.isEmpty(data.getImg()));
    }
}
