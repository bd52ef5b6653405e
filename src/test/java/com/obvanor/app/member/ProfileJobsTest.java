/*
 * Robolectric tests of the profile edit screen. Form rows are included layouts that share child
 * ids, so field(), typeInRow() and shown() look up tv_content or tv_info inside a given row, and
 * tap() clicks a picker row and then idles the main looper so its dialog appears. pick() then
 * answers cascading list dialogs one after another, each click opening the next level. The edit
 * test fills every picker and text row, saves from the toolbar menu and compares the refilled form
 * with the server profile; the avatar test feeds gallery results back through the activity-result
 * path.
 */
package com.obvanor.app.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.ConfigManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the profile with its pickers and save it; change the avatar from the gallery. */
public class ProfileJobsTest extends JobTestBase {

    private static void idle() {
        // Runs every task queued on the main looper, so dialogs and UI updates from a click are
        // present before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The typed text of an editable form row. */
    private static String field(Activity activity, int row) {
        return ((EditText) activity.findViewById(row).findViewById(R.id.tv_content)).getText().toString();
    }

    private static void typeInRow(Activity activity, int row, String text) {
        ((EditText) activity.findViewById(row).findViewById(R.id.tv_content)).setText(text);
    }

    /** The shown text of a picker row. */
    private static String shown(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_info)).getText().toString();
    }

    private static void tap(Activity activity, int row) {
        // performClick returns true only when a click listener ran, so a row with no picker fails
        // here.
        assertTrue(activity.findViewById(row).findViewById(R.id.tv_info).performClick());
        idle();
    }

    /** Picks the given items of the list dialogs that open one after another. */
    private static void pick(int... items) {
        for (int item : items) {
            // Always answers the newest dialog, which after each click is the next level the
            // previous choice opened.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            idle();
        }
    }

    @Test
    public void editWithPickersAndSaveRefreshesFormAndServerProfile() {
        String mobile = "13900020001";
        login(mobile, "李四");
        UserInfoEditActivity activity = start(UserInfoEditActivity.class);
        waitUntil(() -> "李四".equals(field(activity, R.id.nick_name)));
        assertEquals(mobile, field(activity, R.id.mobile));
        assertEquals("签名", field(activity, R.id.signature));
        assertEquals("男", shown(activity, R.id.gender));
        // The stored political status shows as the party radio button being checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.party)).isChecked());

        // the address picker opens once address/list.json has answered
        waitUntil(() -> {
            tap(activity, R.id.address_live);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Three levels, province, city and district: the form shows them joined, and the server
        // gets the district id 120102.
        pick(1, 0, 1);
        // a city without counties: the city is the hometown picked
        tap(activity, R.id.hometown);
        // Only two choices here, so the hometown id sent is the city's, 1203.
        pick(1, 2);
        tap(activity, R.id.gender);
        pick(1);
        tap(activity, R.id.blood_type);
        // List index 2 shows AB and is saved as bloodType 3.
        pick(2);
        tap(activity, R.id.age);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, so MARCH is 2, yet the saved birthday reads 1990-03-07.
        date.updateDate(1990, Calendar.MARCH, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Age counts whole years from the birth year only.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        assertEquals("东海省海州市港口区", shown(activity, R.id.address_live));
        assertEquals("东海省海岛市", shown(activity, R.id.hometown));
        assertEquals("女", shown(activity, R.id.gender));
        assertEquals("AB", shown(activity, R.id.blood_type));
        assertEquals(age + "岁", shown(activity, R.id.age));
        typeInRow(activity, R.id.nick_name, "王五");
        typeInRow(activity, R.id.email, "wangwu@example.com");
        typeInRow(activity, R.id.school, "北城大学");
        typeInRow(activity, R.id.major, "数学");
        typeInRow(activity, R.id.profession, "教师");
        typeInRow(activity, R.id.introduce, "热心社区事务");
        RadioButton people = activity.findViewById(R.id.people);
        people.performClick();
        assertTrue(people.isChecked());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.save_user_info));
        // Saving is a toolbar menu action, triggered by item id.
        toolbar.getMenu().performIdentifierAction(R.id.save_user_info, 0);
        waitUntil(() -> "个人信息保存成功!".equals(toast()));
        // refilled from the reply: the blood type is now shown with the form's own label
        assertEquals("AB型", shown(activity, R.id.blood_type));
        assertEquals("王五", field(activity, R.id.nick_name));

        JsonObject saved = server.profile(mobile);
        assertEquals("王五", saved.get("name").getAsString());
        // The second gender option is sent as sex 2.
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals(3, saved.get("bloodType").getAsInt());
        assertEquals("1990-03-07", saved.get("birthday").getAsString());
        assertEquals(age, saved.get("age").getAsInt());
        assertEquals(120102, saved.get("address_id").getAsInt());
        assertEquals("东海省海州市港口区", saved.get("addressName").getAsString());
        assertEquals(1203, saved.get("hometown_id").getAsInt());
        assertEquals("东海省海岛市", saved.get("hometownName").getAsString());
        // The people radio is sent as political_visage 2.
        assertEquals(2, saved.get("political_visage").getAsInt());
        // Fields not edited keep the values the form was loaded with.
        assertEquals("签名", saved.get("signature").getAsString());
        assertEquals(mobile, saved.get("phone").getAsString());
        assertEquals("wangwu@example.com", saved.get("email").getAsString());
        assertEquals("北城大学|数学|教师|热心社区事务", saved.get("school").getAsString() + "|"
                + saved.get("major").getAsString() + "|" + saved.get("job").getAsString() + "|"
                + saved.get("introduce").getAsString());
    }

    @Test
    public void loggedOutProfileShowsServersMessage() {
        // With no login the profile request is refused, so the toast is the server's message and
        // the form stays empty.
        ConfigManager.getInstance().logout(BaseApplication.getAppContext());
        UserInfoEditActivity activity = start(UserInfoEditActivity.class);
        waitUntil(() -> "请先登录".equals(toast()));
        assertEquals("", field(activity, R.id.nick_name));
    }

    /** Opens the avatar chooser, taps 从相册 and returns the gallery intent it started. */
    private static Intent chooseFromGallery(UserInfoEditActivity activity) {
        assertTrue(activity.findViewById(R.id.setting_avatar_layout).performClick());
        idle();
        // The chooser is found by its fragment tag, which the tests also use to check whether it
        // is still open.
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("chooseAvatar");
        assertTrue(chooser.getDialog().findViewById(R.id.from_gallery).performClick());
        // The gallery is opened for a result, which the tests deliver back with receiveResult.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        return gallery;
    }

    @Test
    public void avatarFromGalleryIsCompressedAndUploaded() throws Exception {
        String mobile = "13900020002";
        login(mobile, "赵六");
        UserInfoEditActivity activity = start(UserInfoEditActivity.class);
        waitUntil(() -> "赵六".equals(field(activity, R.id.nick_name)));
        File png = new File(activity.getFilesDir(), "picked.png");
        // A 64x48 PNG written to the app's files dir, to be returned as the picked image.
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png));

        // a cancelled pick closes the chooser and uploads nothing
        shadowOf(activity).receiveResult(chooseFromGallery(activity), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("chooseAvatar"));
        assertNull(toast());

        // A successful pick returns the file URI as the intent data.
        shadowOf(activity).receiveResult(chooseFromGallery(activity), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> "头像上传成功!".equals(toast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("chooseAvatar"));
        // The last dialog shown is no longer showing once the upload ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the PNG went up as the compressed JPEG
        String avatar = server.profile(mobile).get("avatar").getAsString();
        // The stored avatar URL lies under the server's avatar/ path and ends in .jpg.
        assertTrue(avatar, avatar.startsWith(server.getBaseUrl() + "avatar/") && avatar.endsWith(".jpg"));
    }
}
