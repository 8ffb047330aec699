/*
 * Drives the login flows through real screens against the test server. Each test walks from
 * MainActivity's 我的 tab into UnLoginActivity and LoginActivity, fills fields by view id and taps
 * labels. It then checks both the screens and the server's stored rows and SMS outbox. Started
 * activities do not open by themselves here: each test reads the intent an activity started,
 * checks its target class and starts that class itself. The @Before step empties the static token
 * and the two stored entries, because the tests read them to tell whether a login or logout took
 * effect.
 */
package com.jalnera.paidan;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnera.paidan.login.LoginActivity;
import com.jalnera.paidan.login.UnLoginActivity;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.personal.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.http.ApiConfig;
import app.util.SpUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration by SMS code, login, logout and the expired login, from the 我的 tab on. */
public class LoginJobsTest extends AppTest {

    /**
     * Casts without checking, so the id must belong to an EditText inside this activity, or the
     * call fails with a ClassCastException or NullPointerException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Set by openLogin or by a test directly. It is read after LoginActivity has finished, to
     * check what the main screen shows.
     */
    private MainActivity main;

    /** A fresh install: SpUtils keeps its store across tests in one JVM, so no login is left from another test. */
    @Before
    public void loggedOut() {
        // Both the static field and the stored copy are cleared, since the login test expects them
        // to be equal afterwards and the logout tests expect both empty.
        ApiConfig.token = "";
        SpUtils.getInstance().put("token", "");
        SpUtils.getInstance().put("user_info", "");
    }

    /** MainActivity → 我的 → 登录/注册 → UnLoginActivity → the given entry → LoginActivity. */
    private LoginActivity openLogin(String entry) {
        main = start(MainActivity.class);
        click(main, "我的");
        click(main, "登录/注册");
        // The assertion checks where the 登录/注册 tap leads before that screen is started by hand
        // from the same intent.
        Intent unLogin = started(main);
        assertEquals(UnLoginActivity.class.getName(), unLogin.getComponent().getClassName());
        UnLoginActivity chooser = start(UnLoginActivity.class, unLogin);
        // The entry label picks the form LoginActivity opens with: 注册 leads to the phone-number
        // step, 登录 to the phone and password fields.
        click(chooser, entry);
        return start(LoginActivity.class, started(chooser));
    }

    private void clickLogin(LoginActivity screen) {
        // Tapped by id rather than by label, then idle() runs the work the click queues before the
        // caller checks.
        screen.findViewById(R.id.btn_login).performClick();
        idle();
    }

    private String lastCode() {
        List<String[]> outbox = server.smsOutbox;
        // Each outbox entry holds the phone at index 0 and the code at index 1, as the
        // registration test reads them. An empty outbox makes get(-1) throw
        // IndexOutOfBoundsException.
        return outbox.get(outbox.size() - 1)[1];
    }

    @Test
    public void newUserRegistersBySmsCodeAndTurnsToLogin() {
        LoginActivity screen = openLogin("注册");
        assertTrue(texts(screen).contains("手机号码"));
        type(screen, R.id.et_phone, "13900000401");
        click(screen, "下一步");
        // Two waits: first for the server to record exactly one SMS, then for the screen to move
        // on and show the number it was sent to.
        waitFor(() -> server.smsOutbox.size() == 1);
        waitFor(() -> texts(screen).contains("13900000401"));
        assertEquals("13900000401", server.smsOutbox.get(0)[0]);

        // back walks to step 1, next sends a new code
        screen.onBackPressed();
        assertTrue(texts(screen).contains("手机号码"));
        click(screen, "下一步");
        waitFor(() -> server.smsOutbox.size() == 2);

        // 重新获取 after the countdown sends another code; the newest one counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The main looper was advanced 61 seconds just before, so the countdown has ended when
        // 重新获取 is tapped. The outbox then holds three codes, and lastCode() picks the third.
        click(screen, "重新获取");
        waitFor(() -> server.smsOutbox.size() == 3);
        type(screen, R.id.et_code, lastCode());
        click(screen, "下一步");
        waitFor(() -> texts(screen).contains("设置密码"));

        type(screen, R.id.et_pwd, "secret1");
        type(screen, R.id.et_referrer, "13800000001");
        click(screen, "完成");
        waitFor(() -> texts(screen).contains("注册成功"));
        JsonObject member = server.find("member", m -> m.get("phone").getAsString().equals("13900000401"));
        // The server keeps the password as typed and the referrer phone under the field name
        // feferrerPhone.
        assertEquals("secret1", member.get("password").getAsString());
        assertEquals("13800000001", member.get("feferrerPhone").getAsString());

        // 去登录 switches the same LoginActivity to its login form, titled 登录, with the registered
        // phone already filled in.
        click(screen, "去登录");
        assertEquals("登录", ((android.widget.TextView) screen.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("13900000401", ((EditText) screen.findViewById(R.id.et_login_phone)).getText().toString());
    }

    @Test
    public void memberLogsInAndMainScreenShowsHim() {
        LoginActivity screen = openLogin("登录");
        type(screen, R.id.et_login_phone, "13800000002");
        type(screen, R.id.et_login_pwd, "123456");
        clickLogin(screen);
        // A successful login finishes LoginActivity. The token must then be set and persisted
        // under "token" with the same value, and the stored user_info must contain the phone.
        waitFor(screen::isFinishing);
        assertFalse(ApiConfig.token.isEmpty());
        assertEquals(ApiConfig.token, SpUtils.getInstance().getString("token"));
        assertTrue(SpUtils.getInstance().getString("user_info").contains("13800000002"));
        // Waits on main, the screen openLogin started, until its text includes 0.0. It then checks
        // the member's name and that main asked for coarse location permission alone.
        waitFor(() -> texts(main).contains("0.0"));
        assertTrue(texts(main).contains("李师傅"));
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void memberLogsOutInSettings() throws Exception {
        // Logs in through the helper rather than the screens, so the test starts directly at
        // MainActivity.
        login("13800000001");
        main = start(MainActivity.class);
        click(main, "我的");
        click(main, "设置");
        SetActivity set = start(SetActivity.class, started(main));
        assertTrue(texts(set).contains("13800000001"));
        // 退出登录 must finish SetActivity, empty the token in memory and in storage, drop user_info,
        // and start an intent flagged "timeout".
        click(set, "退出登录");
        assertTrue(set.isFinishing());
        assertEquals("", ApiConfig.token);
        assertEquals("", SpUtils.getInstance().getString("token"));
        assertNull(SpUtils.getInstance().get("user_info", com.jalnera.paidan.bean.UserBean.class));
        Intent back = started(set);
        assertEquals("timeout", back.getStringExtra("flag"));
        // A request to this route with the now-empty token must be answered with status 203.
        okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/memberAccount/get")
                .header("x-auth-token", ApiConfig.token).build()).execute();
        assertEquals(203, answer.code());
    }

    @Test
    public void expiredLoginReturnsToFirstTabAndOpensLogin() {
        login("13800000001");
        // Built with a controller rather than start(), so the test can pause and resume the same
        // instance and later deliver a new intent to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main, "我的");
        waitFor(() -> texts(main).contains("0.0"));
        // the server forgets the login; the user comes back to the app, and 我的 asks for the account
        server.logout(ApiConfig.token);
        // The resume alone is the trigger; no tap follows.
        controller.pause().resume();
        Intent timeout = null;
        // The timeout intent follows a network answer, so the loop keeps idling and polling the
        // application's started activities for up to 5 seconds. If none turns up, timeout stays
        // null and the next line fails with a NullPointerException.
        long end = System.currentTimeMillis() + 5000;
        while (timeout == null && System.currentTimeMillis() < end) {
            idle();
            timeout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("timeout", timeout.getStringExtra("flag"));
        assertEquals("", ApiConfig.token);
        // Handing the timeout intent back to the same MainActivity must move it to tab 0 in both
        // the pager and the tab bar, and start UnLoginActivity.
        controller.newIntent(timeout);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(0, main.commonTabLayout.getCurrentTab());
        assertEquals(UnLoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void registrationRefusesShortPhoneTakenPhoneWrongCodeAndShortPassword() {
        // Checks each refusal of the registration steps in order. Every rejected input is replaced
        // on the same screen and the flow goes on.
        LoginActivity screen = openLogin("注册");
        type(screen, R.id.et_phone, "1390000");
        click(screen, "下一步");
        // A 7-digit number is refused before any SMS is sent.
        waitForToast("请输入11位手机号码");
        type(screen, R.id.et_phone, "13800000001");
        click(screen, "下一步");
        // This phone already belongs to a member, so it is refused.
        waitForToast("该手机号已注册");
        type(screen, R.id.et_phone, "13900000402");
        click(screen, "下一步");
        waitFor(() -> server.smsOutbox.size() == 1);
        // Picks a code that is sure to differ from the one sent: 111111 if the real code is
        // 000000, else 000000.
        String wrong = lastCode().equals("000000") ? "111111" : "000000";
        type(screen, R.id.et_code, wrong);
        click(screen, "下一步");
        waitForToast("验证码错误");
        type(screen, R.id.et_code, lastCode());
        click(screen, "下一步");
        waitFor(() -> texts(screen).contains("设置密码"));
        type(screen, R.id.et_pwd, "12345");
        click(screen, "完成");
        waitForToast("请输入至少6位密码");
        // After the 5-character password is refused, no member row exists for the new phone.
        assertNull(server.find("member", m -> m.get("phone").getAsString().equals("13900000402")));
    }

    @Test
    public void loginRefusesWrongPassword() {
        LoginActivity screen = openLogin("登录");
        type(screen, R.id.et_login_phone, "13800000001");
        type(screen, R.id.et_login_pwd, "654321");
        clickLogin(screen);
        waitForToast("手机号或密码错误");
        // A refused login leaves LoginActivity open.
        assertFalse(screen.isFinishing());
    }
}
