/*
 * Base activity that records every created instance in a shared static list and offers helpers to
 * add, show, hide or replace support-library fragments in a container. Instances join the list in
 * onCreate and leave it in onDestroy, so subclasses overriding these must call super to keep the
 * list in step. Each fragment helper opens its own transaction and commits it. addOrShowFragment,
 * hideFragment and replaceFragment do nothing when given a null fragment.
 */
package com.obvanor.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目通用的BaseActivity 具有Fragment管理功能,以及操作栈管理
 *
 * 操作Fragment的添加 衍生操作 介绍:<br>
 * 显示新增或显示已存在的fragment方法:<br>
 * {@link #addOrShowFragment(int, Fragment)}<br>
 * 隐藏当前fragment方法:<br>
 * {@link #hideFragment(Fragment)}<br>
 * 替换fragment显示<br>
 * {@link #replaceFragment(int, Fragment)}<br>
 * 替换fragment显示到back栈<br>
 * {@link #replaceFragmentStack(int, Fragment, String)}<br>
 *
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 用来维护已打开的activity的任务栈
     */
    protected static List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is static, so it is shared by all subclasses; an activity stays in it until its
        // own onDestroy runs.
        activities.add(this);
    }

    /**
     * 判定fragment是否已经添加,如果已经添加显示出来,如果没有添加上去,并且显示出来
     *
     * @param frameId  放置fragment的布局id
     * @param fragment 需要添加或显示的fragment
     */

    protected void addOrShowFragment(int frameId, Fragment fragment) {

        if (fragment != null) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();

            // Adding only when not yet added keeps the same fragment from being added twice; an
            // already added but hidden fragment is just shown again and keeps its state.
            if (!fragment.isAdded())
                fragmentTransaction.add(frameId, fragment);

            fragmentTransaction.show(fragment).commit();

        }

    }

    /**
     * 隐藏当前fragment
     *
     * @param fragment 需要隐藏的fragment
     */

    protected void hideFragment(Fragment fragment) {

        if (fragment != null) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();

            // A fragment that was never added is left alone and no transaction is committed.
            if (fragment.isAdded()) {

                fragmentTransaction.hide(fragment);

                fragmentTransaction.commit();
            }
        }
    }

    /**
     * @param frameId  放置fragment的布局id
     * @param fragment 需要显示的fragment
     */
    protected void replaceFragment(int frameId, Fragment fragment) {

        if (fragment != null) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();

            fragmentTransaction.replace(frameId, fragment).commit();

        }
    }

    /**
     * 替换当前fragment显示出来,并且防到stack里,这样点击返回,可以返回到当前的fragment
     *
     * @param frameId  防止fragment的布局id
     * @param fragment 需要显示出来的fragment
     * @param tag      当前fragment显示出来 如果点击返回需要的返回标记
     */
    protected void replaceFragmentStack(int frameId, Fragment fragment,
                                        String tag) {

        // Unlike replaceFragment, this records the transaction on the back stack under tag, so
        // Back pops it and brings back the previous fragment; commitAllowingStateLoss lets it run
        // even after the activity's state is saved, in which case the change is not kept if the
        // activity is restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(frameId, fragment);

        // 设置一个过渡效果
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // 把这个transaction加入到后退栈
        ft.addToBackStack(tag);

        // commit这个transaction
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Activities compare by identity, so only this instance leaves the list.
        activities.remove(this);
    }

}
