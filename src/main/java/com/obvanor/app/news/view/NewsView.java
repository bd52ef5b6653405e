/*
 * Builds the news section screen around a root view and keeps it in step with incoming data. The
 * header view holds a banner pager with one dot per page and a title, plus a rotating focus
 * headline with an update time; it is handed to the list adapter, so it scrolls above the news
 * rows, while the category tabs sit outside it. The update methods fill these parts from request
 * results, and tab selection and clicks on a news row or the focus headline go out through
 * INewsViewListener. initView builds the header before the list, because the list adapter takes
 * that header.
 */
package com.obvanor.app.news.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.news.adapter.NewsBannerAdapter;
import com.obvanor.app.news.adapter.NewsListAdapter;
import com.obvanor.app.utils.DisplayUtil;
import com.obvanor.http_library.result.news.NewsBannerResult;
import com.obvanor.http_library.result.news.NewsCategoryResult;
import com.obvanor.http_library.result.news.NewsFocusResult;
import com.obvanor.http_library.result.news.NewsListResult;
import com.obvanor.http_library.utils.DateUtil;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class NewsView {

    private Context context;
    private RadioGroup bannerRg;
    private ViewPager banner;
    private TextView bannerTitle;

    private TabLayout mCategoryTab;
    private TextSwitcher mFocusNews;
    private TextView mFocusTime;

    private int type;
    private View mHeaderView;

    /**
     * Count of focus headlines shown so far; each display uses it modulo the list size and then
     * increments it, so currentIndex - 1 points at the headline on screen.
     */
    private int currentIndex = 0;

    private NewsBannerAdapter mBannerAdapter;
    private NewsListAdapter mNewsAdapter;
    /**
     * Kept so the page-change listener can show the title of the selected banner; null until
     * updateHeader runs.
     */
    private List<NewsBannerResult.NewsBanner> bannerList;
    /**
     * Kept so the next updateNewsFocus can remove the pending loop before starting its own.
     */
    private Runnable focusLoop;

    private INewsViewListener listener;

    public NewsView(Context context, View view, int type) {
        this.context = context;
        this.type = type;
        initView(view);
    }

    private void initView(View view) {
        TextView mTitleTv = view.findViewById(R.id.news_title);
        // Type 1 picks one title text and every other value picks the other; updateCategory
        // branches on the same test.
        if (type == 1) {
            mTitleTv.setText("北城e新闻");
        } else {
            mTitleTv.setText("北城e党建");
        }

        // initHeaderView must run before initRecyclerView, which passes mHeaderView to the list
        // adapter.
        initHeaderView();
        initTabView(view);
        initRecyclerView(view);
    }

    /**
     * Adds one tab per category and tags it with that category, so the tab listener can hand it
     * back. Tabs are appended, not replaced, so a second call adds a second set. TabLayout selects
     * the first tab added to an empty layout, which reaches onCategorySelected through the
     * listener added in initTabView.
     */
    public void updateCategory(NewsCategoryResult data) {
        if (data == null || data.getData() == null) {
            return;
        }

        List<NewsCategoryResult.NewCategory> categoryList = data.getData();
        for (NewsCategoryResult.NewCategory category : categoryList) {
            TabLayout.Tab tab = mCategoryTab.newTab();
            tab.setText(category.getName());
            tab.setTag(category);
            mCategoryTab.addTab(tab);
        }

        // Type 1 keeps fixed tabs that share the width; other types scroll, and each tab is
        // resized to its text below.
        if (type == 1) {
            mCategoryTab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mCategoryTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Posted so the resizing runs after this call returns, once the tabs just added have
            // been attached and can be laid out.
            mCategoryTab.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reaches private TabLayout fields by reflection; if a field is missing or
                        // blocked, the exception is printed and the remaining tabs keep their
                        // default sizes, while tabs already changed stay changed.
                        Field mTabStripField = mCategoryTab.getClass().getDeclaredField("mTabStrip");
                        mTabStripField.setAccessible(true);

                        LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(mCategoryTab);

                        // 5dp, used as the margin on each side.
                        int tabMargin = DisplayUtil.dip2px(context, 5);

                        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                            View tabView = mTabStrip.getChildAt(i);

                            //拿到tabView的mTextView字段
                            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                            mTextViewField.setAccessible(true);

                            TextView mTextView = (TextView) mTextViewField.get(tabView);

                            // Padding is cleared so the tab is exactly as wide as its text.
                            tabView.setPadding(0, 0, 0, 0);

                            //因为我想要的效果是 字多宽 tab多宽，
                            int width = mTextView.getWidth();
                            // A zero width means the text view has not been laid out yet;
                            // measure(0, 0) uses unspecified specs and yields its natural width.
                            if (width == 0) {
                                mTextView.measure(0, 0);
                                width = mTextView.getMeasuredWidth();
                            }

                            //设置tab的宽度为tabView的宽度(可以自定义) + 左右边距
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            // A tab takes the text width plus tabMargin on each side. For example,
                            // 120px text with tabMargin = 10px occupies 140px.
                            params.width = width;
                            params.leftMargin = tabMargin;
                            params.rightMargin = tabMargin;
                            tabView.setLayoutParams(params);

                            tabView.invalidate();
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns early on a null result or payload. Otherwise it keeps the list for page titles,
     * rebuilds the pager pages and replaces the dots, one per banner.
     */
    public void updateHeader(NewsBannerResult data) {
        if (data == null || data.getData() == null) {
            return;
        }

        bannerList = data.getData();
        mBannerAdapter.setData(data.getData());
        // The dots of an earlier call go, so there is one dot per banner.
        bannerRg.removeAllViews();
        for (int i = 0; i < data.getData().size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_item_banner_rb, null);
            // Each dot is 10dp square with a 10dp margin on every side; at a density of 2 that is
            // 20px with 20px margins.
            int dpSize = DisplayUtil.dip2px(context, 10);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(dpSize, dpSize);
            layoutParams.setMargins(dpSize, dpSize, dpSize, dpSize);

            rb.setLayoutParams(layoutParams);
            bannerRg.addView(rb);

        }
        // Checks the first dot and shows the first title to match page 0.
        if (bannerRg.getChildCount() > 0) {
            ((RadioButton) bannerRg.getChildAt(0)).setChecked(true);
            bannerTitle.setText(bannerList.get(0).getTitle());
        }
    }

    public void updateNewsFocus(final NewsFocusResult data) {
        // Set before the empty check, so the update time changes even when there are no headlines.
        mFocusTime.setText(DateUtil.getHourMin(new Date()) + " 更新");
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            return;
        }

        // Shows a headline at once and advances the counter. currentIndex is not reset for new
        // data, so with a counter of 5 and 3 headlines the first one shown is index 2.
        mFocusNews.setText(data.getData().get(currentIndex++ % data.getData().size()).getNews_title());

        // Stored for the click handler, which maps currentIndex back to a headline.
        focusList = data.getData();

        // Re-posts itself every 4000 ms and advances one headline each time. It reads the data
        // captured here, not focusList. A later call replaces the loop. It is posted on the view,
        // so it pauses while the view is off the window and ends with it.
        mFocusNews.removeCallbacks(focusLoop);
        //循环
        focusLoop = new Runnable() {
            @Override
            public void run() {
                mFocusNews.setText(data.getData().get(currentIndex++ % data.getData().size()).getNews_title());
                mFocusNews.postDelayed(this, 4000);
            }
        };
        mFocusNews.postDelayed(focusLoop, 4000);
    }

    public void updateNewsList(NewsListResult data) {
        // Unlike the other update methods, data is used without a null check, so callers must pass
        // a non-null result.
        mNewsAdapter.setData(data.getData());
    }

    private void initTabView(View view) {
        mCategoryTab = view.findViewById(R.id.news_category_tab);

        mCategoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was set to the category in updateCategory.
                NewsCategoryResult.NewCategory category = (NewsCategoryResult.NewCategory) tab.getTag();

                if (listener != null) {
                    listener.onCategorySelected(category);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.news_list_rv);
        mNewsAdapter = new NewsListAdapter(context);
        mNewsAdapter.setResId(R.layout.view_item_news);

        // A grid with one span lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        // The header must exist at this point, which is why initHeaderView runs first.
        mNewsAdapter.setHeaderView(mHeaderView);
        recyclerView.setAdapter(mNewsAdapter);

        mNewsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<NewsListResult.NewsItem>() {
            @Override
            public void onItemClick(NewsListResult.NewsItem data) {
                if (listener != null) {
                    // Forwards the clicked item's id; opening the detail screen is left to the
                    // listener.
                    listener.entryNewsDetail(data.getNewsId());
                }
            }
        });
    }

    private void initHeaderView(){
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.view_news_header, null);
        banner = mHeaderView.findViewById(R.id.view_pager);

        bannerTitle = mHeaderView.findViewById(R.id.news_banner_title);
        //设置banner adapter
        mBannerAdapter = new NewsBannerAdapter(context);
        banner.setAdapter(mBannerAdapter);

        bannerRg = mHeaderView.findViewById(R.id.news_banner_rg);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // bannerList is null until updateHeader runs, and the pager has no pages before
                // then either.
                if (bannerList != null) {
                    String title = bannerList.get(position).getTitle();
                    bannerTitle.setText(title);
                }

                // Checks that a dot exists at this position before checking it.
                if (bannerRg != null && bannerRg.getChildCount() >= position + 1) {
                    ((RadioButton) bannerRg.getChildAt(position)).setChecked(true);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBannerAdapter.setBannerClickListener(new NewsBannerAdapter.IBannerClickListener() {
            @Override
            public void onClick(NewsBannerResult.NewsBanner item) {

            }
        });

        //最新新闻
        mFocusNews = mHeaderView.findViewById(R.id.focus_news_tv);
        // The factory supplies the two text views the switcher alternates between; it is set
        // before any setText call.
        mFocusNews.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(context);
                textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setTextColor(context.getResources().getColor(R.color.black));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                return textView;
            }
        });
        mFocusNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (focusList != null && focusList.size() != 0) {
                    if (null != listener) {
                        // Picks the headline on screen: after showing indices 0, 1 and 2 of 3
                        // headlines, currentIndex is 3 and (3 - 1) % 3 = 2.
                        listener.entryNewsDetail(focusList.get((currentIndex - 1) % focusList.size()).getNews_id());
                    }
                }
            }
        });
        mFocusTime = mHeaderView.findViewById(R.id.focus_news_time);
    }

    /**
     * Set by updateNewsFocus and read by the focus click handler; null until the first non-empty
     * focus result.
     */
    private List<NewsFocusResult.NewsFocus> focusList;

    public interface INewsViewListener {
        void onCategorySelected(NewsCategoryResult.NewCategory category);

        void entryNewsDetail(long newsId);
    }

    public void setListener(INewsViewListener listener) {
        this.listener = listener;
    }
}
