/*
 * Binds each function entry to a grid cell showing its logo and title, and passes the tapped entry
 * to the adapter's item click listener.
 */
package com.obvanor.app.convince.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;

public class ConvinceFunctionAdapter extends CommonRecyclerAdapter<ConvinceFunctionResult.ConvinceFunction> {

    public ConvinceFunctionAdapter(Context context) {
        super(context);
    }

    /**
     * data is final so the anonymous click listener can capture it; the listener field is read at
     * tap time, so with no listener set a tap does nothing.
     */
    @Override
    protected void bindData(CommonViewHolder holder, int position, final ConvinceFunctionResult.ConvinceFunction data) {
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
        holder.setImageUrl(R.id.logo, data.getLogo())
                .setText(R.id.name, data.getTitle());
    }
}
