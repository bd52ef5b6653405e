/*
 * Hosts the main screen's bottom tabs and the fragments behind them. TabGetter builds one item per
 * tab and wires each radio button back to onItemClick, which shows the chosen fragment in the
 * frame layout and hides the others. The header image is loaded from a configured address, with
 * the bundled drawable as fallback when loading fails or is cancelled. A back press goes to the
 * service fragment when it asks to take it; otherwise a second press within two seconds closes the
 * activity.
 */
package com.obvanor.app.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvanor.app.R;
import com.obvanor.app.base.BaseActivity;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.main.view.FragmentItem;
import com.obvanor.app.main.view.TabGetter;
import com.obvanor.app.main.view.TabHolder;
import com.obvanor.app.service.ServiceFragmentNew;
import com.obvanor.app.utils.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  主页面
 */
public class MainActivity extends BaseActivity implements TabGetter.ITabItemClickListener {

    /**
     * Set only in onItemClick to the fragment of the selected tab. onBackPressed reads it to
     * decide whether the service tab takes the back press.
     */
    private Fragment currentFragment;
    /**
     * 双击一次可以退出，默认为在不是双击状态下
     */
    private volatile boolean isExit = false;


    /**
     * Filled by initView from TabGetter; onItemClick walks this list, so it must be set before any
     * tab is selected.
     */
    private List<FragmentItem> fragmentItemList;//fragment列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //后台配置更改的图片
        ImageView titleImg = findViewById(R.id.main_header_image);
        // Only failure and cancel need handling: both fall back to the bundled title drawable,
        // while start and completion leave the view as the loader set it.
        ImageLoaderWrapper.getImageLoader().displayImage(AppConfig.getInstance(this).getTitleImg(),
                titleImg, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        titleImg.setImageResource(R.drawable.title_image);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        titleImg.setImageResource(R.drawable.title_image);
                    }
                });
        //初始化Tabs数据
        TabGetter tabGetter = new TabGetter(this, this);
        // Must come before the onItemClick call below, which iterates fragmentItemList.
        fragmentItemList = tabGetter.initTabLayout(getWindow());
        //进入页面默认选中信息TAB
        onItemClick(R.id.main_tab_message);
    }

    @Override
    public void onItemClick(int resId) {
        // For a known tab id exactly one item matches and is added or shown, and every other item
        // is hidden, so one fragment stays visible. If resId matches no item, all are hidden and
        // currentFragment keeps its old value.
        for (FragmentItem fragmentItem : fragmentItemList) {
            TabHolder holder = fragmentItem.getHolder();
            if (resId == holder.tabId) {
                addOrShowFragment(R.id.frame_layout, fragmentItem.getFragment());
                currentFragment = fragmentItem.getFragment();
            } else {
                hideFragment(fragmentItem.getFragment());
            }
        }
    }

    /**
     * Leaves outState untouched and does not call the superclass, so nothing is written into the
     * saved state here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onBackPressed() {
        // The check compares exact class names, so only a ServiceFragmentNew itself, not a
        // subclass, can take the press, and only when shouldInterceptBack returns true.
        if (currentFragment.getClass().getName().equals(ServiceFragmentNew.class.getName())
                &&((ServiceFragmentNew)currentFragment).shouldInterceptBack()){
            ((ServiceFragmentNew)currentFragment).onBackPressed();
        }else{
            doubleClickExit();
        }
    }

    /**
     * 双击退出
     */
    private void doubleClickExit() {
        // isExit is volatile because the Timer thread clears it while the UI thread reads it here.
        // Example: a press at 0 s sets it and shows the toast, a press at 1.5 s finishes, but a
        // press at 2.5 s finds it cleared and only shows the toast again.
        if (isExit) {
            finish();
        } else {
            Toast.makeText(this, "再按一次退出社区直通车", Toast.LENGTH_SHORT).show();
            isExit = true;
            // A new Timer is created for each first press; its task only resets the flag after
            // 2000 ms.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        }
    }

}
