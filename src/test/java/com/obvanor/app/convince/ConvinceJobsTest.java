/*
 * Drives MainActivity's convenience tab under Robolectric against the server JobTestBase starts,
 * checking the texts its community, find and activity sections show and the screens their rows
 * open. Each test begins in openTab. Lists are read through rows(), which binds fresh holders from
 * the adapter, while clicks go through row(), which waits for a laid-out row; follow() then starts
 * the activity the click asked for.
 */
package com.obvanor.app.convince;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.UnderDevelopActivity;
import com.obvanor.app.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The convenience tab's 社区, 发现 and 活动 sections, from MainActivity's tab. */
public class ConvinceJobsTest extends JobTestBase {

    private MainActivity main;

    @Before
    public void openTab() {
        // Passing a name makes login also send the card request after SMS verification.
        login("13900000401", "王五");
        main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_convince).performClick();
        waitUntil(() -> main.findViewById(R.id.convince_community_rv) != null);
    }

    private void showSection(int id) {
        main.findViewById(id).performClick();
        // An always-true condition makes waitUntil idle the main looper once, running what the
        // click posted before visibility is read.
        waitUntil(() -> true);
    }

    @Test
    public void communityFunctionsOpenArticlesThenDetail() throws Exception {
        RecyclerView grid = main.findViewById(R.id.community_function_rv);
        assertEquals("社区食堂|家政服务|维修服务|社区医疗", rows(grid, 4, R.id.name));
        // row() waits for this row to be laid out on screen, unlike the holders rows() builds,
        // which are never attached.
        row(grid, 0).performClick();

        // follow() starts the activity MainActivity asked for last, with the intent it built, so
        // the title shows the clicked function.
        Activity articles = follow(main);
        assertEquals("社区食堂", text(articles, R.id.mid_title));
        RecyclerView list = articles.findViewById(R.id.recycler_view);
        assertEquals("顺馨长者食堂|和平社区食堂", rows(list, 2, R.id.activity_name));
        assertEquals("顺馨路12号|和平街5号", rows(list, 2, R.id.activity_address));
        assertEquals("每日 06:30-19:00|每日 07:00-19:30", rows(list, 2, R.id.activity_time));
        row(list, 1).performClick();

        Activity detail = follow(articles);
        assertEquals(ConvinceArticleDetailActivity.class, detail.getClass());
        assertEquals("详情", text(detail, R.id.mid_title));
        RecyclerView blocks = detail.findViewById(R.id.recycler_view);
        // The first block's title is the second article's name, showing the detail was loaded for
        // the clicked row.
        assertEquals("和平社区食堂|订餐方式", rows(blocks, 2, R.id.introduce_title));
        assertEquals("早中晚三餐供应。|可提前一天到窗口订餐。", rows(blocks, 2, R.id.introduce_content));
    }

    @Test
    public void findSectionsOpenTheFunctionsArticles() throws Exception {
        showSection(R.id.convince_found);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_convince_found_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_convince_community_layout).getVisibility());
        RecyclerView sections = main.findViewById(R.id.found_rv);
        waitUntil(() -> sections.getAdapter().getItemCount() == 3);   // the local header image and two sections
        View life = row(sections, 2);
        assertEquals("生活查询", ((TextView) life.findViewById(R.id.find_title)).getText().toString());
        // Each section row holds its own nested grid, so the names are read from this row's
        // find_rv, not from main.
        RecyclerView functions = life.findViewById(R.id.find_rv);
        assertEquals("水电缴费|天气查询", rows(functions, 2, R.id.name));
        row(functions, 0).performClick();

        Activity articles = follow(main);
        assertEquals(ConvinceArticleActivity.class, articles.getClass());
        assertEquals("水电缴费", text(articles, R.id.mid_title));
        assertEquals("便民查询终端|生活缴费窗口",
                rows(articles.findViewById(R.id.recycler_view), 2, R.id.activity_name));
    }

    @Test
    public void activityCategoriesFirstCheckedListThenUnderConstruction() throws Exception {
        showSection(R.id.convince_activity);
        RadioGroup categories = main.findViewById(R.id.active_category_rg);
        // Buttons appear only once the category reply arrives, so the count is polled rather than
        // read at once.
        waitUntil(() -> categories.getChildCount() == 3);
        RadioButton first = (RadioButton) categories.getChildAt(0);
        assertEquals("文体活动", first.getText().toString());
        assertEquals("亲子活动", ((RadioButton) categories.getChildAt(2)).getText().toString());
        // The first category is checked without a click, and the list already holds its
        // activities.
        assertTrue(first.isChecked());
        RecyclerView list = main.findViewById(R.id.activity_recycler);
        assertEquals("社区广场舞比赛|邻里乒乓球赛", rows(list, 2, R.id.activity_name));
        assertEquals("2024-06-01 09:00至2024-06-01 12:00|2024-06-08 14:00至2024-06-08 17:00",
                rows(list, 2, R.id.activity_time));
        assertEquals("北城文化广场|顺馨社区活动室", rows(list, 2, R.id.activity_address));
        row(list, 1).performClick();

        Activity page = follow(main);
        assertEquals(UnderDevelopActivity.class, page.getClass());
        assertEquals("活动详情", text(page, R.id.mid_title));
    }

    /** The sections show one at a time; another category lists its own activities; articles take the server's layout. */
    @Test
    public void sectionsCategoriesAndArticleLayouts() throws Exception {
        showSection(R.id.convince_activity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_convince_activity_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_convince_community_layout).getVisibility());
        RadioGroup categories = main.findViewById(R.id.active_category_rg);
        waitUntil(() -> categories.getChildCount() == 3);
        RecyclerView list = main.findViewById(R.id.activity_recycler);
        // Reading the first category's rows makes sure its reply has landed before another
        // category is asked for.
        rows(list, 2, R.id.activity_name);
        categories.getChildAt(1).performClick();
        // The condition reruns rows() because the row count stays 2 while the texts change to the
        // second category's.
        waitUntil(() -> rows(list, 2, R.id.activity_name).equals("河道清洁志愿行|关爱独居老人"));

        showSection(R.id.convince_community);
        assertEquals(View.GONE, main.findViewById(R.id.view_convince_activity_layout).getVisibility());
        RecyclerView grid = main.findViewById(R.id.community_function_rv);
        rows(grid, 4, R.id.name);
        row(grid, 1).performClick();   // 家政服务: its articles come in the government-hall layout (2)
        Activity articles = follow(main);
        RecyclerView rowsList = articles.findViewById(R.id.recycler_view);
        // The same recycler_view is read with introduce_title, not activity_name as for 社区食堂,
        // because this function's rows use the other layout.
        assertEquals("日常保洁|月嫂育儿嫂", rows(rowsList, 2, R.id.introduce_title));
        assertEquals("上门服务，预约后两小时内到达|持证上岗，按月服务", rows(rowsList, 2, R.id.introduce_content));
    }
}
