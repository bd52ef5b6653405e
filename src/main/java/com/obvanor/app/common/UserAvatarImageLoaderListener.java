/*
 * A Universal Image Loader callback that puts default_pic into the target view when a load fails,
 * is cancelled or completes without a bitmap. A completed load that has a bitmap is not touched
 * here.
 */
package com.obvanor.app.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obvanor.app.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 头像加载监听：地址为空、加载失败或取消时显示默认头像
 */
public class UserAvatarImageLoaderListener extends SimpleImageLoadingListener {

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        setDefault(view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 空地址时loadedImage为null
        if (loadedImage == null) {
            setDefault(view);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        setDefault(view);
    }

    private void setDefault(View view) {
        // Views that are not ImageViews are ignored, so the listener can be attached to any view
        // type.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(R.drawable.default_pic);
        }
    }
}
