/*
 * Binds tourist-spot articles as rows of image, name and description, where the description is the
 * article's content. Each row tap forwards its article to the item listener.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

/**
 * 旅游景点线路推荐
 */

public class SpotListAdapter extends CommonRecyclerAdapter<ServiceArticleResult.ServiceArticle> {
    public SpotListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final ServiceArticleResult.ServiceArticle data) {
        holder.setImageUrl(R.id.spot_img, data.getImg())
                .setText(R.id.spot_name, data.getTitle())
                .setText(R.id.spot_des, data.getContent())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so it can be set after the list is
                        // bound, and a null listener makes the tap do nothing.
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(data);
                        }
                    }
                });
    }
}
