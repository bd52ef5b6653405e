/*
 * Binds community entries as rows of icon, name and address, where the address is the article's
 * content text. Each row tap forwards its article to the item listener.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class CommunityNavigationAdapter extends CommonRecyclerAdapter<ServiceArticleResult.ServiceArticle> {


    public CommunityNavigationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final ServiceArticleResult.ServiceArticle data) {
        holder.setImageUrl(R.id.community_icon, data.getImg())
                .setText(R.id.community_name, data.getTitle())
                .setText(R.id.community_address, data.getContent()).setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so rows bound before a listener was set still report clicks
                // once it is set.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }

}
