/*
 * Pager adapter that serves fragments and tab titles from a list of FragmentItem entries, one page
 * per entry in list order.
 */
package com.obvanor.app.common.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvanor.app.main.view.FragmentItem;

import java.util.List;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private List<FragmentItem> fragmentItems;
    private Context context;

    public BaseFragmentPageAdapter(Context context, FragmentManager fm, List<FragmentItem> fragmentItems) {
        super(fm);
        this.fragmentItems = fragmentItems;
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {

        return fragmentItems.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the string resource whose id is the entry holder's tabId, resolved
        // through the stored context each time it is asked for.
        return context.getString(fragmentItems.get(position).getHolder().tabId);
    }

    @Override
    public int getCount() {
        return fragmentItems.size();
    }


}
