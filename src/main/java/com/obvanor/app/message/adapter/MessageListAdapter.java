/*
 * Binds MessageItem rows in a recycler list: time, title, content and any attached pictures. Title
 * and content views are hidden when their text is empty. The picture area is cleared and rebuilt
 * on every bind with one image view per drawable id, so what a row shows depends only on its
 * current item.
 */
package com.obvanor.app.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.message.bean.MessageItem;
import com.obvanor.app.view.ResizableImageView;

import java.util.List;

public class MessageListAdapter extends CommonRecyclerAdapter<MessageItem> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, MessageItem data) {
        // Each setter returns the holder so the calls chain; the visibility flag is true only when
        // the text is neither null nor empty.
        holder
                .setText(R.id.message_item_time, data.getTime())
                .setText(R.id.message_item_title, data.getTitle())
                .setViewVisibilityStatus(R.id.message_item_title, !TextUtils.isEmpty(data.getTitle()))
                .setText(R.id.message_item_content, data.getContent())
                .setViewVisibilityStatus(R.id.message_item_content, !TextUtils.isEmpty(data.getContent()));
        setImages((LinearLayout) holder.getView(R.id.message_item_picture_layout), data);
    }

    /**
     * Rebuilds the picture area from the item's drawable ids, adding one view per id in list
     * order.
     */
    private void setImages(LinearLayout layout, MessageItem data) {
        // A recycled row still holds the pictures of the item it showed before.
        layout.removeAllViews();
        List<Integer> imageRes = data.getImageRes();
        // With no ids the method returns after clearing, so the row shows no pictures.
        if (imageRes == null || imageRes.size() == 0) {
            return;
        }
        int count = imageRes.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ResizableImageView(context);
            imageView.setImageResource(imageRes.get(i));
            imageView.setAdjustViewBounds(true);
            // Full width with wrap-content height; together with adjustViewBounds, the height
            // follows the picture's aspect ratio.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            // The caps come from the layout's current measured width, for example 720 gives a max
            // width of 720 and a max height of 3600.
            imageView.setMaxWidth(layout.getMeasuredWidth());
            imageView.setMaxHeight(layout.getMeasuredWidth() * 5);
            layout.addView(imageView);
        }
    }
}
