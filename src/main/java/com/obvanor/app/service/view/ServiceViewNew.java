/*
 * Binds the service home screen: an ad banner with one radio dot per ad, five image tiles, and
 * three RecyclerView sections that list AffairFunctionData through GovernmentHellAdapter
 * instances. The constructor finds every widget in the given root view and creates every adapter,
 * so the public setters may run any time after it. A tap on a tile becomes that tile's index and
 * the matching DataBean, and both go to the OnServiceClickListener. Three flags mark an open
 * second-level page; shouldInterceptBack reads them and hideSecondPage hides the three layouts and
 * clears them.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.BannerAdapter;
import com.obvanor.app.service.adapter.GovernmentHellAdapter;
import com.obvanor.app.service.adapter.ServicePageAdapter;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.app.utils.DisplayUtil;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.obvanor.http_library.result.service.ServicePageResult;

import java.util.List;

public class ServiceViewNew implements View.OnClickListener {
    //banner begin
    private ViewPager banner;
    /**
     * Pages the ads; setBannerData replaces its data, and the page listener in initBanner keeps
     * bannerRg in step with the shown page.
     */
    private BannerAdapter mBannerAdapter;
    /**
     * Holds one RadioButton dot per ad and is rebuilt by each non-empty setBannerData call.
     */
    private RadioGroup bannerRg;

    //banner end
    private ImageView mService5;
    private ImageView mService4;
    private ImageView mService3;
    private ImageView mService2;
    /**
     * mService1 to mService5 show entries 0 to 4 of mServiceData and report those same indexes
     * when tapped.
     */
    private ImageView mService1;
    private ServicePageAdapter mAdapter;
    /**
     * Drives governmentRv with view_item_wisdom_city rows; setGovernmentData gives it the same
     * list as mGovernmentGridAdapter, which uses the view_item_community_function_new item layout.
     */
    private GovernmentHellAdapter mGovernmentAdapter;
    private GovernmentHellAdapter mGovernmentGridAdapter;
    /**
     * Row adapters of the wisdom city and city service sections; a null or empty list hides the
     * section's layout instead of updating its adapter.
     */
    private GovernmentHellAdapter mWisdomCityAdapter;
    private GovernmentHellAdapter mCityServiceAdapter;
    private RecyclerView governmentRv;
    private Context context;
    private TextView mServiceTitle;

    //二级菜单
    private LinearLayout mGovernmentLayout, mWisdomCityLayout, mCityServiceLayout;
    private OnServiceClickListener listener;
    /**
     * Mark which second-level page is open; shouldInterceptBack returns true while any is set, and
     * hideSecondPage clears all three together.
     */
    private boolean isGovernmentShow;
    private boolean isWisdomShow;
    private boolean isCityServiceShow;

    /**
     * Last list given to setServicePageData; while it is null, tile taps do nothing.
     */
    private List<ServicePageResult.DataBean> mServiceData;

    /**
     * view must be the inflated service layout holding every id the init methods look up, since
     * each lookup result is used at once.
     */
    public ServiceViewNew(Context context, View view) {
        this.context = context;
        initView(view);
    }

    /**
     * Null or empty input returns early and leaves the earlier ads and dots in place. For three
     * ads, three dots are added, each 10 dp square as converted by DisplayUtil with a 10 dp margin
     * on every side, and the first is checked to match page 0.
     */
    public void setBannerData(List<AdsData> data) {
        if (data == null || data.size() == 0) return;
        mBannerAdapter.setData(data);
        // The dots of an earlier call go, so there is one dot per ad.
        bannerRg.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_item_banner_rb, null);
            int width = DisplayUtil.dip2px(context, 10);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(width, width);
            layoutParams.setMargins(width, width, width, width);
            rb.setLayoutParams(layoutParams);
            bannerRg.addView(rb);
        }
        ((RadioButton) bannerRg.getChildAt(0)).setChecked(true);
    }

    /**
     * Reads entries 0 to 4, so a non-null list must hold at least five; image i goes to tile i+1.
     * The list is stored first, so tile taps look up the same entries whose images are shown.
     */
    public void setServicePageData(ServicePageResult data) {
        if (data == null || data.getData() == null) return;
        List<ServicePageResult.DataBean> serviceData = data.getData();
        this.mServiceData = serviceData;
        ImageLoaderWrapper.getImageLoader().displayImage(serviceData.get(0).getImg(), mService1);
        ImageLoaderWrapper.getImageLoader().displayImage(serviceData.get(1).getImg(), mService2);
        ImageLoaderWrapper.getImageLoader().displayImage(serviceData.get(2).getImg(), mService3);
        ImageLoaderWrapper.getImageLoader().displayImage(serviceData.get(3).getImg(), mService4);
        ImageLoaderWrapper.getImageLoader().displayImage(serviceData.get(4).getImg(), mService5);
    }

    /**
     * Both government adapters get the same list; unlike the other two sections, nothing here
     * checks for or hides on empty input.
     */
    public void setGovernmentData(List<AffairFunctionData> data) {
        mGovernmentAdapter.setData(data);
        mGovernmentGridAdapter.setData(data);
    }

    /**
     * On null or empty input the adapter keeps its earlier rows, since only the layout's
     * visibility changes.
     */
    public void setWisdomCityData(List<AffairFunctionData> data) {
        if (data == null || data.size() == 0)
            mWisdomCityLayout.setVisibility(View.GONE);
        else
            mWisdomCityAdapter.setData(data);
    }

    /**
     * Same rule as setWisdomCityData, applied to the city service section.
     */
    public void setCityServiceData(List<AffairFunctionData> data) {
        if (data == null || data.size() == 0)
            mCityServiceLayout.setVisibility(View.GONE);
        else
            mCityServiceAdapter.setData(data);
    }

    /**
     * One listener is set on all four adapters, the grid one included.
     */
    public void setItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {

        mGovernmentAdapter.setItemClickListener(listener);
        mGovernmentGridAdapter.setItemClickListener(listener);
        mWisdomCityAdapter.setItemClickListener(listener);
        mCityServiceAdapter.setItemClickListener(listener);
    }

    /**
     * Each init step creates the widgets and adapters that the public setters use; the location
     * and find-service labels are wired to this class's onClick.
     */
    private void initView(View view) {
        initBanner(view);
        initServicePage(view);
        TextView locationTv = view.findViewById(R.id.service_location);
        TextView findServiceTv = view.findViewById(R.id.find_service);

        locationTv.setOnClickListener(this);
        findServiceTv.setOnClickListener(this);

        initGovernmentHell(view);
        initWisdomCity(view);
        initCityService(view);
    }

    /**
     * Each tile passes a fixed index 0 to 4 to loadServiceData, in the same order that
     * setServicePageData loads the images.
     */
    private void initServicePage(View view) {
        mService1 = view.findViewById(R.id.service_1);
        mService2 = view.findViewById(R.id.service_2);
        mService3 = view.findViewById(R.id.service_3);
        mService4 = view.findViewById(R.id.service_4);
        mService5 = view.findViewById(R.id.service_5);
        mService1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServiceData(0);
            }
        });
        mService2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServiceData(1);
            }
        });
        mService3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServiceData(2);
            }
        });
        mService4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServiceData(3);
            }
        });
        mService5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServiceData(4);
            }
        });
    }

    /**
     * position is the tile index 0 to 4 and is passed on to the listener. Clicks before
     * setServicePageData has stored the list are ignored.
     */
    private void loadServiceData(int position) {
        if (mServiceData == null) return;
        ServicePageResult.DataBean data = mServiceData.get(position);
        // Without a listener the tap is dropped after the lookup.
        if (listener != null) {
            listener.loadServiceItem(data, position);
        }
    }

    /**
     * Vertical list of city service rows using the view_item_wisdom_city item layout; its
     * container is the layout that setCityServiceData and hideSecondPage hide.
     */
    private void initCityService(View view) {
        mCityServiceLayout = view.findViewById(R.id.city_service_layout);
        RecyclerView cityServiceRv = view.findViewById(R.id.city_service_rv);
        cityServiceRv.setLayoutManager(new LinearLayoutManager(context));
        mCityServiceAdapter = new GovernmentHellAdapter(context);
        mCityServiceAdapter.setResId(R.layout.view_item_wisdom_city);
        cityServiceRv.setAdapter(mCityServiceAdapter);
    }

    /**
     * Vertical list of wisdom city rows with the same item layout as the city service section.
     */
    private void initWisdomCity(View view) {
        mWisdomCityLayout = view.findViewById(R.id.wisdom_city_layout);
        RecyclerView wisdomCityRv = view.findViewById(R.id.wisdom_city_rv);
        wisdomCityRv.setLayoutManager(new LinearLayoutManager(context));
        mWisdomCityAdapter = new GovernmentHellAdapter(context);
        mWisdomCityAdapter.setResId(R.layout.view_item_wisdom_city);
        wisdomCityRv.setAdapter(mWisdomCityAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The title and back button are looked up inside mGovernmentLayout rather than the root view,
     * so they belong to that second-level page; its back button calls hideSecondPage, which closes
     * all three pages at once.
     */
    private void initGovernmentHell(View view) {
        mGovernmentLayout = view.findViewById(R.id.government_hell_layout);
        mServiceTitle = mGovernmentLayout.findViewById(R.id.service_title);
        governmentRv = view.findViewById(R.id.government_hell_rv);
        governmentRv.setLayoutManager(new LinearLayoutManager(context));
        mGovernmentAdapter = new GovernmentHellAdapter(context);
        mGovernmentGridAdapter = new GovernmentHellAdapter(context);
        mGovernmentGridAdapter.setResId(R.layout.view_item_community_function_new);
        mGovernmentAdapter.setResId(R.layout.view_item_wisdom_city);
        governmentRv.setAdapter(mGovernmentAdapter);
        ImageView back = mGovernmentLayout.findViewById(R.id.second_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSecondPage();
            }
        });
    }

    private void initBanner(View view) {
        banner = view.findViewById(R.id.view_pager);
        mBannerAdapter = new BannerAdapter(context);
        banner.setAdapter(mBannerAdapter);
        bannerRg = view.findViewById(R.id.banner_rg);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips when there are fewer dots than pages, e.g. before any banner data: 0 dots
                // and page 0 gives 0 < 1. With three dots, page 2 checks the third dot and the
                // RadioGroup unchecks the others.
                if (bannerRg == null || bannerRg.getChildCount() < position + 1) return;
                ((RadioButton) bannerRg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setListener(OnServiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is the index 0 to 4 of the tapped service tile.
     */
    public interface OnServiceClickListener {
        void loadServiceItem(ServicePageResult.DataBean data, int position);

        void jumpNext(Class jumpClass, String title);

    }

    /**
     * True while any of the three page flags is set, false once hideSecondPage has cleared them.
     */
    public boolean shouldInterceptBack() {
        if (isGovernmentShow || isWisdomShow || isCityServiceShow) {
            return true;
        } else
            return false;
    }

    /**
     * Hides all three section layouts and clears all three flags in one call, so afterwards
     * shouldInterceptBack returns false.
     */
    public void hideSecondPage() {
        mGovernmentLayout.setVisibility(View.GONE);
        mWisdomCityLayout.setVisibility(View.GONE);
        mCityServiceLayout.setVisibility(View.GONE);
        isGovernmentShow = false;
        isWisdomShow = false;
        isCityServiceShow = false;
    }
}
