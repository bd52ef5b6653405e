/*
 * Robolectric tests of the account flows against the test server: SMS login, the first business
 * card, setting a password, logging out, and the input rules of the login and card forms. Most
 * tests begin with login() from JobTestBase, act through the real activities, then check state in
 * three places: the AppConfig and HttpConfig getters, the UserConfig preferences read by
 * reflection in userConfig(), and the profile the server stored. loginThrough() runs the whole SMS
 * path for tests that only care where login leads. Tests needing a logged-out start call
 * ConfigManager.logout first.
 */
package com.obvanor.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.obvanor.app.JobTestBase;
import com.obvanor.app.R;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.config.AppConfig;
import com.obvanor.app.config.ConfigManager;
import com.obvanor.app.config.UserConfig;
import com.obvanor.app.main.MainActivity;
import com.obvanor.app.member.SettingActivity;
import com.obvanor.app.net.login.SetInitPasswordRequest;
import com.obvanor.http_library.base.HttpConfig;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** SMS login, business card, set password and log out, and the login-state rules. */
public class AccountJobsTest extends JobTestBase {

    /**
     * Expected toast when login is pressed with both fields filled but the agreement unticked.
     */
    private static final String AGREE = "请阅读并同意示例应用软件许可及服务协议";

    private static Context context() {
        return BaseApplication.getAppContext();
    }

    /** What UserConfig holds (it has no getters for most keys). */
    private static Map<String, ?> userConfig() throws Exception {
        // UserConfig keeps its preferences in a private field; reading the whole map lets tests
        // check keys that have no getter and prove that logout left it empty.
        Field f = UserConfig.class.getDeclaredField("mSharePre");
        f.setAccessible(true);
        return ((SharedPreferences) f.get(UserConfig.getInstance(context()))).getAll();
    }

    private static Intent loginIntent() {
        return new Intent(context(), LoginActivity.class).putExtra(LoginActivity.KEY_ENTRY_MAIN, true);
    }

    /** Types the phone, sends, types the server's code, ticks the agreement and logs in; waits for the reply. */
    private static LoginActivity loginThrough(Intent intent, String mobile) {
        LoginActivity login = start(LoginActivity.class, intent);
        type(login, R.id.phone_et, mobile);
        click(login, R.id.send_code_bt);
        // The code typed next is read from the server, so the send request must have been answered
        // first.
        waitUntil(() -> "验证码发送成功！".equals(toast()));
        type(login, R.id.sms_code_et, server.smsCode(mobile));
        login.findViewById(R.id.agree_protocol).performClick();
        click(login, R.id.begin_btn);
        // Finishing is the sign that the login reply arrived; callers then read what it started.
        waitUntil(login::isFinishing);
        return login;
    }

    // ---- log in with phone and SMS code ----

    @Test
    public void smsLoginOfNewAccountSavesStateAndOpensCard() throws Exception {
        String mobile = "13900030001";
        ConfigManager.getInstance().logout(context());
        LoginActivity login = start(LoginActivity.class, loginIntent());
        // Ten digits keep send disabled; the eleventh enables it.
        type(login, R.id.phone_et, "1390003000");
        assertFalse(enabled(login, R.id.send_code_bt));
        type(login, R.id.phone_et, mobile);
        assertTrue(enabled(login, R.id.send_code_bt));

        click(login, R.id.send_code_bt);
        waitUntil(() -> "验证码发送成功！".equals(toast()));
        String code = server.smsCode(mobile);
        // While counting down, the label holds a number of seconds and the button is disabled.
        assertTrue(text(login, R.id.send_code_bt).matches("\\d+s后重新发送"));
        assertFalse(enabled(login, R.id.send_code_bt));
        // Idling the main looper for 61 seconds ends the countdown, restoring the original label
        // and enabling the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送短信", text(login, R.id.send_code_bt));
        assertTrue(enabled(login, R.id.send_code_bt));

        login.findViewById(R.id.agree_protocol).performClick();
        // A wrong code shows the server's error, re-enables the login button and leaves the app
        // logged out.
        type(login, R.id.sms_code_et, "12345");
        click(login, R.id.begin_btn);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertTrue(enabled(login, R.id.begin_btn));
        assertFalse(AppConfig.getInstance(context()).getLogin());

        type(login, R.id.sms_code_et, code);
        click(login, R.id.begin_btn);
        // The right code for an account with no name yet opens the business card screen, not main;
        // the empty stored user_name matches that.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(CreateBusinessCardActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
        String userId = server.profile(mobile).get("userId").getAsString();
        assertTrue(AppConfig.getInstance(context()).getLogin());
        assertEquals(userId, HttpConfig.getInstance(context()).getUserId());
        assertEquals(mobile, userConfig().get("user_mobile"));
        assertEquals("", userConfig().get("user_name"));
    }

    @Test
    public void smsLoginOfNamedAccountOpensMain() throws Exception {
        String mobile = "13900030002";
        // login() creates the named account on the server, and logout then clears only local
        // state, so the SMS login below meets an existing profile and loads its name and
        // signature.
        login(mobile, "李四");
        ConfigManager.getInstance().logout(context());

        LoginActivity login = loginThrough(loginIntent(), mobile);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertEquals("李四", userConfig().get("user_name"));
        assertEquals("签名", userConfig().get("user_signature"));
    }

    // ---- create the business card ----

    @Test
    public void businessCardIsSavedOnServerThenMain() throws Exception {
        String mobile = "13900030003";
        // An account without a name, as after a first SMS login.
        login(mobile, null);
        CreateBusinessCardActivity card = start(CreateBusinessCardActivity.class);
        // Surrounding spaces are trimmed before saving, as the stored profile shows.
        type(card, R.id.nick_name_et, "  王五 ");
        card.findViewById(R.id.women_rb).performClick();
        card.findViewById(R.id.democratic_party).performClick();
        // The done button stays disabled while the signature is empty, yet clicking it still runs
        // validation and shows which field is missing.
        assertFalse(enabled(card, R.id.done_btn));
        click(card, R.id.done_btn);
        assertEquals("请填写个性签名", toast());

        type(card, R.id.signature_et, "热心居民");
        assertTrue(enabled(card, R.id.done_btn));
        // a save the server refuses keeps the form open with the server's message; a retry then saves
        HttpConfig http = HttpConfig.getInstance(context());
        String token = http.getAccessToken();
        // A wrong token makes the server refuse the save; the card must stay open with no screen
        // started, then succeed once the real token is back.
        http.setAccessToken("expired");
        click(card, R.id.done_btn);
        waitUntil(() -> "请先登录".equals(toast()));
        assertNull(nextStarted(card));
        assertFalse(card.isFinishing());
        http.setAccessToken(token);
        click(card, R.id.done_btn);
        waitUntil(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(card));
        assertTrue(card.isFinishing());
        JsonObject profile = server.profile(mobile);
        assertEquals("王五", profile.get("name").getAsString());
        assertEquals("热心居民", profile.get("signature").getAsString());
        // The women and democratic_party options are sent as sex 2 and political_visage 3; gender
        // is kept locally as the string "2".
        assertEquals(2, profile.get("sex").getAsInt());
        assertEquals(3, profile.get("political_visage").getAsInt());
        assertEquals("王五", userConfig().get("user_name"));
        assertEquals("2", userConfig().get("user_gender"));
    }

    // ---- set password ----

    @Test
    public void setPasswordFromSettingsIsStoredAndCloses() {
        String mobile = "13900030004";
        login(mobile, "赵六");
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.set_password_tv);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());

        SetPasswordActivity set = start(SetPasswordActivity.class, next);
        assertEquals("设置密码", text(set, R.id.mid_title));
        // Five characters leave confirm disabled; eight enable it.
        type(set, R.id.password_et, "12345");
        assertFalse(enabled(set, R.id.confirm_set_password));
        type(set, R.id.password_et, "pass1234");
        assertTrue(enabled(set, R.id.confirm_set_password));
        click(set, R.id.confirm_set_password);
        waitUntil(() -> "设置成功".equals(toast()));
        // The password reached the server, and the screen closed after the success toast.
        assertEquals("pass1234", server.password(mobile));
        assertTrue(set.isFinishing());
    }

    // ---- log out ----

    @Test
    public void logoutFromSettingsClearsLoginAndOpensLogin() throws Exception {
        String mobile = "13900030005";
        login(mobile, "孙七");
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.logout_tv);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out from settings clears the login flag and every UserConfig key before opening
        // login.
        assertFalse(AppConfig.getInstance(context()).getLogin());
        assertTrue(userConfig().isEmpty());

        // Opened without KEY_ENTRY_MAIN: logging in again just closes it, back to the settings screen.
        LoginActivity login = loginThrough(next, mobile);
        assertNull(nextStarted(login));
        assertTrue(AppConfig.getInstance(context()).getLogin());
    }

    // ---- rules ----

    @Test
    public void configManagerHoldsLoginStateAndLogoutClearsOnlyThat() throws Exception {
        String mobile = "13900030006";
        login(mobile, "周八");
        AppConfig app = AppConfig.getInstance(context());
        HttpConfig http = HttpConfig.getInstance(context());
        String userId = server.profile(mobile).get("userId").getAsString();
        assertTrue(app.getLogin());
        assertEquals(userId, app.getUserId());
        assertEquals(userId, http.getUserId());
        assertFalse(app.getToken().isEmpty());
        assertEquals(app.getToken(), http.getAccessToken());
        Map<String, ?> user = userConfig();
        assertEquals(userId, user.get("user_id"));
        assertEquals("周八", user.get("user_name"));
        assertEquals("1", user.get("user_gender"));
        assertEquals(mobile, user.get("user_mobile"));
        // While logged in, a request made with the stored token is accepted and the server records
        // the password.
        await(new SetInitPasswordRequest(context()), r -> r.setInitPassword("secret1"));
        assertEquals("secret1", server.password(mobile));

        // A title image set before logout must survive it, showing that logout clears login data
        // only.
        app.setTitleImg("title");
        ConfigManager.getInstance().logout(context());
        assertFalse(app.getLogin());
        assertEquals("", app.getToken());
        assertEquals("", app.getUserId());
        // HttpConfig falls back to a fixed default token and user id -1, and the first-launch flag
        // stays off.
        assertEquals("YOUR_DEFAULT_TOKEN", http.getAccessToken());
        assertEquals("-1", http.getUserId());
        assertTrue(userConfig().isEmpty());
        assertFalse(app.getFirst());
        assertEquals("title", app.getTitleImg());
        // await() reports a refused request as an AssertionError whose message starts with the
        // server's text; the unchanged password shows nothing was saved.
        try {
            await(new SetInitPasswordRequest(context()), r -> r.setInitPassword("secret2"));
            fail("a logged-out request was accepted");
        } catch (AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("请先登录"));
        }
        assertEquals("secret1", server.password(mobile));
    }

    @Test
    public void loginViewEnablesSendAtElevenCharactersAndLoginWithBothFieldsAndAgreement() {
        LoginActivity login = start(LoginActivity.class, loginIntent());
        assertFalse(enabled(login, R.id.send_code_bt));
        assertFalse(enabled(login, R.id.begin_btn));
        type(login, R.id.phone_et, "13900030007");
        assertTrue(enabled(login, R.id.send_code_bt));
        assertFalse(enabled(login, R.id.begin_btn));
        // Dropping back to ten characters disables send again.
        type(login, R.id.phone_et, "1390003000");
        assertFalse(enabled(login, R.id.send_code_bt));
        // Login is enabled by a non-empty phone and code alone; the agreement is checked only on
        // click, and clearing the phone disables it.
        type(login, R.id.sms_code_et, "1");
        assertTrue(enabled(login, R.id.begin_btn));
        type(login, R.id.phone_et, "");
        assertFalse(enabled(login, R.id.begin_btn));

        // Eleven characters that are no mobile number: the server refuses, the button comes back.
        type(login, R.id.phone_et, "139-0003-00");
        click(login, R.id.send_code_bt);
        // Send is disabled as soon as it is clicked and is enabled again after the refusal.
        assertFalse(enabled(login, R.id.send_code_bt));
        waitUntil(() -> "请输入11位手机号".equals(toast()));
        assertTrue(enabled(login, R.id.send_code_bt));

        // Both fields filled but the agreement unticked: refused before any request.
        click(login, R.id.begin_btn);
        assertEquals(AGREE, toast());
        assertTrue(enabled(login, R.id.begin_btn));
        assertFalse(login.isFinishing());
    }

    @Test
    public void businessCardNeedsNicknameSignatureAndGenderInThatOrder() {
        CreateBusinessCardActivity card = start(CreateBusinessCardActivity.class);
        assertFalse(enabled(card, R.id.done_btn));
        click(card, R.id.done_btn);
        assertEquals("请填写昵称", toast());
        // Spaces alone count as no nickname.
        type(card, R.id.nick_name_et, "   ");
        click(card, R.id.done_btn);
        assertEquals("请填写昵称", toast());
        type(card, R.id.nick_name_et, "小明");
        // Done stays disabled until nickname, signature and gender are all set; each click reports
        // the first missing one, in that order.
        assertFalse(enabled(card, R.id.done_btn));
        click(card, R.id.done_btn);
        assertEquals("请填写个性签名", toast());
        type(card, R.id.signature_et, "你好");
        assertFalse(enabled(card, R.id.done_btn));
        click(card, R.id.done_btn);
        assertEquals("请选择性别", toast());
        card.findViewById(R.id.man_rb).performClick();
        assertTrue(enabled(card, R.id.done_btn));
        // Blanking the signature with a space disables done again.
        type(card, R.id.signature_et, " ");
        assertFalse(enabled(card, R.id.done_btn));
        assertFalse(card.isFinishing());
    }
}
