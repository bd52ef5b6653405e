/*
 * Fills each activity row with its image, title, address and time range, and hands the tapped
 * entry to the adapter's item click listener.
 */
package com.obvanor.app.convince.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.convince.ActiveListResult;

public class ActivityAdapter extends CommonRecyclerAdapter<ActiveListResult.ActiveData> {

    public ActivityAdapter(Context context) {
        super(context);
    }

    /**
     * The time text puts 至 between start and end, so 10:00 and 12:00 show as 10:00至12:00. data is
     * final so the click listener can capture it, and mItemClickListener is read at tap time, so a
     * listener set after binding still works.
     */
    @Override
    protected void bindData(CommonViewHolder holder, int position, final ActiveListResult.ActiveData data) {
        holder.setImageUrl(R.id.activity_icon, data.getImg())
                .setText(R.id.activity_name, data.getTitle())
                .setText(R.id.activity_address, data.getAddress())
                .setText(R.id.activity_time, data.getStartTime() + "至" +  data.getEndTime())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(data);
                        }
                    }
                });
    }
}
