/*
 * Builds the main screen's tab entries from radio buttons that already exist in the given window.
 * Each init method finds its button, stores the button and its view id in a TabHolder, and
 * attaches a listener that reports that id to the click listener when the button becomes checked.
 * The holder is then paired with a newly created fragment and a title in a FragmentItem.
 * initTabLayout runs the five init methods in a fixed order and returns the list, which the caller
 * uses to match reported ids to fragments. The window's content must already be set, since each
 * step calls a method on the button it looks up.
 */
package com.obvanor.app.main.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.obvanor.app.R;
import com.obvanor.app.contract.ContractFragment;
import com.obvanor.app.convince.ConvinceFragment;
import com.obvanor.app.member.MemberFragment;
import com.obvanor.app.news.NewsFragment;
import com.obvanor.app.service.ServiceFragmentNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部tab栏
 */
public class TabGetter {

    /**
     * Each radio listener checks this for null first, so with a null listener tab clicks are
     * simply dropped.
     */
    private ITabItemClickListener mTabListener;//Tab点击监听
    /**
     * Replaced by a new list on every initTabLayout call, so calling it twice builds new fragments
     * rather than adding to the old ones.
     */
    private List<FragmentItem> mFragmentList;//所有tab对应的fragment
    @SuppressWarnings("FieldCanBeLocal")
    private Context mContext;

    public TabGetter(ITabItemClickListener listener, Context context) {
        mTabListener = listener;
        mContext = context;
    }

    /**
     * 初始化底部横栏
     * @param tabLayout
     */
    public List<FragmentItem> initTabLayout(Window window) {
        // List order is news, contract, service, convince, member; which fragment is shown depends
        // on the matching id, not on this order.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(initNewsFragmentItem(window));
        mFragmentList.add(initPartyFragmentItem(window));
        mFragmentList.add(initServiceFragmentItem(window));
        mFragmentList.add(initConvinceFragmentItem(window));
        mFragmentList.add(initUserFragmentItem(window));
        return mFragmentList;
    }

    /**
     * 初始化信息页选项
     *
     * @param tabLayout
     */
    private FragmentItem initNewsFragmentItem(Window window) {
        final TabHolder holder = new TabHolder();
        holder.tabRb = window.findViewById(R.id.main_tab_message);
        // tabId must equal the id sent to onItemClick, because MainActivity finds the fragment to
        // show by comparing the two.
        holder.tabId = R.id.main_tab_message;
        holder.tabRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener also fires when a button becomes unchecked; forwarding only the
                // checked event means a switch reports just the newly chosen tab.
                if (isChecked && mTabListener != null) {
                    mTabListener.onItemClick(R.id.main_tab_message);
                }
            }
        });
        // Created with argument 1; the contract tab builds another NewsFragment with argument 2.
        Fragment newsFragment = NewsFragment.newInstance(1);
        return new FragmentItem(newsFragment, NewsFragment.class.getSimpleName(), holder);
    }

    /**
     * 初始化我的党组织选项
     *
     * @param tabLayout
     */
    private FragmentItem initPartyFragmentItem(Window window) {
        final TabHolder holder = new TabHolder();
        holder.tabRb = window.findViewById(R.id.main_tab_contract);
        holder.tabId = R.id.main_tab_contract;
        holder.tabRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && mTabListener != null) {
                    mTabListener.onItemClick(R.id.main_tab_contract);
                }
            }
        });
        // This tab's fragment is a second NewsFragment built with argument 2, while the item's
        // name comes from ContractFragment.
        Fragment partyFragment = NewsFragment.newInstance(2);
        return new FragmentItem(partyFragment, ContractFragment.class.getSimpleName(), holder);
    }

    /**
     * 初始化服务中心选项
     *
     * @param tabLayout
     */
    private FragmentItem initServiceFragmentItem(Window window) {
        final TabHolder holder = new TabHolder();
        holder.tabRb = window.findViewById(R.id.main_tab_service);
        holder.tabId = R.id.main_tab_service;
        holder.tabRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && mTabListener != null) {
                    mTabListener.onItemClick(R.id.main_tab_service);
                }
            }
        });
        // MainActivity tests currentFragment against this class when the back key is pressed.
        Fragment servicePageFragment=ServiceFragmentNew.newInstance();
        return new FragmentItem(servicePageFragment, ServiceFragmentNew.class.getSimpleName(), holder);
    }

    /**
     * 初始化社区惠选项
     *
     * @param tabLayout
     */
    private FragmentItem initConvinceFragmentItem(Window window) {
        final TabHolder holder = new TabHolder();
        holder.tabRb = window.findViewById(R.id.main_tab_convince);
        holder.tabId = R.id.main_tab_convince;
        holder.tabRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && mTabListener != null) {
                    mTabListener.onItemClick(R.id.main_tab_convince);
                }
            }
        });
        Fragment convinceFragment = ConvinceFragment.newInstance();
        return new FragmentItem(convinceFragment, ConvinceFragment.class.getSimpleName(), holder);
    }

    /**
     * 初始化用户中心选项
     *
     * @param tabLayout
     */
    private FragmentItem initUserFragmentItem(Window window) {
        final TabHolder holder = new TabHolder();
        holder.tabRb = window.findViewById(R.id.main_tab_member);
        holder.tabId = R.id.main_tab_member;
        holder.tabRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && mTabListener != null) {
                    mTabListener.onItemClick(R.id.main_tab_member);
                }
            }
        });
        Fragment memberFragment = MemberFragment.newInstance();
        return new FragmentItem(memberFragment, MemberFragment.class.getSimpleName(), holder);
    }

    /**
     * Tab点击事件
     */
    public interface ITabItemClickListener {
        /**
         * resId is the radio button's view id, the same value stored in TabHolder.tabId.
         */
        void onItemClick(int resId);
    }
}
