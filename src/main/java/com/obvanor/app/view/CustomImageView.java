/*
 * An ImageView subclass that adds no behavior of its own; both constructors pass their arguments
 * straight to ImageView.
 */
package com.obvanor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用户头像控件
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
