/*
 * Drives MainActivity under Robolectric on a 360x720dp screen, opening the news and party tabs and
 * checking what each loads: category tabs, a banner with radio-button dots, a rotating headline in
 * a TextSwitcher, and the list below it. The loaded helper taps a tab, finds the visible fragment
 * and waits until all four parts have data, so the assertions after it read filled views. Taps on
 * a row or on the headline are checked through the news id in the next started intent, and the
 * detail screen is then started from that same intent. The headline, rows and row helpers read
 * those views by id, and rows skips the list header.
 */
package com.obvanor.app.news;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.utils.DisplayUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news and party-building tabs of the main screen, and the news detail a row or the headline opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class NewsJobsTest extends JobTestBase {

    @Test
    public void newsTabShowsCategoriesBannerHeadlineAndListAndOpensDetail() {
        MainActivity main = start(MainActivity.class);
        View news = loaded(main, R.id.main_tab_message);
        assertEquals("北城e新闻", text(news, R.id.news_title));
        TabLayout tabs = news.findViewById(R.id.news_category_tab);
        assertEquals(Arrays.asList("要闻", "社区", "民生"), tabTexts(tabs));
        // The news tab uses fixed tabs, unlike the party tab's scrollable ones checked further
        // down.
        assertEquals(TabLayout.MODE_FIXED, tabs.getTabMode());
        // Three banner pages, with the first page's dot checked and the banner title showing page
        // 0's title.
        assertBanner(news, 3, 0, "北城区新增便民服务站");
        assertEquals("北城区召开社区治理工作会议", headline(news));
        // The update time is a clock time in HH:mm followed by 更新, so only its shape is checked,
        // not its value.
        assertTrue(text(news, R.id.focus_news_time).matches("\\d\\d:\\d\\d 更新"));
        // Two rows follow the header, and the first row's title matches the headline.
        assertEquals(Arrays.asList("北城区召开社区治理工作会议", "北城区新增三处便民服务站"), rows(news));
        // Adapter position 2 is the second news row, because position 0 is the header.
        assertEquals("2024-05-19 15:10", text(row(news, 2), R.id.news_time));

        // A row tap must start NewsDetailActivity with that row's news id, 2, as a long extra;
        // getNextStartedActivity removes the intent, so the headline tap that follows is read on
        // its own.
        row(news, 2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra(NewsDetailActivity.KEY_NEWS_ID, 0));
        // The headline tap opens the headline's news, id 1.
        news.findViewById(R.id.focus_news_tv).performClick();
        assertEquals(1L, shadowOf(main).getNextStartedActivity().getLongExtra(NewsDetailActivity.KEY_NEWS_ID, 0));

        // The detail screen is started from the captured intent itself, so it loads news 2.
        NewsDetailActivity screen = start(NewsDetailActivity.class, detail);
        RecyclerView blocks = screen.findViewById(R.id.news_detail_rv);
        // Three blocks: child 0 holds the title, source and time, and children 1 and 2 are content
        // blocks, the first with an image and the second with its image view GONE.
        waitUntil(() -> blocks.getChildCount() == 3);
        assertEquals("新闻详情", text(screen, R.id.mid_title));
        assertEquals("北城区新增三处便民服务站", text(screen, R.id.news_detail_title));
        assertEquals("北城融媒", text(screen, R.id.news_detail_source));
        assertEquals("2024-05-19 15:10", text(screen, R.id.news_detail_time));
        assertEquals("服务站提供证件办理、缴费等服务。", text(blocks.getChildAt(1), R.id.news_detail_content));
        assertEquals(View.VISIBLE, blocks.getChildAt(1).findViewById(R.id.news_detail_img).getVisibility());
        assertEquals("服务站工作日全天开放。", text(blocks.getChildAt(2), R.id.news_detail_content));
        assertEquals(View.GONE, blocks.getChildAt(2).findViewById(R.id.news_detail_img).getVisibility());
    }

    @Test
    public void anotherCategoryLoadsItsListBannerTitleFollowsPageHeadlineRotatesUntilClosed() {
        // Built through an ActivityController rather than start, so the test can pause, stop and
        // destroy the screen later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        View news = loaded(main, R.id.main_tab_message);
        TabLayout tabs = news.findViewById(R.id.news_category_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The tap above selected category 1, 社区, through the tab strip that is the TabLayout's
        // child 0; the list counts as refreshed once its first title appears.
        waitUntil(() -> rows(news).contains("顺馨社区举办邻里节"));
        assertEquals(Arrays.asList("顺馨社区举办邻里节", "和平社区完成老旧小区改造"), rows(news));

        ((ViewPager) news.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Setting the pager to page 2 must check the third dot and show that page's title.
        assertBanner(news, 3, 2, "夏季安全用电提示");

        // Advancing the main looper four seconds lets the headline rotate; it now shows news 2, so
        // a tap opens id 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("北城区新增三处便民服务站", headline(news));
        news.findViewById(R.id.focus_news_tv).performClick();
        assertEquals(2L, shadowOf(main).getNextStartedActivity().getLongExtra(NewsDetailActivity.KEY_NEWS_ID, 0));

        // closed, the screen's headline stops turning (at most the turn already due still comes)
        screen.pause().stop().destroy();
        // The value in last is read only after this first idle, which leaves room for one pending
        // turn; the second idle then shows that no further turn comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String last = headline(news);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(last, headline(news));
    }

    @Test
    public void partyTabShowsItsOwnDataInScrollableTabsSizedToTheirText() {
        MainActivity main = start(MainActivity.class);
        View party = loaded(main, R.id.main_tab_contract);
        assertEquals("北城e党建", text(party, R.id.news_title));
        TabLayout tabs = party.findViewById(R.id.news_category_tab);
        assertEquals(Arrays.asList("党建动态", "学习园地", "支部风采"), tabTexts(tabs));
        // Scrollable mode here, and each tab must be exactly as wide as its label text, with 5dp
        // margins on either side.
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        // Child 0 of the TabLayout is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) strip.getChildAt(i);
            TextView label = null;
            // The label is the tab view's TextView child; if there are several, the last one found
            // is used.
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) label = (TextView) tab.getChildAt(j);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // The expected width is the measured label width rounded up; for example, text
            // measuring 55.2 px needs a 56 px tab.
            assertEquals((int) Math.ceil(label.getPaint().measureText(label.getText().toString())), tab.getWidth());
            // dip2px turns 5dp into pixels for this screen's density, so the check holds at any
            // density.
            assertEquals(DisplayUtil.dip2px(main, 5), params.leftMargin);
            assertEquals(DisplayUtil.dip2px(main, 5), params.rightMargin);
        }
        // The party tab has its own data: two banner pages and its own headline and rows.
        assertBanner(party, 2, 0, "党建工作推进会召开");
        assertEquals("区委召开党建工作推进会", headline(party));
        assertEquals(Arrays.asList("区委召开党建工作推进会", "党员志愿服务队走进社区"), rows(party));
    }

    /** Shows the tab's fragment and waits until its categories, banner, headline and first list have come. */
    private static View loaded(MainActivity main, int tabId) {
        // An always-true waitUntil sits between the tap and the search for the visible fragment,
        // so whatever waitUntil runs before its first check happens before the lookup.
        main.findViewById(tabId).performClick();
        waitUntil(() -> true);
        View view = null;
        // Each fragment is checked and the last visible one wins; if none is visible, view stays
        // null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) view = fragment.getView();
        }
        // Copied into an effectively final local so the lambda below can capture it.
        View news = view;
        // All four conditions must hold at once: tabs present, dots present, a non-empty headline
        // and at least one row.
        waitUntil(() -> ((TabLayout) news.findViewById(R.id.news_category_tab)).getTabCount() > 0
                && ((RadioGroup) news.findViewById(R.id.news_banner_rg)).getChildCount() > 0
                && headline(news).length() > 0 && rows(news).size() > 0);
        return news;
    }

    private static List<String> tabTexts(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(tabs.getTabAt(i).getText().toString());
        }
        return texts;
    }

    private static void assertBanner(View news, int pages, int page, String title) {
        // The page count is checked on both the pager adapter and the dot group, so the dots must
        // match the pages one to one.
        assertEquals(pages, ((ViewPager) news.findViewById(R.id.view_pager)).getAdapter().getCount());
        RadioGroup dots = news.findViewById(R.id.news_banner_rg);
        assertEquals(pages, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(page)).isChecked());
        assertEquals(title, text(news, R.id.news_banner_title));
    }

    /**
     * The headline last written. Robolectric's ViewAnimator shadow keeps its own shown index, so TextSwitcher.setText
     * writes every headline into the same view, the one getNextView names (on a device it is the one shown next).
     */
    private static String headline(View news) {
        return ((TextView) ((TextSwitcher) news.findViewById(R.id.focus_news_tv)).getNextView()).getText().toString();
    }

    /** The list rows on screen (the header is position 0). */
    private static List<String> rows(View news) {
        // Starts at child 1 to skip the header; these are laid-out children, not adapter
        // positions, so rows off screen are not counted.
        RecyclerView list = news.findViewById(R.id.news_list_rv);
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.news_title));
        }
        return titles;
    }

    private static View row(View news, int position) {
        // Goes by adapter position, not by child index; a position with no bound holder gives
        // null, and the .itemView access then fails.
        return ((RecyclerView) news.findViewById(R.id.news_list_rv)).findViewHolderForAdapterPosition(position).itemView;
    }
}
