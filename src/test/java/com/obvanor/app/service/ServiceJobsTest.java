/*
 * Opens the service tab of MainActivity and follows its tiles into the screens they start,
 * checking the intent each tap produces before starting the screen from it. tile keeps tapping
 * until a tile starts something, shownRows waits until a list shows exactly n children, and open
 * asserts an intent's target class before starting it. ServiceFormJobsTest also imports shownRows
 * and open. The last test walks every second-level row of tiles 4 and 5 through a fixed table of
 * expected targets and extras.
 */
package com.obvanor.app.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.news.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab, its five tiles and the screens they open; then the routing by id. */
@Config(qualifiers = "h1600dp")
public class ServiceJobsTest extends JobTestBase {

    /** MainActivity with the service tab tapped; its fragment. */
    static Fragment serviceTab() {
        // Each call starts a new MainActivity, so every test gets a fresh tab.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_service).performClick();
        waitUntil(() -> true);
        // The fragment is picked by type, not by visibility; if none is a ServiceFragmentNew, the
        // test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFragmentNew) return f;
        }
        throw new AssertionError("no service fragment");
    }

    /** Taps tile n (1 to 5) until its data has come and it opens a screen; the intent started. */
    static Intent tile(Fragment tab, int n) {
        // Tile n maps to ids[n - 1], for example tile 5 to R.id.service_5.
        int[] ids = {R.id.service_1, R.id.service_2, R.id.service_3, R.id.service_4, R.id.service_5};
        Activity main = tab.getActivity();
        // The click is repeated at every check, and performClick returns true only when a click
        // listener ran; peek leaves the intent queued, so the get below returns it.
        waitUntil(() -> tab.getView().findViewById(ids[n - 1]).performClick()
                && shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The n rows a list shows once its data has come and it is laid out. */
    static List<View> shownRows(RecyclerView list, int n) {
        // The count must be exact, so a list that lays out more rows than n never satisfies the
        // wait; n must match both the data and what fits on screen.
        waitUntil(() -> list.getChildCount() == n);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static List<View> shownRows(Activity activity, int listId, int n) {
        return shownRows(activity.findViewById(listId), n);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Reports the expected class name when a tap opened a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void serviceTabShowsBannerWithDotsAndFiveTilesThatOpenTheirScreens() {
        Fragment tab = serviceTab();
        ViewPager banner = tab.getView().findViewById(R.id.view_pager);
        RadioGroup dots = tab.getView().findViewById(R.id.banner_rg);
        // Three banner pages are awaited, then three dots with the first one checked.
        waitUntil(() -> banner.getAdapter().getCount() == 3);
        assertEquals(3, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
        // Moving the pager to page 2 must move the check to dot 2.
        banner.setCurrentItem(2);
        assertTrue(((RadioButton) dots.getChildAt(2)).isChecked());

        // Tile 1 opens AllServiceActivity and has no title checked.
        assertEquals(AllServiceActivity.class.getName(), tile(tab, 1).getComponent().getClassName());
        String[] titles = {"社区服务", "智慧社区", "智慧城市", "城市服务"};
        // Tiles 2 and 3 open NewListActivity with KEY_TYPE n - 1 (tile 2 gives type 1); tiles 4
        // and 5 open SecondServiceActivity with KEY_SERVICE_ID n itself. Each title is titles[n -
        // 2].
        for (int n = 2; n <= 5; n++) {
            Intent next = tile(tab, n);
            assertEquals(titles[n - 2], next.getStringExtra("title"));
            if (n <= 3) {
                assertEquals(NewListActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(n - 1, next.getIntExtra(NewListActivity.KEY_TYPE, 0));
            } else {
                assertEquals(SecondServiceActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(n, next.getIntExtra(SecondServiceActivity.KEY_SERVICE_ID, 0));
            }
        }
    }

    @Test
    public void allServicesShowCategoryGridsThenArticlesThenArticleDetail() {
        AllServiceActivity all = open(AllServiceActivity.class, tile(serviceTab(), 1));
        assertEquals("政务大厅", text(all, R.id.mid_title));
        // Four category rows, each with its own grid; the last one, 政务服务, is the one opened below.
        List<View> categories = shownRows(all, R.id.service_all_rv, 4);
        String[] names = {"便民服务", "文化旅游", "社会保障", "政务服务"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], text(categories.get(i), R.id.service_category_name));
        RecyclerView grid = categories.get(3).findViewById(R.id.service_category_rv);
        // The grid has four columns but holds only two tiles from the data.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<View> tiles = shownRows(grid, 2);
        assertEquals("办事指南", text(tiles.get(0), R.id.name));
        assertEquals("就业登记", text(tiles.get(1), R.id.name));

        tiles.get(0).performClick();
        // Tapping 办事指南 opens the article list titled with that name.
        ServiceArticleActivity articles = open(ServiceArticleActivity.class, shadowOf(all).getNextStartedActivity());
        assertEquals("办事指南", text(articles, R.id.mid_title));
        List<View> list = shownRows(articles, R.id.recycler_view, 2);
        assertEquals("身份证办理", text(list.get(0), R.id.activity_name));
        assertEquals("区政务服务中心一楼", text(list.get(0), R.id.activity_address));
        assertEquals("工作日 09:00-17:00", text(list.get(0), R.id.activity_time));
        assertEquals("居住证申领", text(list.get(1), R.id.activity_name));

        list.get(1).performClick();
        Activity detail = open(ServiceArticleDetailActivity.class, shadowOf(articles).getNextStartedActivity());
        assertEquals("详情", text(detail, R.id.mid_title));
        // The detail shows two blocks, each with a title and content.
        List<View> blocks = shownRows(detail, R.id.recycler_view, 2);
        assertEquals("所需材料", text(blocks.get(0), R.id.introduce_title));
        assertEquals("身份证、租房合同或房产证。", text(blocks.get(0), R.id.introduce_content));
        assertEquals("办理时限", text(blocks.get(1), R.id.introduce_title));
    }

    @Test
    public void communityServiceAndSmartCommunityShowAdsOverTheirNewsThenDetail() {
        Fragment tab = serviceTab();
        String[][] news = {{"社区服务", "社区养老服务中心开放预约", "社区家政服务上线"},
                {"智慧社区", "智慧门禁覆盖全部小区", "社区停车实现线上缴费"}};
        NewListActivity list = null;
        List<View> rows = null;
        // Tiles 2 and 3 both open NewListActivity, where row 0 is the ad banner and rows 1 and 2
        // are news; the loop leaves tile 3's list and rows for the detail check after it.
        for (int n = 2; n <= 3; n++) {
            list = open(NewListActivity.class, tile(tab, n));
            assertEquals(news[n - 2][0], text(list, R.id.mid_title));
            rows = shownRows(list, R.id.recycler_view, 3);
            // Child 0 of the banner view is the ViewPager; its adapter can still be null, hence
            // the null check in the wait.
            ViewPager ads = (ViewPager) ((ViewGroup) rows.get(0).findViewById(R.id.banner)).getChildAt(0);
            waitUntil(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 2);
            assertEquals(news[n - 2][1], text(rows.get(1), R.id.news_title));
            assertEquals(news[n - 2][2], text(rows.get(2), R.id.news_title));
        }
        // Row 2 of tile 3's list, the news opened below.
        assertEquals("2024-05-16 17:30", text(rows.get(2), R.id.news_time));

        // The detail shows the tapped news with its own source, in three blocks.
        rows.get(2).performClick();
        Activity detail = open(NewsDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("新闻详情", text(detail, R.id.mid_title));
        assertEquals(3, shownRows(detail, R.id.news_detail_rv, 3).size());
        assertEquals("社区停车实现线上缴费", text(detail, R.id.news_detail_title));
        assertEquals("北城科技", text(detail, R.id.news_detail_source));
    }

    @Test
    public void secondLevelServicesListByTypeAndOpenTheArticleList() {
        SecondServiceActivity second = open(SecondServiceActivity.class, tile(serviceTab(), 5));
        assertEquals("城市服务", text(second, R.id.mid_title));
        // Type 5 lists four affairs; row 3, 就业登记, has id 8 and opens the article list with that id
        // and title.
        List<View> rows = shownRows(second, R.id.recycler_view, 4);
        String[] names = {"养老保险收费", "医疗保险收费", "办事指南", "就业登记"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], text(rows.get(i), R.id.name));
        assertEquals("就业失业登记办理", text(rows.get(3), R.id.des));

        rows.get(3).performClick();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(ServiceArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra(ServiceArticleActivity.KEY_AFFAIR_ID, 0));
        assertEquals("就业登记", next.getStringExtra(ServiceArticleActivity.KEY_AFFAIR_TITLE));

        // a type the server does not know: its refusal is shown
        start(SecondServiceActivity.class, new Intent(second, SecondServiceActivity.class)
                .putExtra(SecondServiceActivity.KEY_SERVICE_ID, 99));
        // The toast is awaited, because it follows the refused request rather than the screen
        // start.
        waitUntil(() -> "类型不存在".equals(toast()));
    }

    /** A second-level tap goes by the affair's id: 3, 6, 22/23 and 24 have their own screens, the rest the articles. */
    @Test
    public void secondLevelTapsRouteById() {
        Fragment tab = serviceTab();
        // Rows of type 4, then type 5, in list order. Each entry holds the affair id, the expected
        // screen and the extra that must carry the id, or null for the booking screen, which takes
        // none. For example, row 3 of type 4 is affair 9, going to ServiceArticleActivity with
        // affair_id 9.
        Object[][] routes = {
                {3, ServiceAppointmentActivity.class, null}, {24, CommunityNavigationActivity.class, "affair_id"},
                {6, SpotListActivity.class, "service_id"}, {9, ServiceArticleActivity.class, "affair_id"},
                {22, OldFeePayActivity.class, "article_id"}, {23, OldFeePayActivity.class, "article_id"},
                {5, ServiceArticleActivity.class, "affair_id"}, {8, ServiceArticleActivity.class, "affair_id"}};
        // r indexes routes across both screens, so the order in the table must match the order of
        // the rows.
        int r = 0;
        for (int n = 4; n <= 5; n++) {
            SecondServiceActivity second = start(SecondServiceActivity.class, tile(tab, n));
            for (View row : shownRows(second, R.id.recycler_view, 4)) {
                row.performClick();
                Intent next = shadowOf(second).getNextStartedActivity();
                assertEquals(((Class<?>) routes[r][1]).getName(), next.getComponent().getClassName());
                // getIntExtra's int is boxed for comparison with the table's Integer.
                if (routes[r][2] != null) assertEquals(routes[r][0], next.getIntExtra((String) routes[r][2], 0));
                r++;
            }
        }
        // All eight entries must have been used: four rows on each of the two screens.
        assertEquals(routes.length, r);
    }
}
