/*
 * One page of the user's activities screen, created for one ActiveType that UserActiveActivity
 * uses to find a tab's index. When its view is made, it hooks pull-to-refresh, item clicks and
 * scroll-to-bottom loading into a UserActiveView, with this fragment as the listener for all
 * three.
 */
package com.obvanor.app.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.common.RecyclerViewScrollChangeListener;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.member.bean.ActiveType;
import com.obvanor.app.member.bean.UserActiveData;
import com.obvanor.app.member.view.UserActiveView;

/**
 * 我的活动页面 包括我参与的和我发起的，对应着两个 Fragment
 */
public class UserActiveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        CommonRecyclerAdapter.OnItemClickListener<UserActiveData>,
        RecyclerViewScrollChangeListener.ScrollToBottomListener {

    /**
     * Set by newInstance through setActiveType and read by UserActiveActivity via getActiveType;
     * it is held only in this field, not in the fragment arguments.
     */
    private ActiveType activeType;//活动类型

    public static final String KEY_TYPE = "active_type";

    /**
     * UserActiveActivity creates one of these for each ActiveType.
     */
    public static UserActiveFragment newInstance(ActiveType type) {
        UserActiveFragment fragment = new UserActiveFragment();
        fragment.setActiveType(type);
        return fragment;
    }

    public void setActiveType(ActiveType activeType) {
        this.activeType = activeType;
    }

    public ActiveType getActiveType() {
        return activeType;
    }

    private UserActiveView mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_active, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes before initData so that mView exists before any data is loaded.
        initView(view);
        initData();
    }

    private void initData() {
    }

    private void initView(View view) {
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // The helper view is built over the inflated root and receives this fragment as item click
        // listener, plus a scroll listener that wraps this fragment as its ScrollToBottomListener.
        mView = new UserActiveView(getContext(), view);
        mView.setItemClickListener(this);
        mView.setOnLoadListener(new RecyclerViewScrollChangeListener(this));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(UserActiveData data) {

    }

    @Override
    public void loadMore() {

    }
}
