/*
 * Shows the user's activities in two tabs, joined and launched, each backed by a
 * UserActiveFragment of the matching ActiveType. The tabs are built from a pager adapter over
 * fragmentItemList, but no pager is attached: the tab-selected listener swaps the chosen fragment
 * into container_layout and records its type. jumpToFragment picks the starting tab, selecting the
 * tab whose fragment has the given type, or showing and selecting the first when the type is null.
 * The items must be built before initView, which reads them.
 */
package com.obvanor.app.member;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.common.adapter.BaseFragmentPageAdapter;
import com.obvanor.app.main.view.FragmentItem;
import com.obvanor.app.main.view.TabHolder;
import com.obvanor.app.member.bean.ActiveType;
import com.obvanor.app.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的活动页面
 */
@SuppressWarnings("unchecked")
public class UserActiveActivity extends TitleActivity {

    /**
     * Index is the tab position: 0 is joined and 1 is launched, which onTabSelected relies on to
     * set type.
     */
    private List<FragmentItem> fragmentItemList = new ArrayList<>();//fragment列表
    private TabLayout mTabLayout;


    /**
     * Still null when initView calls jumpToFragment, so the screen opens on the first tab.
     */
    private ActiveType type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_active);
        setMidTitle("活动");
        initFragmentItem();
        initView();
    }

    private void initFragmentItem() {
        TabHolder joinHolder = new TabHolder();
        // These ids are string resource ids, not view ids; nothing in this class matches them
        // against clicks.
        joinHolder.tabId = R.string.active_join;
        TabHolder launchHolder = new TabHolder();
        launchHolder.tabId = R.string.active_launch;

        UserActiveFragment joinFragment = UserActiveFragment.newInstance(ActiveType.ACTIVE_JOIN);
        UserActiveFragment launchFragment = UserActiveFragment.newInstance(ActiveType.ACTIVE_LAUNCH);

        FragmentItem joinItem = new FragmentItem(joinFragment, "我参加的", joinHolder);
        FragmentItem launchItem = new FragmentItem(launchFragment, "我发起的", launchHolder);
        fragmentItemList.add(joinItem);
        fragmentItemList.add(launchItem);
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout_active);
        FragmentPagerAdapter pagerAdapter = new BaseFragmentPageAdapter(this, getSupportFragmentManager(), fragmentItemList);
        // Tab count and labels come from the adapter's page titles.
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        TabLayoutUtil.setIndicator(this, mTabLayout, 40, 40);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                Fragment fg = fragmentItemList.get(pos).getFragment();
                // The tag joins class name and position, for example "UserActiveFragment:1" for
                // the launched tab, so the two instances of one class get different tags.
                replaceFragmentStack(R.id.container_layout, fg, fg.getClass().getSimpleName() + ":" + pos);
                // Any position other than 0 or 1 leaves type unchanged.
                switch (pos) {
                    case 0:
                        type = ActiveType.ACTIVE_JOIN;
                        break;
                    case 1:
                        type = ActiveType.ACTIVE_LAUNCH;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        jumpToFragment(type);
    }

    /**
     * 跳转到TabLayout 的对应选项
     * @param type
     */
    public void jumpToFragment(ActiveType type) {
        // With a type, the first tab whose fragment reports that type is selected, and selection
        // triggers onTabSelected to swap the fragment in. If no fragment matches, nothing changes.
        if (type != null) {
            //指定跳转
            for (int i = 0; i < fragmentItemList.size(); i++) {
                UserActiveFragment fg = (UserActiveFragment) fragmentItemList.get(i).getFragment();
                if (type.equals(fg.getActiveType())) {
                    mTabLayout.getTabAt(i).select();
                    return;
                }
            }
        } else {
            //默认指定第一项进行显示
            replaceFragmentStack(R.id.container_layout, fragmentItemList.get(0).getFragment(),"我参与的");
            mTabLayout.getTabAt(0).select();
        }
    }
}
