/*
 * Shows the first-run guide: a ViewPager of guide pages from GuideAdapter, with a page indicator
 * and a start button that swap visibility once the user reaches the final page. The start button
 * and the listener handed to the adapter both call entryMainActivity. That method picks the main
 * screen or the login screen from the stored login flag and then closes the guide.
 */
package com.obvanor.app.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.obvanor.app.R;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.login.LoginActivity;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.view.IndicatorLayout;

/**
 * 首次安装并启动，进入引导页
 */

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener
{
    private IndicatorLayout mPicIndicator;
    private GuideAdapter adapter;
    private ImageView startBt;
    /**
     * Set on every scroll callback; true while the pager's current position is the final page.
     */
    private boolean isLast;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(this);
        adapter = new GuideAdapter(this, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                entryMainActivity();
            }
        });
        viewPager.setAdapter(adapter);

        startBt = findViewById(R.id.start_bt);
        startBt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                entryMainActivity();
            }
        });

        mPicIndicator = findViewById(R.id.indicator_view);
        // Started at page 0 and sized by the adapter's page count, so it needs the adapter created
        // above.
        mPicIndicator.setViewPager(viewPager, 0, adapter.getCount());
    }

    private void entryMainActivity()
    {
        Intent intent;
        // Logged-in users go straight to MainActivity. Others go to LoginActivity with
        // KEY_ENTRY_MAIN set, which makes it open MainActivity after a successful login instead of
        // just closing.
        if (AppConfig.getInstance(this).getLogin())
        {
            intent = new Intent(this, MainActivity.class);
        }
        else
        {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.KEY_ENTRY_MAIN, true);
        }
        startActivity(intent);
        // Closing the guide keeps back from returning to it.
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // With three guide pages, position 2 is last. Position is the page at the left edge, so
        // while dragging from page 1 toward page 2 it stays 1 until page 2 settles.
        isLast = position == adapter.getCount() - 1;
        if (startBt != null)
        {
            if (isLast)
            {
                startBt.setVisibility(View.VISIBLE);
                mPicIndicator.setVisibility(View.GONE);
            }
            else
            {
                startBt.setVisibility(View.INVISIBLE);
                mPicIndicator.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
