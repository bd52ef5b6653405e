/*
 * Activity base that inflates a layout chosen by the subclass, installs its toolbar as the action
 * bar with the built-in title hidden, and shows a centred title taken from the intent's title
 * extra. Subclasses must call the two-argument onCreate before setMidTitle, since the title view
 * is only looked up there.
 */
package com.obvanor.app.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvanor.app.R;

public class TitleActivity extends BaseActivity {

    public static final String KEY_TITLE = "title";

    /**
     * 标题所在的toolbar
     */
    private Toolbar mToolbar; // Toolbar

    /**
     * 中间的标题
     */
    private TextView mMidTitle;

    /**
     * 初始化 绑定需要处理的视图 便于动态改变
     *
     *
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);

        setContentView(layoutId); // Title视图

        initTitleView(); // 初始化标题组件

        String title = getIntent().getStringExtra(KEY_TITLE);

        if (!TextUtils.isEmpty(title))
            setMidTitle(title);

    }

    /**
     * 初始化匹配标头
     */
    private void initTitleView() {


        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Hiding the built-in title leaves mid_title as the only title text; the layout must
        // contain views with the toolbar and mid_title ids or these lookups return null.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        mMidTitle = findViewById(R.id.mid_title);


        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * 设置toolbar中央的标题
     *
     * @param title
     */
    protected void setMidTitle(String title) {
        mMidTitle.setText(title);
    }


    @Override
    public void onBackPressed() {
        // Both the toolbar's navigation icon and the system Back key end here and simply finish
        // the activity, so fragment back-stack entries are not popped first.
        finish();
    }






}
