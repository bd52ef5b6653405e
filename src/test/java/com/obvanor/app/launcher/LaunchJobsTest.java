/*
 * Robolectric tests of start-up routing. launch() starts the welcome activity, lets real time
 * pass, and returns the intent it fired, so each test only checks which screen comes next and its
 * extras. The first-launch test calls launch() twice on shared config: the first run must record
 * the device model and the server's title image, and leave state that sends the second run to
 * login instead of the guide. The guide test moves the pager by hand and checks that the start
 * button appears only on the third and last page.
 */
package com.obvanor.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.config.ConfigManager;
import com.obvanor.app.login.LoginActivity;
import com.obvanor.app.main.MainActivity;
import com.obvanor.http_library.base.HttpConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen and the guide, with the launcher's three routes. */
public class LaunchJobsTest extends JobTestBase {

    /**
     * Sleeps on the real clock rather than idling the looper, then polls until the welcome
     * activity has started a screen; the welcome activity must also be finishing, so back never
     * returns to it.
     */
    private static Intent launch() throws InterruptedException {
        Activity welcome = start(WelcomeActivity.class);
        Thread.sleep(3100);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstLaunchStoresDeviceAndTitleImageThenGuideOnceThenLogin() throws Exception {
        AppConfig config = AppConfig.getInstance(BaseApplication.getAppContext());
        ConfigManager.getInstance().logout(BaseApplication.getAppContext());
        // Forces first-launch state and an empty title image, so a filled value afterwards can
        // only come from this launch.
        config.setFirst(true);
        config.setTitleImg("");

        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Build.MODEL, HttpConfig.getInstance(BaseApplication.getAppContext()).getDeviceModel());
        assertEquals(server.getBaseUrl() + "img/title.png", config.getTitleImg());

        // Second launch with the state the first one left: the guide is not shown again, and login
        // opens with KEY_ENTRY_MAIN set.
        next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.KEY_ENTRY_MAIN, false));
    }

    @Test
    public void loggedInLaunchGoesToMain() throws Exception {
        login("13800000001", "张三");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void guideShowsStartOnLastPageOnly() {
        ConfigManager.getInstance().logout(BaseApplication.getAppContext());
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View startButton = guide.findViewById(R.id.start_bt);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        // The always-true wait works as a settle step, giving the page change a chance to update
        // the button before it is checked.
        waitUntil(() -> true);
        assertFalse(startButton.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2, false);
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, startButton.getVisibility());

        startButton.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.KEY_ENTRY_MAIN, false));
    }
}
