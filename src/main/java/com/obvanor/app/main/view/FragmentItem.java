/*
 * Bundles one tab's Fragment, display name and TabHolder so that tab setup code can pass them as
 * one value. All three are set only through the constructor.
 */
package com.obvanor.app.main.view;

import android.support.v4.app.Fragment;

/**
 * 一个tab对应的fragment、名称及tab控件
 */
public class FragmentItem {

    private Fragment fragment;
    private String name;
    private TabHolder holder;

    public FragmentItem(Fragment fragment, String name, TabHolder holder) {
        this.fragment = fragment;
        this.name = name;
        this.holder = holder;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public TabHolder getHolder() {
        return holder;
    }
}
