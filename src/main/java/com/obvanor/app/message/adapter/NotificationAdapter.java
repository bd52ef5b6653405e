/*
 * Binds NotificationItem rows in a recycler list, filling the title, content, date and icon of
 * each row. A click listener is attached on every bind and hands the row's current item to the
 * shared item listener. MessageFragment relies on that listener to open the detail screen.
 */
package com.obvanor.app.message.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.message.bean.NotificationItem;

import java.util.List;

public class NotificationAdapter extends CommonRecyclerAdapter<NotificationItem> {
    /**
     * Set only by the single-argument constructor; the other two constructors leave it null.
     */
    Resources res;

    public NotificationAdapter(Context context) {
        super(context);
        res = context.getResources();
    }

    public NotificationAdapter(Context context, List<NotificationItem> mData) {
        super(context, mData);
    }

    public NotificationAdapter(Context context, List<NotificationItem> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final NotificationItem data) {
        Log.e("bindData", "----resourceName = " + data.getImageResource());
        holder.setText(R.id.notification_title, data.getTitle())
                .setText(R.id.notification_content, data.getContent())
                .setText(R.id.notification_time, data.getDate())
                .setImage(R.id.notification_icon, data.getImageResource())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a registered listener, taps are ignored.
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(data);
                        }
                    }
                });
    }
}
