/*
 * Feeds a ViewPager one ImageView page per ad, loading each image by URL through the shared image
 * loader. Pages are built once per data set and kept in viewItem, which also sets the page count.
 * instantiateItem moves a stored page into the pager, and destroyItem leaves it attached, so a
 * page is only detached by a later move or by setData.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvanor.app.R;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context context;
    private List<AdsData> pics;
    private LayoutInflater inflater;
    private List<View> viewItem;
    public BannerAdapter(Context context) {
        this.context = context;
        pics = new ArrayList<>();
        viewItem = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // The list is still empty at this point, so a new adapter has no pages until setData is
        // called.
        initView();
    }

    /**
     * A null or empty list builds no pages. The old pages leave the pager and the list, so a
     * second call replaces them.
     */
    public void setData(List<AdsData> pics) {
        this.pics = pics;
        for (View view : viewItem) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewItem.clear();
        initView();
        notifyDataSetChanged();
    }

    private void initView() {
        if (pics == null || pics.size() == 0) {
            return;
        }
        for (AdsData data : pics) {
            LogUtil.e(data.getImg());
            ImageView imageView = (ImageView) inflater.inflate(R.layout.view_item_banner, null).findViewById(R.id.banner_iv);
            ImageLoaderWrapper.getImageLoader().displayImage(data.getImg(), imageView);
            viewItem.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return viewItem.size();
    }

    /**
     * Every page is rebuilt by setData, so the pager drops each old one.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 先从原父布局移除，再加入容器
        ((ViewGroup)viewItem.get(position).getParent()).removeView(viewItem.get(position));
        container.addView(viewItem.get(position));
        return viewItem.get(position);
    }

    /**
     * Nothing is removed here, so a page that leaves the visible range stays a child of the
     * container until instantiateItem or setData detaches it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
