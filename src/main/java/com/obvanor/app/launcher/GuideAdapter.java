/*
 * Supplies the guide pages. Each drawable in resId is inflated into its own page view once, at
 * construction, and those same view objects are attached to and detached from the pager as it asks
 * for positions.
 */
package com.obvanor.app.launcher;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvanor.app.R;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter
{
    /**
     * Cached page views, one per entry of resId and in the same order; the list size is the page
     * count.
     */
    private List<View> viewItem;

    /**
     * 引导页数据
     */
    private int[] resId = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    public GuideAdapter(Context context, View.OnClickListener startListener)
    {
        initView(context, startListener);
    }

    /**
     * 初始化要展示的数据
     */
    private void initView(Context context, View.OnClickListener startListener)
    {
        viewItem = new ArrayList<>();
        int i = 0;
        for (int res : resId)
        {
            View view = View.inflate(context, R.layout.view_viewpager_guide_child, null);
            ImageView iv = view.findViewById(R.id.guide_paper);
            iv.setImageResource(res);
            viewItem.add(view);
            i++;
        }
    }

    @Override
    public int getCount()
    {
        return viewItem.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(viewItem.get(position));
        return viewItem.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Only detaches the view; it stays in viewItem, so instantiateItem can reattach it later.
        container.removeView(viewItem.get(position));
    }
}
