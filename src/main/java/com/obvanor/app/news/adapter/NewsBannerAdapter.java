package com.obvanor.app.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvanor.app.R;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.app.utils.LogUtil;
import com.obvanor.http_library.result.news.NewsBannerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of banner images built from the banner list. Each click is reported with the banner item
 * it was built from.
 */
public class NewsBannerAdapter extends PagerAdapter {
    private List<NewsBannerResult.NewsBanner> pics;
    private List<View> viewItem;
    private LayoutInflater inflater;
    private Context context;
    private IBannerClickListener bannerClickListener;

    public NewsBannerAdapter(Context context) {
        this.context = context;
        pics = new ArrayList<>();
        viewItem = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        initView();
    }
    @Override
    public int getCount() {
        // The count follows the built views, not pics.
        return viewItem.size();
    }

    public void setData(List<NewsBannerResult.NewsBanner> data) {
        pics = data;
        // The old pages leave the pager and the list, so a second call replaces them.
        for (View view : viewItem) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewItem.clear();
        initView();
        notifyDataSetChanged();
    }

    public interface IBannerClickListener {
        void onClick(NewsBannerResult.NewsBanner item);
    }

    private void initView() {
        // Null or empty data builds no views.
        if (pics == null || pics.size() == 0) {
            return;
        }

        for (final NewsBannerResult.NewsBanner pic : pics) {
            LogUtil.e(pic.getImg());

            View bannerView = inflater.inflate(R.layout.view_item_banner, null);
            ImageView bannerIv = bannerView.findViewById(R.id.banner_iv);
            ImageLoaderWrapper.getImageLoader().displayImage(pic.getImg(), bannerIv);
            // The listener is read at click time, so setBannerClickListener may be called after
            // the views are built. It sits on the image, the view the pager shows.
            bannerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onClick(pic);
                    }
                }
            });
            viewItem.add(bannerIv);
        }
    }

    /**
     * Every page is rebuilt by setData, so the pager drops each old one.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    /**
     * Each stored view already has a parent from inflation and is detached first, because a view
     * can only have one parent. This relies on banner_iv not being the layout root, since a root
     * has no parent here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewGroup) viewItem.get(position).getParent()).removeView(viewItem.get(position));
        container.addView(viewItem.get(position));
        return viewItem.get(position);
    }

    /**
     * Overridden because the PagerAdapter default throws. Pages stay attached here and are
     * detached again when re-instantiated.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setBannerClickListener(IBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }
}
