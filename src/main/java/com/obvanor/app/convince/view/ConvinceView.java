/*
 * Drives a three-tab screen with community, found and activity tabs. Each tab's radio button shows
 * its own underline and layout, hides the other two by unchecking their buttons, and tells the
 * ConvinceListener which tab opened. The caller pushes results in through set methods such as
 * setCommunityData and setFoundData, which fill adapters built in the constructor. In the activity
 * tab, category buttons are created from the category list, and checking one asks the listener for
 * that category's activities.
 */
package com.obvanor.app.convince.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.common.RecyclerViewScrollChangeListener;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.convince.adapter.ActivityAdapter;
import com.obvanor.app.convince.adapter.CommunityAdsAdapter;
import com.obvanor.app.convince.adapter.ConvinceFunctionAdapter;
import com.obvanor.app.convince.adapter.FindFunctionAdapter;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.view.ResizableImageView;
import com.obvanor.http_library.result.convince.ActiveCategoryResult;
import com.obvanor.http_library.result.convince.ActiveListResult;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;
import com.obvanor.http_library.result.convince.FindResult;

import java.util.List;

public class ConvinceView extends RecyclerView.OnScrollListener implements RecyclerViewScrollChangeListener.ScrollToBottomListener {

    private Context context;
    private LinearLayout communityLayout;
    private LinearLayout activityLayout;
    private LinearLayout foundLayout;
    private ConvinceFunctionAdapter mFunctionAdapter;
    private CommunityAdsAdapter mCommunityAdapter;
    private FindFunctionAdapter mFoundAdapter;
    private RadioGroup activeRg;
    private ActivityAdapter mActivityAdapter;
    /**
     * Read whenever a tab or category button changes, so changes that happen before setListener is
     * called report nothing to the caller.
     */
    private ConvinceListener listener;
    private List<ActiveCategoryResult.ActiveCategory> mActiveCategoryData;

    public interface ConvinceListener {
        void onCommunityClicked();
        void onFoundClicked();
        void onActiveClicked();
        void onActivitySelected(int categoryId);
        void loadMore();
    }

    /**
     * initTitleView only attaches listeners, and those listeners read the layout fields at click
     * time. Running it before initView therefore works, as long as no tab is checked until
     * initView has assigned those fields.
     */
    public ConvinceView(Context context, View view) {
        this.context = context;
        initTitleView(view);
        initView(view);
    }

    private void initView(View view) {
        initCommunityView(view);
        initFoundView(view);
        initActivityView(view);
    }

    /**
     * The community tab is a ListView whose header holds a two-column grid of functions, with rows
     * from CommunityAdsAdapter below it. The header is added before setAdapter, which older
     * ListView versions require.
     */
    private void initCommunityView(View view) {
        communityLayout = view.findViewById(R.id.view_convince_community_layout);
        ListView communityLv = view.findViewById(R.id.convince_community_rv);
        View header = LayoutInflater.from(context).inflate(R.layout.view_convince_community_header, null);
        communityLv.addHeaderView(header);
        mCommunityAdapter = new CommunityAdsAdapter(context);
        communityLv.setAdapter(mCommunityAdapter);
        RecyclerView communityFunctionRv = header.findViewById(R.id.community_function_rv);
        communityFunctionRv.setLayoutManager(new GridLayoutManager(context, 2));
        mFunctionAdapter = new ConvinceFunctionAdapter(context);
        mFunctionAdapter.setResId(R.layout.view_item_community_function_new);
        communityFunctionRv.setAdapter(mFunctionAdapter);
    }

    /**
     * The found tab shows a fixed ad image as the list header, above one row per find section laid
     * out by view_item_find_function.
     */
    private void initFoundView(View view) {
        ResizableImageView imageView = new ResizableImageView(context);
        imageView.setImageResource(R.drawable.ad);
        foundLayout = view.findViewById(R.id.view_convince_found_layout);
        RecyclerView foundRv = foundLayout.findViewById(R.id.found_rv);
        mFoundAdapter = new FindFunctionAdapter(context);
        mFoundAdapter.setResId(R.layout.view_item_find_function);
        mFoundAdapter.setHeaderView(imageView);
        foundRv.setLayoutManager(new LinearLayoutManager(context));
        foundRv.setAdapter(mFoundAdapter);
    }

    /**
     * The activity tab pairs the category radio group with a vertical list of activities.
     * activity_recycler is looked up in the whole view, not inside activityLayout.
     */
    private void initActivityView(View view) {
        activityLayout = view.findViewById(R.id.view_convince_activity_layout);
        RecyclerView activityRv = view.findViewById(R.id.activity_recycler);
        activityRv.setLayoutManager(new LinearLayoutManager(context));
        mActivityAdapter = new ActivityAdapter(context);
        mActivityAdapter.setResId(R.layout.view_item_convince_activity);
        activityRv.setAdapter(mActivityAdapter);
        activeRg = view.findViewById(R.id.active_category_rg);
    }

    public void setCommunityData(List<ConvinceFunctionResult.ConvinceFunction> data) {
        mFunctionAdapter.setData(data);
    }

    public void setCommunityAds(List<AdsData> data) {
    }

    public void setFoundData(List<FindResult.DataBean> data) {
        mFoundAdapter.setData(data);
    }

    /**
     * Null or empty input returns early and leaves the existing buttons as they are. Each category
     * gets one inflated button whose id is the bean's hashCode, which gives the RadioGroup an id
     * to track the checked button. Buttons are appended to the group's current children.
     * Afterwards the group's first child is checked, which fires its listener and requests that
     * category's activities straight away.
     */
    public void setActiveCategoryData(List<ActiveCategoryResult.ActiveCategory> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        mActiveCategoryData = data;
        for (final ActiveCategoryResult.ActiveCategory bean : mActiveCategoryData) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_item_active_rb, null);
                rb.setId(bean.hashCode());
                // Only the newly checked button passes the isChecked test, so switching categories
                // calls onActivitySelected once, with the id of the category just chosen.
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked && listener != null) {
                            listener.onActivitySelected(bean.getCategoryId());
                        }
                    }
                });
                rb.setText(bean.getName());
                // Width wraps the label and height matches the group.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rb.setLayoutParams(lp);
                activeRg.addView(rb);
        }
        ((RadioButton)activeRg.getChildAt(0)).setChecked(true);

    }

    /**
     * Replaces the activity rows; taps on them reach whatever listener was given to
     * setActiveItemClickListener.
     */
    public void setActiveListData(List<ActiveListResult.ActiveData> data) {
        mActivityAdapter.setData(data);
    }

    /**
     * Takes the raw OnItemClickListener type: the activity adapter passes ActiveData items to it,
     * while the function adapter in setFunctionItemClickListener passes ConvinceFunction items.
     */
    public void setActiveItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {
        mActivityAdapter.setItemClickListener(listener);
    }

    public void setFunctionItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {
        mFunctionAdapter.setItemClickListener(listener);
    }

    public void setListener(ConvinceListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadMore() {
    }

    /**
     * The three tab buttons keep themselves exclusive by hand. Checking one unchecks the other
     * two, and each unchecked button's else branch hides its own underline and layout, so a single
     * tap shows one layout and hides the rest.
     */
    private void initTitleView(View view) {
        final RadioButton communityRb = view.findViewById(R.id.convince_community);
        final RadioButton foundRb = view.findViewById(R.id.convince_found);
        final RadioButton activityRb = view.findViewById(R.id.convince_activity);
        final TextView communityLine = view.findViewById(R.id.convince_community_line);
        final TextView foundLine = view.findViewById(R.id.convince_found_line);
        final TextView activityLine = view.findViewById(R.id.convince_activity_line);
        communityRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener is told first, then the underline and layout are shown, and then
                // the other tabs are unchecked, which runs their hide branches.
                if (isChecked) {
                    if (listener != null) {
                        listener.onCommunityClicked();
                    }
                    communityLine.setVisibility(View.VISIBLE);
                    communityLayout.setVisibility(View.VISIBLE);
                    foundRb.setChecked(false);
                    activityRb.setChecked(false);
                } else {
                    communityLine.setVisibility(View.GONE);
                    communityLayout.setVisibility(View.GONE);
                }
            }
        });
        foundRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (listener != null) {
                        listener.onFoundClicked();
                    }
                    foundLine.setVisibility(View.VISIBLE);
                    foundLayout.setVisibility(View.VISIBLE);
                    communityRb.setChecked(false);
                    activityRb.setChecked(false);
                } else {
                    foundLine.setVisibility(View.GONE);
                    foundLayout.setVisibility(View.GONE);
                }
            }
        });
        activityRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (listener != null) {
                        listener.onActiveClicked();
                    }
                    activityLine.setVisibility(View.VISIBLE);
                    activityLayout.setVisibility(View.VISIBLE);
                    communityRb.setChecked(false);
                    foundRb.setChecked(false);
                } else {
                    activityLine.setVisibility(View.GONE);
                    activityLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
