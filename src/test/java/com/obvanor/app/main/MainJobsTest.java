/*
 * Robolectric tests of the main screen with native graphics at a fixed 360x720 dp size. The header
 * tests store a title image URL in AppConfig, open MainActivity and poll until the header bitmap
 * matches the expected picture by colour. The tab test taps each bottom tab and uses shown() to
 * check that exactly one fragment is visible and that it has the right class and, for news tabs,
 * the right title. The back test checks that two presses exit only when they come close together.
 */
package com.obvanor.app.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.convince.ConvinceFragment;
import com.obvanor.app.member.MemberFragment;
import com.obvanor.app.news.NewsFragment;
import com.obvanor.app.service.ServiceFragmentNew;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen's header image, its five tabs and the double back press; a picture in target/main.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class MainJobsTest extends JobTestBase {

    @Test
    public void headerShowsServerTitleImageAndFiveTabsSwitchFragments() throws Exception {
        login("13800005001", "李四");
        // Downloads the same image the app will load, giving a reference bitmap to compare the
        // header against.
        String url = server.getBaseUrl() + "img/title.png";
        AppConfig.getInstance(BaseApplication.getAppContext()).setTitleImg(url);
        Bitmap served;
        try (InputStream in = new URL(url).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> sameColour(header(main), served));

        RecyclerView news = shown(main, NewsFragment.class, "北城e新闻").getView().findViewById(R.id.news_list_rv);
        // The news list must have three items from the server, and all three laid out, before the
        // screenshot is taken.
        waitUntil(() -> news.getAdapter().getItemCount() == 3 && news.getChildCount() == 3);
        screenshot(main, "target/main.png");

        tab(main, R.id.main_tab_service);
        shown(main, ServiceFragmentNew.class, null);
        tab(main, R.id.main_tab_convince);
        shown(main, ConvinceFragment.class, null);
        tab(main, R.id.main_tab_member);
        TextView name = shown(main, MemberFragment.class, null).getView().findViewById(R.id.user_name);
        waitUntil(() -> "李四".equals(name.getText().toString()));
        // Two tabs share NewsFragment; only the title tells them apart, which is why shown() also
        // checks it.
        tab(main, R.id.main_tab_contract);
        shown(main, NewsFragment.class, "北城e党建");
        tab(main, R.id.main_tab_message);
        shown(main, NewsFragment.class, "北城e新闻");
    }

    @Test
    public void headerFallsBackToBundledTitleImageWhenServerImageFails() {
        // A URL that yields no image, so loading fails.
        AppConfig.getInstance(BaseApplication.getAppContext()).setTitleImg(server.getBaseUrl() + "img/none");
        MainActivity main = start(MainActivity.class);
        Bitmap bundled = BitmapFactory.decodeResource(main.getResources(), R.drawable.title_image);
        Bitmap placeholder = BitmapFactory.decodeResource(main.getResources(), R.drawable.default_pic);
        // Guards the check below: if the placeholder matched the bundled image, a header stuck on
        // the placeholder would pass.
        assertFalse(sameColour(placeholder, bundled));
        waitUntil(() -> sameColour(header(main), bundled));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.main_tab_service);
        waitUntil(() -> true);
        main.onBackPressed();
        assertEquals("再按一次退出社区直通车", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        MainActivity again = start(MainActivity.class);
        again.onBackPressed();
        // After a gap of 2.5 seconds on the real clock, the second press does not finish the
        // screen.
        Thread.sleep(2500);
        again.onBackPressed();
        assertFalse(again.isFinishing());
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
    }

    /** The one fragment on screen: of the given class and, for the news tabs, with the given title. */
    private static Fragment shown(MainActivity main, Class<?> type, String title) {
        waitUntil(() -> true);
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails here, so the result is the only one on screen.
                assertNull(shown);
                shown = fragment;
            }
        }
        assertEquals(type, shown.getClass());
        if (title != null) {
            assertEquals(title, ((TextView) shown.getView().findViewById(R.id.news_title)).getText().toString());
        }
        return shown;
    }

    private static Bitmap header(MainActivity main) {
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.main_header_image)).getDrawable()).getBitmap();
    }

    /** Both pictures are one solid colour; the header's is stored in 16 bits. */
    private static boolean sameColour(Bitmap a, Bitmap b) {
        // Compares only the centre pixel, allowing each channel to differ by up to 8. Cutting
        // 8-bit red or blue to 5 bits loses up to 7 levels: 255 kept as 31 may come back as 248, a
        // gap of 7, which stays under the limit of 9.
        int pixelA = a.getPixel(a.getWidth() / 2, a.getHeight() / 2);
        int pixelB = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(pixelA) - Color.red(pixelB)) < 9 && Math.abs(Color.green(pixelA) - Color.green(pixelB)) < 9
                && Math.abs(Color.blue(pixelA) - Color.blue(pixelB)) < 9;
    }
}
