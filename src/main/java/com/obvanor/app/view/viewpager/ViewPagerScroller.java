/*
 * A Scroller that ignores any requested duration and animates every scroll over SCROLL_DURATION
 * milliseconds. initViewPagerScroll installs it into a ViewPager by replacing that pager's private
 * mScroller field through reflection, so the pager's scroll animations use the fixed duration.
 */
package com.obvanor.app.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 放慢ViewPager翻页动画的Scroller
 */
public class ViewPagerScroller extends Scroller {

    /** 翻页时长，毫秒 */
    private static final int SCROLL_DURATION = 1000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded.
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    /**
     * 通过反射把ViewPager私有的mScroller换成本Scroller
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
