/*
 * Shows one round dot per ViewPager page in a centered horizontal row, with the current page's dot
 * dark and the others light. setViewPager builds the dots, highlights the start page, and
 * registers a page-change listener that runs select again for each newly selected page.
 */
package com.obvanor.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.obvanor.app.utils.DisplayUtil;

/**
 * ViewPager页码指示器：每页一个圆点，当前页高亮
 */
public class IndicatorLayout extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param pager         跟随的ViewPager
     * @param startPosition 初始选中的页
     * @param count         页数
     */
    public void setViewPager(ViewPager pager, int startPosition, int count) {
        // Clears the dots from any earlier call so that the child count equals count.
        removeAllViews();
        // Each dot is 8dp square with 4dp on each side, which leaves an 8dp gap between
        // neighbours.
        int size = DisplayUtil.dip2px(getContext(), 8);
        int margin = DisplayUtil.dip2px(getContext(), 4);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
        }
        select(startPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Gives every dot a new oval background, so a position outside 0..count-1 leaves all dots
     * light.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
