/*
 * Robolectric tests of the member tab and the screens its rows open. memberTab() opens
 * MainActivity on the member tab and waits for its header view. open() taps a row there and
 * returns the activity started from it, so each test starts from a fresh main screen. Profile data
 * is set up through the app's own request classes and the test server before the screen opens,
 * then checked in the header, in UserConfig and on the server.
 */
package com.obvanor.app.member;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.UnderDevelopActivity;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.ConfigManager;
import com.obvanor.app.config.UserConfig;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.member.bean.ActiveType;
import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.app.net.member.SavePersonalInfoRequest;
import com.obvanor.app.net.member.UploadAvatarRequest;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member tab's header and the screens its rows open. */
public class MemberJobsTest extends JobTestBase {

    /** MainActivity with the member tab tapped. */
    private static MainActivity memberTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_member).performClick();
        // The header view exists only once the member fragment has been attached, so this wait
        // stands for the tab switch completing.
        waitUntil(() -> main.findViewById(R.id.user_name) != null);
        return main;
    }

    /** Taps a member row and starts the screen it opens. */
    private static Activity open(int id) throws Exception {
        MainActivity main = memberTab();
        click(main, id);
        return follow(main);
    }

    @Test
    public void headerShowsTheServersProfile() throws Exception {
        String mobile = "13900000501";
        login(mobile, "李四");
        // The profile is saved through the request class before the tab opens, so the header must
        // show the server's copy.
        UserDetailData profile = new UserDetailData();
        profile.setName("李四");
        profile.setSignature("邻里互助");
        profile.setGender(2);
        profile.setBirthday("1990-05-06");
        await(new SavePersonalInfoRequest(BaseApplication.getAppContext()), r -> r.savePersonalInfo(profile));
        // The server's own picture is written to a temp file and uploaded, giving the account a
        // stored avatar URL.
        File png = File.createTempFile("avatar", ".png");
        png.deleteOnExit();
        try (InputStream in = new URL(server.getBaseUrl() + "img/face.png").openStream()) {
            Files.write(png.toPath(), in.readAllBytes());
        }
        await(new UploadAvatarRequest(BaseApplication.getAppContext()), r -> r.uploadAvatar(png.getPath()));

        MainActivity main = memberTab();
        waitUntil(() -> text(main, R.id.user_name).equals("李四"));
        // Age is the current year minus the birth year, ignoring month and day, so a birthday
        // later in the year still counts the full difference.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1990) + "岁", text(main, R.id.user_age));
        assertEquals("邻里互助", text(main, R.id.user_signature));
        ImageView gender = main.findViewById(R.id.user_gender);
        // Gender 2 shows the female icon.
        assertEquals(R.drawable.icon_female, shadowOf(gender.getDrawable()).getCreatedFromResId());
        String avatar = server.profile(mobile).get("avatar").getAsString();
        // The avatar URL from the server's reply is kept in UserConfig.
        assertEquals(avatar, UserConfig.getInstance(main).getAvatar());
        ImageView icon = main.findViewById(R.id.user_icon);
        waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable   // the uploaded 120x80 picture, not the square default
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getHeight() < ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void contactsEntriesOpenUnderConstructionAndBackCloses() throws Exception {
        login("13900000502", "赵六");
        Activity contacts = open(R.id.contract);
        assertEquals(ContractActivity.class, contacts.getClass());
        // Each of these seven entries starts UnderDevelopActivity.
        for (int id : new int[]{R.id.add_new_friend, R.id.government_contract_layout, R.id.recent_contract,
                R.id.friend, R.id.message, R.id.group, R.id.phone_contract}) {
            click(contacts, id);
            assertEquals(UnderDevelopActivity.class.getName(), nextStarted(contacts));
        }
        // Starting the last entry's intent confirms that it opens the under-construction page.
        click(contacts, R.id.phone_contract);
        assertEquals("建设中", text(follow(contacts), R.id.mid_title));
        click(contacts, R.id.back);
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void choosingAPartyBranchLinksIt() throws Exception {
        String mobile = "13900000503";
        login(mobile, "孙七");
        Activity choose = open(R.id.select_party);
        assertEquals(ChoosePartyActivity.class, choose.getClass());
        assertEquals("选择党支部", text(choose, R.id.mid_title));
        RecyclerView grid = choose.findViewById(R.id.recycler_view);
        // The name texts of the four rows, joined with | in order.
        assertEquals("顺馨社区党支部|和平社区党支部|北城街道党工委|南湖街道党工委", rows(grid, 4, R.id.name));
        // Tapping the third row links branch 3 on the server and keeps the chooser open.
        row(grid, 2).performClick();
        waitUntil(() -> "关联党支部成功！".equals(toast()));
        assertEquals(Integer.valueOf(3), server.party(mobile));
        assertFalse(choose.isFinishing());
    }

    @Test
    public void myActivitiesTabsSwitchTheirFragments() throws Exception {
        login("13900000504", "周八");
        FragmentActivity active = (FragmentActivity) open(R.id.user_activity);
        assertEquals("活动", text(active, R.id.mid_title));
        TabLayout tabs = active.findViewById(R.id.tab_layout_active);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我参加的", tabs.getTabAt(0).getText().toString());
        assertEquals("我发起的", tabs.getTabAt(1).getText().toString());
        // The first tab, joined activities, is selected on open; each tab switch puts a fragment
        // of the matching type in container_layout.
        assertEquals(ActiveType.ACTIVE_JOIN, shown(active));
        tabs.getTabAt(1).select();
        assertEquals(ActiveType.ACTIVE_LAUNCH, shown(active));
        tabs.getTabAt(0).select();
        assertEquals(ActiveType.ACTIVE_JOIN, shown(active));
    }

    private static ActiveType shown(FragmentActivity activity) {
        // An always-true wait lets the fragment transaction run before the container is read.
        waitUntil(() -> true);
        return ((UserActiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_layout))
                .getActiveType();
    }

    @Test
    public void aboutUsListsTheServersEntries() throws Exception {
        login("13900000505", "吴九");
        Activity settings = open(R.id.user_setting);
        click(settings, R.id.about_tv);
        Activity about = follow(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertEquals("关于我们", text(about, R.id.mid_title));
        RecyclerView list = about.findViewById(R.id.recycler_view);
        assertEquals("关于我们|联系我们|版本信息", rows(list, 3, R.id.introduce_title));
        // The third row's content carries the version text.
        assertEquals("当前版本 1.0。", rows(list, 3, R.id.introduce_content).split("\\|")[2]);
    }

    @Test
    public void focusPartyAndPaymentsAreUnderConstruction() throws Exception {
        login("13900000506", "郑十");
        for (int id : new int[]{R.id.focus_party, R.id.user_payment}) {
            // Each loop pass opens its own fresh main screen.
            Activity page = open(id);
            assertEquals(UnderDevelopActivity.class, page.getClass());
            assertEquals("建设中", text(page, R.id.mid_title));
        }
    }

    /** Logged out, the server refuses the profile: the member tab shows its message and no header. */
    @Test
    public void loggedOutMemberTabShowsTheRefusal() {
        login("13900000507", "冯十一");
        // Logout clears local login state only, so the account exists but the profile request is
        // refused.
        ConfigManager.getInstance().logout(BaseApplication.getAppContext());
        MainActivity main = memberTab();
        waitUntil(() -> "请先登录".equals(toast()));
        // The name stays empty when the profile is refused.
        assertEquals("", text(main, R.id.user_name));
    }
}
