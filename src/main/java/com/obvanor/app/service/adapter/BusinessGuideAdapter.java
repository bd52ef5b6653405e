/*
 * Binds business-guide articles as rows with icon, name, address and time, and forwards each row
 * tap to the item listener.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class BusinessGuideAdapter extends CommonRecyclerAdapter<ServiceArticleResult.ServiceArticle> {

    public BusinessGuideAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final ServiceArticleResult.ServiceArticle data) {
        // The content is split on the full-width comma. For example, 'Room 2，Mon-Fri' shows
        // address 'Room 2' and time 'Mon-Fri', and later parts are dropped. Content without that
        // comma becomes the address, with an empty time.
        String des = data.getContent();
        String address = des;
        String times = "";
        if (!TextUtils.isEmpty(des)) {
            String[] split = des.split("，");
            if (split != null && split.length > 1) {
                address = split[0];
                times = split[1];
            }
        }
        holder.setImageUrl(R.id.activity_icon, data.getImg())
                .setText(R.id.activity_name, data.getTitle())
                .setText(R.id.activity_address, address)
                .setText(R.id.activity_time, times)
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after binding still
                        // receives clicks.
                        if (mItemClickListener != null)
                            mItemClickListener.onItemClick(data);
                    }
                });
    }
}
