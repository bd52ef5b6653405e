/*
 * Starts each service form screen directly from an intent built on the application context,
 * carrying the extras a second-level tap would add, then checks what the screen shows and what it
 * starts or toasts. The booking tests cover a loaded service spinner, an unreachable server and a
 * refusal from the server. The fee-pay test walks both fee ids through the step list into the
 * confirm-pay form, and confirmPayEnablingRules then drives that form field by field. One test
 * points the obvanor.server system property at another address and restores it in a finally block.
 */
package com.obvanor.app.service;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.ConfigManager;
import com.obvanor.http_library.result.service.ServiceAppointmentResult;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.obvanor.app.service.ServiceJobsTest.open;
import static com.obvanor.app.service.ServiceJobsTest.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking, spots, fee pay and navigation, each from its screen as the second-level tap opens it;
 * then the confirm-pay form's enabling rules.
 */
@Config(qualifiers = "h1600dp")
public class ServiceFormJobsTest extends JobTestBase {

    private static Intent screen(Class<? extends Activity> type) {
        // Built on the application context, so no running activity is needed to create it.
        return new Intent(BaseApplication.getAppContext(), type);
    }

    private static Spinner services(Activity booking) {
        Spinner spinner = booking.findViewById(R.id.select_service_spinner);
        // Waits until the spinner holds all 12 entries, the 全部服务 entry at 0 and the services after
        // it, so tests can pick by position.
        waitUntil(() -> spinner.getAdapter().getCount() == 12);
        return spinner;
    }

    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The wait follows setSelection and comes before any tap, so the choice is in place when
        // confirm reads it.
        waitUntil(() -> true);
    }

    @Test
    public void bookAnAppointmentNeedsAChosenServiceThenClosesWithTheServersMessage() {
        // Logs in with a known phone number so the server records the booking under it;
        // server.bookings reads it back at the end.
        login("13900000012", "预约人");
        Activity booking = start(ServiceAppointmentActivity.class, screen(ServiceAppointmentActivity.class));
        assertEquals("服务预约", text(booking, R.id.mid_title));
        Spinner spinner = services(booking);
        assertEquals("全部服务", ((ServiceAppointmentResult.ServiceItem) spinner.getAdapter().getItem(0)).getTitle());
        assertEquals("身份证办理", ((ServiceAppointmentResult.ServiceItem) spinner.getAdapter().getItem(1)).getTitle());
        assertEquals("和平社区服务站", ((ServiceAppointmentResult.ServiceItem) spinner.getAdapter().getItem(11)).getTitle());

        // With the 全部服务 entry still selected, confirm refuses with a toast; only booking 502 is
        // recorded at the end, so this tap made none.
        click(booking, R.id.confirm_appointment_btn);
        assertEquals("请选择您要预约的服务", toast());
        // Position 2 is 居住证申领, whose id 502 is the one the server records after confirm.
        choose(spinner, 2);
        assertEquals("居住证申领", ((TextView) spinner.getSelectedView()).getText().toString());
        click(booking, R.id.confirm_appointment_btn);
        // On success the screen finishes itself, and the toast names the chosen service.
        waitUntil(booking::isFinishing);
        assertEquals("预约成功：居住证申领，请按时前往办理", toast());
        assertEquals(Collections.singletonList(502L), server.bookings("13900000012"));
    }

    @Test
    public void bookingWithoutAServiceListStillAsksForAChoice() {
        // Points requests at an address where they cannot succeed, so no service list loads; the
        // finally block restores the test server for later tests.
        System.setProperty("obvanor.server", "http://127.0.0.1:1/");
        try {
            Activity booking = start(ServiceAppointmentActivity.class, screen(ServiceAppointmentActivity.class));
            // Even with no list, confirm still asks for a choice instead of failing on an empty
            // selection.
            click(booking, R.id.confirm_appointment_btn);
            assertEquals("请选择您要预约的服务", toast());
        } finally {
            System.setProperty("obvanor.server", server.getBaseUrl());
        }
    }

    @Test
    public void bookingRefusedByTheServerShowsItsMessageAndStays() {
        // Logging out first makes the server refuse the booking with 请先登录.
        ConfigManager.getInstance().logout(BaseApplication.getAppContext());
        Activity booking = start(ServiceAppointmentActivity.class, screen(ServiceAppointmentActivity.class));
        choose(services(booking), 1);
        click(booking, R.id.confirm_appointment_btn);
        // The refusal's message is toasted and the screen stays open, unlike the success path,
        // which finishes it.
        waitUntil(() -> "请先登录".equals(toast()));
        assertFalse(booking.isFinishing());
    }

    @Test
    public void spotsShowBannerWithDotsOverATwoColumnGrid() {
        // Extra service_id 6 is what a second-level tap on affair 6 puts in.
        Activity spots = start(SpotListActivity.class, screen(SpotListActivity.class).putExtra("service_id", 6));
        RecyclerView grid = spots.findViewById(R.id.spot_list_rv);
        // Three children: child 0 holds the banner and children 1 and 2 are spots.
        List<View> rows = shownRows(grid, 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("北城公园", text(rows.get(1), R.id.spot_name));
        assertEquals("北城区公园路1号，08:00-18:00", text(rows.get(1), R.id.spot_des));
        assertEquals("城市博物馆", text(rows.get(2), R.id.spot_name));
        ViewPager banner = rows.get(0).findViewById(R.id.view_pager);
        RadioGroup dots = rows.get(0).findViewById(R.id.banner_rg);
        // The banner's pages are awaited on their own before the dots are compared: three pages,
        // three dots, the first checked.
        waitUntil(() -> banner.getAdapter().getCount() == 3);
        assertEquals(3, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());

        click(spots, R.id.back);
        assertTrue(spots.isFinishing());
    }

    @Test
    public void feePayShowsTheStepsThenTheFormToastsTheEnteredData() {
        String[] titles = {"养老收费", "医疗保险收费"};
        Intent confirm = null;
        // Both fee affairs, 22 and 23, open the step screen titled by id, for example id 23 gives
        // titles[1], 医疗保险收费; the loop keeps the last confirm intent, type 23, for the form below.
        for (int id = 22; id <= 23; id++) {
            Activity steps = start(OldFeePayActivity.class,
                    screen(OldFeePayActivity.class).putExtra(OldFeePayActivity.KEY_AFFAIR_ID, id));
            assertEquals(titles[id - 22], text(steps, R.id.mid_title));
            // Three step rows; row 2 holds the confirm_pay button, which starts ConfirmPayActivity
            // with the affair id as KEY_TYPE.
            List<View> rows = shownRows(steps, R.id.recycler_view, 3);
            assertEquals("第一步：核对参保信息", text(rows.get(0), R.id.step_one_title));
            assertEquals("可选择微信或支付宝完成缴费", text(rows.get(1), R.id.step_one_method));
            rows.get(2).findViewById(R.id.confirm_pay).performClick();
            confirm = shadowOf(steps).getNextStartedActivity();
            assertEquals(id, confirm.getIntExtra(ConfirmPayActivity.KEY_TYPE, 0));
        }

        // open also checks that the intent targets ConfirmPayActivity before starting it.
        Activity pay = open(ConfirmPayActivity.class, confirm);
        assertEquals("确认支付", text(pay, R.id.mid_title));
        type(pay, R.id.pay_name_et, "李四");
        type(pay, R.id.pay_identity_et, "110101199001011234");
        type(pay, R.id.pay_mobile_et, "13900000014");
        // An 11-digit mobile number turns send-code on.
        assertTrue(enabled(pay, R.id.send_sms_code_btn));
        // Choosing the wechat_pay_layout method with the code still empty leaves confirm off; once
        // the code is typed, the tap toasts the form's data with payMethod WECHAT_PAY.
        click(pay, R.id.wechat_pay_layout);
        assertFalse(enabled(pay, R.id.confirm_pay));
        type(pay, R.id.pay_code_et, "123456");
        click(pay, R.id.confirm_pay);
        assertEquals("PayData{name='李四', identity='110101199001011234', mobile='13900000014', code='123456', "
                + "payMethod=WECHAT_PAY}", toast());
    }

    @Test
    public void navigationListsCommunitiesAndOpensTheMapAppOnlyWhereInstalled() {
        // KEY_AFFAIR_ID 24 is the navigation affair, whose rows are communities with a name and an
        // address.
        Activity navigation = start(CommunityNavigationActivity.class,
                screen(CommunityNavigationActivity.class).putExtra(CommunityNavigationActivity.KEY_AFFAIR_ID, 24));
        assertEquals("社区导航", text(navigation, R.id.mid_title));
        List<View> rows = shownRows(navigation, R.id.community_navigation_recycler, 2);
        assertEquals("顺馨社区服务站", text(rows.get(0), R.id.community_name));
        assertEquals("北城区和平街16号", text(rows.get(1), R.id.community_address));

        // With no map app package installed, a tap only toasts and starts nothing.
        rows.get(0).performClick();
        assertEquals("您尚未安装高德地图", toast());
        assertNull(shadowOf(navigation).getNextStartedActivity());

        // Installs a stub package under the map app's name so the package manager reports it
        // present; it is removed at the end of the test.
        ShadowPackageManager packages = shadowOf(BaseApplication.getAppContext().getPackageManager());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        packages.installPackage(map);
        rows.get(1).performClick();
        Intent next = shadowOf(navigation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("com.autonavi.minimap", next.getPackage());
        // The keyword is the tapped row's community name, URI-encoded, here from row 1.
        assertEquals("androidamap://keywordNavi?sourceApplication=softname&keyword="
                + Uri.encode("和平社区服务站") + "&style=2", next.getDataString());
        packages.removePackage("com.autonavi.minimap");
    }

    /** Send-code wants exactly 11 digits and goes off once tapped; confirm wants all four texts and a pay method. */
    @Test
    public void confirmPayEnablingRules() {
        // Starts with type 23 and every field empty, so send-code is off.
        Activity pay = start(ConfirmPayActivity.class, screen(ConfirmPayActivity.class).putExtra("type", 23));
        assertFalse(enabled(pay, R.id.send_sms_code_btn));
        // Ten digits keep send-code off; eleven turn it on.
        type(pay, R.id.pay_mobile_et, "1390000001");
        assertFalse(enabled(pay, R.id.send_sms_code_btn));
        type(pay, R.id.pay_mobile_et, "13900000015");
        assertTrue(enabled(pay, R.id.send_sms_code_btn));
        // After one tap the button stays off, even though the number is still valid.
        click(pay, R.id.send_sms_code_btn);
        assertEquals("发送验证码 ： 13900000015", toast());
        assertFalse(enabled(pay, R.id.send_sms_code_btn));

        // The three remaining texts are filled one at a time; confirm is off before each, since
        // one is still empty.
        for (int id : Arrays.asList(R.id.pay_name_et, R.id.pay_identity_et, R.id.pay_code_et)) {
            assertFalse(enabled(pay, R.id.confirm_pay));
            type(pay, id, "x");
        }
        assertFalse("no pay method yet", enabled(pay, R.id.confirm_pay));
        // A pay method is the last missing piece: with all four texts and alipay_layout chosen,
        // confirm turns on.
        click(pay, R.id.alipay_layout);
        assertTrue(enabled(pay, R.id.confirm_pay));
        // Each field in turn is blanked with spaces, which must count as empty, then refilled;
        // confirm follows each change.
        for (int id : Arrays.asList(R.id.pay_name_et, R.id.pay_identity_et, R.id.pay_mobile_et, R.id.pay_code_et)) {
            type(pay, id, "  ");
            assertFalse("blank field", enabled(pay, R.id.confirm_pay));
            type(pay, id, "13900000015");
            assertTrue(enabled(pay, R.id.confirm_pay));
        }
        // Switching to wechat_pay_layout clears the alipay check, so one method stays chosen and
        // the confirmed data says WECHAT_PAY.
        click(pay, R.id.wechat_pay_layout);
        assertFalse(((RadioButton) pay.findViewById(R.id.alipay_check)).isChecked());
        click(pay, R.id.confirm_pay);
        assertTrue(toast().endsWith("payMethod=WECHAT_PAY}"));
    }
}
