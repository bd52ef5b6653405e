/*
 * Shows the service tab: the layout is wrapped in a ServiceViewNew, then a ServicePageGetter loads
 * the banner, page, government, smart-city and city-service data, and each callback hands its data
 * straight to the view. The view reports clicks back through the two listener interfaces, and each
 * click becomes an Activity launch. The government list is also kept in a field, because the
 * item-click handler looks up the clicked item's index in it. Back handling is passed on to the
 * view.
 */
package com.obvanor.app.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.app.service.model.ServicePageGetter;
import com.obvanor.app.service.view.ServiceViewNew;
import com.obvanor.http_library.result.service.ServicePageResult;

import java.util.List;

/**
 * 服务页面
 */

public class ServiceFragmentNew extends Fragment implements ServiceViewNew.OnServiceClickListener, CommonRecyclerAdapter.OnItemClickListener<AffairFunctionData> {

    private ServiceViewNew mView;

    public List<AffairFunctionData> governmentData;

    /**
     * Attaches an empty arguments Bundle; this class reads nothing back from it.
     */
    public static ServiceFragmentNew newInstance() {
        ServiceFragmentNew fragment = new ServiceFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_new, container, false);
    }

    /**
     * initView must run before initData: the getter's callbacks write into mView, so the view
     * wrapper has to exist before the first request is made.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * A new getter is created on each call, so the page data is requested again each time the view
     * is created.
     */
    private void initData() {
        servicePageGetter = new ServicePageGetter(getContext());
        servicePageGetter.setListener(new ServicePageGetter.OnServicePagerGetterListener() {
            @Override
            public void getBanner(List<AdsData> data) {
                mView.setBannerData(data);
            }

            @Override
            public void getServicePage(ServicePageResult data) {
                mView.setServicePageData(data);
            }

            @Override
            public void getGovernmentData(List<AffairFunctionData> data) {
                // Stored before the view gets it, so that onItemClick can find a clicked item's
                // position in this list.
                governmentData = data;
                mView.setGovernmentData(data);
            }

            @Override
            public void getWisdomCityData(List<AffairFunctionData> data) {
                mView.setWisdomCityData(data);
            }

            @Override
            public void getCityServiceData(List<AffairFunctionData> data) {
                mView.setCityServiceData(data);
            }

            @Override
            public void onFailure(String msg, int type) {

            }
        });
        servicePageGetter.getData();
    }

    private void initView(View view) {
        mView = new ServiceViewNew(getContext(), view);
        mView.setListener(this);
        mView.setItemClickListener(this);
    }

    private ServicePageGetter servicePageGetter;

    /**
     * A null or empty title adds no KEY_TITLE extra to the Intent.
     */
    @Override
    public void jumpNext(Class clazz, String title) {
        Intent intent = new Intent(getContext(), clazz);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(TitleActivity.KEY_TITLE, title);
        }
        startActivity(intent);
    }

    //加载服务页面子项
    @Override
    public void loadServiceItem(ServicePageResult.DataBean data, int position) {
        // The position picks the target, not the item. Position 0 opens the full service list.
        // Positions 1 and 2 open NewListActivity with that position and a fixed title: 2 gets 智慧社区
        // and 1 gets 社区服务. Any other position opens SecondServiceActivity with the item's type as
        // KEY_SERVICE_ID and its title.
        if (position == 0) {
            startActivity(new Intent(getContext(), AllServiceActivity.class));
        } else if (position == 1 || position == 2) {
            Intent intent = NewListActivity.getIntent(getContext(), position, position == 2 ? "智慧社区" : "社区服务");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), SecondServiceActivity.class);
            intent.putExtra(SecondServiceActivity.KEY_SERVICE_ID, data.getType());
            intent.putExtra(TitleActivity.KEY_TITLE, data.getTitle());
            startActivity(intent);
        }
    }


    @Override
    public void onItemClick(AffairFunctionData data) {
        // The last element of the stored list opens the full service list instead of its own page.
        // indexOf returns the first equal element, so an item equal to an earlier one is not
        // treated as the last.
        if (governmentData.indexOf(data) == governmentData.size() - 1) {
            startActivity(new Intent(getContext(), AllServiceActivity.class));
        } else {
            switch (data.getId()) {
                case 3://办事指南
                    jumpNext(ServiceAppointmentActivity.class, null);
                    break;
                case 6://旅游景点
                    Intent scenicSpot = new Intent(getContext(), SpotListActivity.class);
                    // SpotListActivity reads this key and falls back to 6 when it is missing.
                    scenicSpot.putExtra(SpotListActivity.KEY_ID, data.getId());
                    startActivity(scenicSpot);
                    break;
                case 22:
                    Intent payment = new Intent(getContext(), OldFeePayActivity.class);
                    payment.putExtra(OldFeePayActivity.KEY_AFFAIR_ID, data.getId());
                    startActivity(payment);
                    break;
                case 23:
                    Intent medicalPayment = new Intent(getContext(), OldFeePayActivity.class);
                    // Ids 22 and 23 open the same payment screen, but they pass the id under
                    // different keys: KEY_AFFAIR_ID for 22 and the literal article_id here.
                    medicalPayment.putExtra("article_id", data.getId());
                    startActivity(medicalPayment);
                    break;
                case 24:
                    Intent community = new Intent(getContext(), CommunityNavigationActivity.class);
                    community.putExtra(CommunityNavigationActivity.KEY_AFFAIR_ID, data.getId());
                    startActivity(community);
                    break;
                // Any id not listed above opens an article page with the item's id and name.
                default:
                    Intent articleIntent = new Intent(getContext(), ServiceArticleActivity.class);
                    articleIntent.putExtra(ServiceArticleActivity.KEY_AFFAIR_ID, data.getId());
                    articleIntent.putExtra(ServiceArticleActivity.KEY_AFFAIR_TITLE, data.getName());
                    startActivity(articleIntent);
                    break;
            }
        }

    }

    /**
     * Reports whether the view wants to take the back press. onBackPressed only hides the view's
     * second page and finishes nothing itself.
     */
    public boolean shouldInterceptBack() {
        return mView.shouldInterceptBack();
    }

    public void onBackPressed() {
        mView.hideSecondPage();
    }
}
