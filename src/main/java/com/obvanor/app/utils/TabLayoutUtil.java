/*
 * Narrows the TabLayout indicator by reaching the tab strip through reflection and giving each
 * existing tab equal weight plus dp side margins.
 */
package com.obvanor.app.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * TabLayout指示器宽度调整
 */
public class TabLayoutUtil {

    /**
     * 给每个tab左右加上外边距（dp），使指示器变短。通过反射取得TabLayout私有的mTabStrip，
     * 取不到时保持默认样式
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        try {
            Field tabStripField = TabLayout.class.getDeclaredField("mTabStrip");
            tabStripField.setAccessible(true);
            LinearLayout tabStrip = (LinearLayout) tabStripField.get(tabs);

            int left = DisplayUtil.dip2px(context, leftDip);
            int right = DisplayUtil.dip2px(context, rightDip);

            // Only the tabs present at this moment change, so call this after all tabs are added;
            // tabs added later keep their default layout.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View child = tabStrip.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip equally among the tabs, and the margins
                // then narrow each tab's bounds.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            // Any failure lands here and leaves the layout as it was, including a missing field or
            // a strip that is not a LinearLayout.
            e.printStackTrace();
        }
    }
}
