/*
 * Binds service tiles in one of three layouts chosen by resId. Each tile shows the item's logo and
 * name, and the smart-city layout also shows its description. In the government layout, the last
 * position shows a fixed 'all' tile instead, unless the adapter was built with isAll set.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.bean.AffairFunctionData;

public class GovernmentHellAdapter extends CommonRecyclerAdapter<AffairFunctionData> {

    private boolean isAll;

    public GovernmentHellAdapter(Context context) {
        super(context);
    }

    public GovernmentHellAdapter(Context context, boolean isAll) {
        super(context);
        this.isAll = isAll;
    }

    @Override
    protected void bindData(final CommonViewHolder holder, int position, final AffairFunctionData data) {
        // Wired before the layout switch, so every row forwards taps, even when resId matches no
        // case. The 'all' tile still passes the last item's own data, so the listener must
        // recognise that item itself.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(data);
            }
        });
        switch (resId) {
            case R.layout.view_item_government://社区便民服务，生活服务
                if (position != getItemCount() - 1 || isAll) {
                    holder.setImageUrl(R.id.logo, data.getLogo()).setText(R.id.name, data.getName());
                } else {
                    holder.setImage(R.id.logo, R.drawable.all).setText(R.id.name, "全部");
                }
                break;
            case R.layout.view_item_wisdom_city://智慧城市
                holder.setImageUrl(R.id.logo, data.getLogo()).setText(R.id.name, data.getName()).setText(R.id.des, data.getDescription());
                break;
            case R.layout.view_item_community_function_new:
                holder.setImageUrl(R.id.logo, data.getLogo()).setText(R.id.name, data.getName());
                break;
        }
    }


}
