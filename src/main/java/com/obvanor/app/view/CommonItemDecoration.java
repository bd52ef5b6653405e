/*
 * A RecyclerView decoration that reserves a 1dp gap under every item in getItemOffsets and fills
 * that gap with an opaque gray in onDraw. Each line spans the list's width inside its left and
 * right padding.
 */
package com.obvanor.app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvanor.app.utils.DisplayUtil;

/**
 * 竖直列表的分割线：每行下方一条1dp浅灰线
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    private Paint mPaint;

    public CommonItemDecoration() {
        mPaint = new Paint();
        mPaint.setColor(DIVIDER_COLOR);
    }

    private int getDividerHeight(RecyclerView parent) {
        // Recomputed from the density on each call. For example, density 3 gives 3 + 0.5,
        // truncated to 3px.
        return DisplayUtil.dip2px(parent.getContext(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, getDividerHeight(parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = getDividerHeight(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and adds its translationY, so the line moves
            // with the item during animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, mPaint);
        }
    }
}
