/*
 * Binds smart-city tiles with the item's logo and name; the description view gets a fixed literal
 * string, not a field of the item.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.bean.AffairFunctionData;

/**
 * 智慧城市
 */

public class WisdomCityAdapter extends CommonRecyclerAdapter<AffairFunctionData> {
    public WisdomCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, AffairFunctionData data) {
        holder.setImageUrl(R.id.logo, data.getLogo())
                .setText(R.id.name, data.getName())
                .setText(R.id.des, "111111");
    }
}
