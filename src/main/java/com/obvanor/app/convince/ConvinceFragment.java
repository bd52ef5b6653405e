/*
 * Runs the convenience-centre tab with three sections: community, found and activities. It builds
 * a ConvinceView over the inflated layout and a ConvincePageGetter, whose callbacks push each
 * section's data into the view. Load flags record which sections have arrived, so tab clicks and
 * visibility changes only request what is still missing. Community is requested first and the
 * others on their first tab click. Function items open ConvinceArticleActivity; activity items
 * open UnderDevelopActivity.
 */
package com.obvanor.app.convince;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.UnderDevelopActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.convince.bean.ActivityTypeEnum;
import com.obvanor.app.convince.model.ConvincePageGetter;
import com.obvanor.app.convince.view.ConvinceView;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.http_library.result.convince.ActiveCategoryResult;
import com.obvanor.http_library.result.convince.ActiveListResult;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;
import com.obvanor.http_library.result.convince.FindResult;

import java.util.List;

/**
 * 便民中心
 */

public class ConvinceFragment extends Fragment implements ConvinceView.ConvinceListener,
                                            CommonRecyclerAdapter.OnItemClickListener<ActiveListResult.ActiveData>{
    private ConvinceView mView;
    private ConvincePageGetter mDataGetter;
    private int activityPage = 1;
    /**
     * Each flag turns true in a getter callback once its section has arrived and is never set back
     * to false.
     */
    private boolean isCommunityLoaded;
    private boolean isFoundLoaded;
    private boolean isActiveLoaded;
    private ActivityTypeEnum activityType;

    public static ConvinceFragment newInstance(){
        return new ConvinceFragment();
    }

    public ConvinceFragment(){
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_convince, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns early only when all three flags are true. Otherwise initData makes a new getter
        // and requests community data again, even when only found or active is missing. This runs
        // on both hiding and showing, because hidden is not checked.
        if (isActiveLoaded && isFoundLoaded && isCommunityLoaded){
            return;
        }
        initData();
    }

    private void initData(){
        // Replaces any earlier getter; the tab handlers always use the newest one.
        mDataGetter = new ConvincePageGetter(getContext());
        mDataGetter.setListener(new ConvincePageGetter.ConvincePageListener() {
            @Override
            public void getCommunityAds(List<AdsData> data) {
                // Community counts as loaded once the ads arrive; getCommunityData does not touch
                // the flag.
                mView.setCommunityAds(data);
                isCommunityLoaded = true;
            }

            // Banner data is ignored; the found flag is set only in getFoundData.
            @Override
            public void getFoundBanner(List<AdsData> data) {
            }

            @Override
            public void getCommunityData(ConvinceFunctionResult data) {
                mView.setCommunityData(data.getData());
            }

            @Override
            public void getFoundData(FindResult data) {
                mView.setFoundData(data.getData());
                isFoundLoaded = true;
            }

            @Override
            public void getActiveCategory(ActiveCategoryResult data) {
                // Active counts as loaded once the categories arrive, before any list is fetched.
                isActiveLoaded = true;
                mView.setActiveCategoryData(data.getData());
            }

            @Override
            public void getActiveList(ActiveListResult data) {
                mView.setActiveListData(data.getData());
            }

            // Errors are ignored; the flags stay false, so the next tab click tries again.
            @Override
            public void onFailure(String msg, int type) {

            }
        });
        mDataGetter.requestCommunityData();   //默认界面为社区
    }

    private void initView(View view){
        // Must run before initData because every getter callback writes into mView; onViewCreated
        // keeps that order.
        mView = new ConvinceView(getContext(), view);
        mView.setListener(this);
        mView.setActiveItemClickListener(this);
        mView.setFunctionItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ConvinceFunctionResult.ConvinceFunction>() {
            @Override
            public void onItemClick(ConvinceFunctionResult.ConvinceFunction data) {
                entryFunctionDetail(data);
            }
        });
    }

    private void entryFunctionDetail(ConvinceFunctionResult.ConvinceFunction data){
        Intent intent = new Intent(getContext(), ConvinceArticleActivity.class);
        intent.putExtra(ConvinceArticleActivity.KEY_AFFAIR_ID, data.getConveId());
        intent.putExtra(ConvinceArticleActivity.KEY_AFFAIR_TITLE, data.getTitle());
        startActivity(intent);
    }


    // 活动选择
    @Override
    public void onActivitySelected(int id) {
        // Each selection requests the list for that category id, with no check against the
        // previous one.
        mDataGetter.requestActiveList(id);
    }

    @Override
    public void onCommunityClicked() {
        // Once loaded, switching back to this tab sends no new request; the same guard applies to
        // the found and active tabs.
        if (isCommunityLoaded){return;}
        mDataGetter.requestCommunityData();
    }

    @Override
    public void onFoundClicked() {
        if (isFoundLoaded){return;}
        mDataGetter.requestFoundData();
    }

    @Override
    public void onActiveClicked() {
        if (isActiveLoaded){return;}
        mDataGetter.requestActiveData();
    }

    /**
     * Does nothing yet, so scrolling to the end loads no further pages.
     */
    @Override
    public void loadMore() {
        // TODO: 上拉加载更多
    }


    /**
     * The tapped item is not used; every item opens UnderDevelopActivity with the fixed title
     * "活动详情".
     */
    @Override
    public void onItemClick(ActiveListResult.ActiveData data) {
        // TODO: 获取实体数据data
        Intent intent = new Intent(getContext(), UnderDevelopActivity.class);
        intent.putExtra(UnderDevelopActivity.KEY_TITLE, "活动详情");
        startActivity(intent);
    }

}
