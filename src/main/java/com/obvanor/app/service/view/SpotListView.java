/*
 * Builds a spot list screen: a two-column grid of ServiceArticle items, with an inflated header
 * holding an ad banner with dots and a search box handed to the SpotListAdapter. The constructor
 * inflates the header before initView runs, so the header exists when it is given to the adapter,
 * and both steps finish before setData or setBannerData can be called. Keyboard search actions and
 * back icon taps go to the ISpotListViewListener, and grid item taps go to the listener given to
 * setItemClickListener.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.adapter.BannerAdapter;
import com.obvanor.app.service.adapter.SpotListAdapter;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.utils.DisplayUtil;
import com.obvanor.app.utils.LogUtil;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import java.util.List;

public class SpotListView {
    private Context context;
    private SpotListAdapter mAdapter;
    /**
     * Inflated without a parent in initHeaderView, then passed to mAdapter as its header.
     */
    private View mHeaderView;
    private ViewPager banner;
    private BannerAdapter mBannerAdapter;
    /**
     * One RadioButton dot per ad inside the header, rebuilt by each non-empty setBannerData call.
     */
    private RadioGroup bannerRg;
    /**
     * Null until setListViewListener runs; back and search events are dropped while it is null.
     */
    private ISpotListViewListener listViewListener;

    /**
     * window must already hold spot_list_rv and back, since initView looks both up there and uses
     * them at once.
     */
    public SpotListView(Context context, Window window) {
        this.context = context;
        initHeaderView();
        initView(window);
    }

    /**
     * Passes the article list straight to the grid adapter; the header is set separately.
     */
    public void setData(List<ServiceArticleResult.ServiceArticle> data) {
        mAdapter.setData(data);
    }

    /**
     * Null or empty input returns early and keeps the earlier dots; otherwise one 10 dp dot per ad
     * replaces them and the first is checked to match page 0.
     */
    public void setBannerData(List<AdsData> data) {
        if (data == null || data.size() == 0)
            return;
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

    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.spot_list_rv);
        mAdapter = new SpotListAdapter(context);
        mAdapter.setResId(R.layout.view_item_spot);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mAdapter.setHeaderView(mHeaderView);
        recyclerView.setAdapter(mAdapter);

        ImageView backIcon = window.findViewById(R.id.back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listViewListener != null) {
                    listViewListener.back();
                }
            }
        });
    }

    private void initHeaderView() {
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.view_header_spot_list, null);
        banner = mHeaderView.findViewById(R.id.view_pager);
        mBannerAdapter = new BannerAdapter(context);
        banner.setAdapter(mBannerAdapter);
        bannerRg = mHeaderView.findViewById(R.id.banner_rg);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips pages that have no dot yet, such as page 0 before any banner data: 0 dots
                // < 1.
                if (bannerRg == null || bannerRg.getChildCount() < position + 1) return;
                ((RadioButton) bannerRg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Declared final so the anonymous action listener below can read its text.
        final EditText editText = mHeaderView.findViewById(R.id.search_et);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Logs every action id, including those not handled below.
                LogUtil.e("onEditorAction", "----" + actionId);
                boolean isHandlered = false;
                // Only search and done count: the listener gets the trimmed text, so "  park "
                // arrives as "park", and true marks the action as consumed. Other action ids
                // return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    isHandlered = true;
                    if (listViewListener != null)
                        listViewListener.search(editText.getText().toString().trim());
                }
                return isHandlered;
            }
        });
    }

    public void setListViewListener(ISpotListViewListener listener) {
        this.listViewListener = listener;
    }

    /**
     * Replaces the grid adapter's item listener; header widgets keep their own listeners.
     */
    public void setItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {
        mAdapter.setItemClickListener(listener);
    }

    /**
     * back fires from the back icon in the window; search receives the trimmed query from the
     * header's search box.
     */
    public interface ISpotListViewListener {
        void back();

        void search(String key);
    }
}
