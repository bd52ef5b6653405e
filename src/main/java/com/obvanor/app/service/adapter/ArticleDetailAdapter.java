/*
 * Binds each article detail into a card showing its image, title and content; the rows get no
 * click handling here.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;

public class ArticleDetailAdapter extends CommonRecyclerAdapter<ServiceArticleDetailResult.ArticleDetail> {
    public ArticleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, ServiceArticleDetailResult.ArticleDetail data) {
        holder.setImageUrl(R.id.introduce_pic, data.getImg())
                .setText(R.id.introduce_title, data.getTitle())
                .setText(R.id.introduce_content, data.getContent());
    }
}
