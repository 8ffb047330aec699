package com.jalnera.paidan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.http.ApiConfig;
import app.util.SpUtils;

import static org.junit.Assert.assertTrue;

/** Runs each test with the server replacement and `api.server` pointing at it; helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer().start();
        System.setProperty("api.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
        System.clearProperty("location");
    }

    /** Logs the seed member with this phone in, as LoginActivity leaves it: token and user_info stored. */
    protected JsonObject login(String phone) {
        JsonObject m = server.find("member", o -> o.get("phone").getAsString().equals(phone));
        ApiConfig.token = server.login(m);
        SpUtils.getInstance().put("token", ApiConfig.token);
        SpUtils.getInstance().put("user_info", AppServer.GSON.fromJson(m, UserBean.class));
        return m;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets the main looper run until the condition holds (server answers arrive on it); fails after 5 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /**
     * Runs the main looper for a short while, so that answers already on their way arrive. A person taps slower than a
     * test: PictureSelector's guard against a second tap within 800 ms (a static clock) is reset here.
     */
    protected void idle() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The payment provider's notice for the newest payment the server recorded (what the provider does once paid). */
    protected void notice() throws Exception {
        String no = lastPayment().get("outTradeNo").getAsString();
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/payNotice")
                .post(new okhttp3.FormBody.Builder().add("outTradeNo", no).build()).build()).execute().close();
    }

    protected JsonObject lastPayment() {
        List<JsonObject> payments = server.table("payment");
        return payments.get(payments.size() - 1);
    }

    /** Waits until the last toast says this. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the shown views of a screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The shown view whose text is this (clickable itself or through a parent). */
    protected static View viewWithText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    protected void click(View root, String text) {
        View v = viewWithText(root, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The activity that the given one started last, as an Intent (null when none). */
    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
