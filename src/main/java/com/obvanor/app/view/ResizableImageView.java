/*
 * Takes its width from the parent's offer and derives the height from the drawable's aspect ratio,
 * rounding up. Example: a width of 1080 and an 800x600 image give 1080 * 600 / 800 = 810.
 */
package com.obvanor.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度随父布局，高度按图片宽高比计算的ImageView
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Falls back to ImageView when there is no drawable, when the drawable has no intrinsic
        // size (for example a color fill reports -1), or when the width is UNSPECIFIED and its
        // size is no real limit.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored here; for a width of 1000 and a 3x1 image, 333.33 rounds
            // up to 334.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
