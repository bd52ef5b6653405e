/*
 * Shows party organizations as rows of logo and name, and on a row tap passes that row's entry to
 * the inherited item-click listener.
 */
package com.obvanor.app.member.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.party.PartyListResult;

import java.util.List;

/**
 * 党组织选择
 */
public class ChoosePartyAdapter extends CommonRecyclerAdapter<PartyListResult.DataBean> {

    public ChoosePartyAdapter(Context context) {
        super(context);
    }

    public ChoosePartyAdapter(Context context, List<PartyListResult.DataBean> mData) {
        super(context, mData);
    }

    /**
     * resId is passed to the base adapter unchanged.
     */
    public ChoosePartyAdapter(Context context, List<PartyListResult.DataBean> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final PartyListResult.DataBean data) {
        // data is final so the anonymous click listener can capture this row's entry.
        holder.setImageUrl(R.id.logo, data.getImg())
                .setText(R.id.name, data.getName())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are ignored until a listener is assigned.
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(data);
                        }
                    }
                });
    }
}
