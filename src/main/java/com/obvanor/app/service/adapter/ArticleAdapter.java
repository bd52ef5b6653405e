/*
 * Binds ServiceArticle rows in one of three shapes, chosen by the layout resource the adapter was
 * given: a picture card with title and content, an activity entry with address and time, or a
 * payment step. Only the activity-entry shape forwards taps to the item listener.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class ArticleAdapter extends CommonRecyclerAdapter<ServiceArticleResult.ServiceArticle> {
    public ArticleAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, ServiceArticleResult.ServiceArticle data) {
        // A resId that matches none of these cases binds nothing, and the row stays as it was
        // inflated.
        switch (resId) {
            case R.layout.view_item_government_hall://政务大厅
                setArticleDetailData(holder, position, data);
                break;
            case R.layout.view_item_convince_activity:
                setArticleListData(holder, position, data);
                break;
            case R.layout.view_item_fee_pay_layout:
                setOldFeePaymentData(holder, position, data);
                break;
        }

    }

    private void setOldFeePaymentData(CommonViewHolder holder, int position, ServiceArticleResult.ServiceArticle data) {
        holder.setImageUrl(R.id.step_one_pic, data.getImg())
                .setText(R.id.step_one_title, data.getTitle())
                .setText(R.id.step_one_method, data.getContent());
    }

    private void setArticleListData(CommonViewHolder holder, int position, final ServiceArticleResult.ServiceArticle data) {
        // The content is split on the full-width comma. For example, 'Hall A，9:00-17:00' gives
        // address 'Hall A' and time '9:00-17:00', and any parts after the second are dropped.
        // Without that comma, or when the content is empty or null, the whole content becomes the
        // address and the time is empty.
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
                        // The listener is read at tap time, so a null listener makes the tap do
                        // nothing.
                        if (mItemClickListener != null)
                            mItemClickListener.onItemClick(data);
                    }
                });
    }

    private void setArticleDetailData(CommonViewHolder holder, int position, ServiceArticleResult.ServiceArticle data) {
        holder.setImageUrl(R.id.introduce_pic, data.getImg())
                .setText(R.id.introduce_title, data.getTitle())
                .setText(R.id.introduce_content, data.getContent());
    }
}
