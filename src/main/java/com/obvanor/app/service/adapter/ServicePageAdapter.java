/*
 * Binds service-page entries as an icon with a name and forwards taps to the item listener. Once
 * an icon finishes loading, its ImageView is resized to the full parent width, with a height that
 * keeps the bitmap's aspect ratio.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvanor.app.R;
import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.http_library.result.service.ServicePageResult;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ServicePageAdapter extends CommonRecyclerAdapter<ServicePageResult.DataBean> {
    public ServicePageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(CommonViewHolder holder, int position, final ServicePageResult.DataBean data) {
        // Fetched before loading so that the completion callback can resize the view this row was
        // bound to.
        final ImageView imageView = (ImageView) holder.getView(R.id.service_icon);
        holder.setImageUrl(R.id.service_icon, data.getImg(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // A view not laid out yet has no width to scale to, so it keeps its own size.
                if (bitmap != null && imageView.getMeasuredWidth() > 0) {
                    //获得图片的宽，高
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //获得控件的宽高
                    int mWidth = imageView.getMeasuredWidth();
                    int mHeight = imageView.getMeasuredHeight();
                    // The ratio of bitmap width to view width scales the height. For example, a
                    // 1080x540 bitmap in a view measured 360 wide gives sx = 3.0 and sy = 180. The
                    // int cast drops any fraction, so 180.7 would become 180.
                    float sx = (float) width / mWidth;
                    //按缩放比例计算高度
                    float sy = height / sx;
                    mHeight = (int) sy;
                    // The new params are RelativeLayout ones, so the icon must sit directly inside
                    // a RelativeLayout in the row layout.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
                    imageView.setLayoutParams(params);// 设置Imageview的宽高
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        }).setText(R.id.service_name, data.getTitle()).setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }
}
