/*
 * Binds each activity entry into a row showing its image, name, time and address, with no click
 * handling.
 */
package com.obvanor.app.member.adapter;

import android.content.Context;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.member.bean.UserActiveData;

public class UserActiveAdapter extends CommonRecyclerAdapter<UserActiveData> {

    public UserActiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, UserActiveData data) {
        // The setters chain, so all four fields are bound in one statement.
        holder.setImageUrl(R.id.active_iv, data.getImgPath())
                .setText(R.id.active_name, data.getName())
                .setText(R.id.active_time, data.getTime())
                .setText(R.id.active_address, data.getAddress());
    }
}
