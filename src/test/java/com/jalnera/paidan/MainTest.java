/*
 * Checks MainActivity's tab structure. The four tabs must map to their fragments, and a rebuilt
 * activity must keep one child fragment per tab and still react to events. Two back presses must
 * close it. A login the server no longer accepts must clear the token and return to the first tab.
 * The tests read the activity's fields directly (fragments, viewPager, commonTabLayout and the
 * per-tab fragments) as well as the views.
 */
package com.jalnera.paidan;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jalnera.paidan.home.HomeFragment;
import com.jalnera.paidan.login.UnLoginActivity;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.message.MessageFragment;
import com.jalnera.paidan.order.OrderFragment;
import com.jalnera.paidan.order.ReceiveOrderFragment;
import com.jalnera.paidan.personal.PersonalFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import app.event.MessageEvent;
import app.http.ApiConfig;
import app.util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The program starts on its four tabs; back twice leaves it; an expired login brings it to the first tab with the login offer. */
public class MainTest extends AppTest {

    @Test
    public void startsOnFourTabsAndEachTabShowsItsFragment() {
        MainActivity main = start(MainActivity.class);
        assertTrue(texts(main.commonTabLayout).containsAll(Arrays.asList("首页", "订单", "消息", "我的")));
        // expected and tabs pair by index. 首页 comes last, so the loop ends back on the first tab,
        // whose content 发布订单 is checked after it.
        Class<?>[] expected = {OrderFragment.class, MessageFragment.class, PersonalFragment.class, HomeFragment.class};
        String[] tabs = {"订单", "消息", "我的", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.commonTabLayout, tabs[i]);
            // The shown fragment is looked up through the pager's current item, so the check
            // covers that tapping a tab moves the pager to the matching fragment.
            Fragment shown = main.fragments.get(main.viewPager.getCurrentItem());
            assertEquals(expected[i], shown.getClass());
            assertTrue(shown.isResumed() && shown.getView().isShown());
        }
        assertTrue(texts(main).contains("发布订单"));
    }

    /** Rebuilt (as on rotation), the screen shows and refreshes the restored tabs, one fragment each. */
    @Test
    public void recreatedKeepsOneFragmentPerTab() {
        login("13800000002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().commonTabLayout, "消息");
        click(controller.get().commonTabLayout, "订单");
        // recreate() rebuilds the activity as on rotation. The checks below expect one child
        // fragment each, so restored fragments doubled by newly added ones would give a count of 2
        // and fail.
        controller.recreate();
        MainActivity main = controller.get();
        click(main.commonTabLayout, "消息");
        assertEquals(1, main.messageFragment.getChildFragmentManager().getFragments().size());
        click(main.commonTabLayout, "订单");
        OrderFragment order = main.orderFragment;
        assertTrue(order.isAdded());
        assertEquals(1, order.getChildFragmentManager().getFragments().size());
        ReceiveOrderFragment receive = order.receiveFragment;
        assertEquals(1, receive.getChildFragmentManager().getFragments().size());
        // Waits for the eight subtitles of the receive list and keeps them, then changes order 716
        // on the server.
        waitFor(() -> texts(receive.navigationSubTitle).size() == 8);
        List<String> before = texts(receive.navigationSubTitle);
        server.byId("orders", 716).addProperty("status", 3); // the worker's order 716 is under construction now
        // The test expects this event code to make the receive list reload, seen as changed
        // subtitles.
        EventBus.getDefault().post(new MessageEvent(100101));
        waitFor(() -> !texts(receive.navigationSubTitle).equals(before));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = start(MainActivity.class);
        // The two presses come with no clock advance between them, so they fall inside the
        // two-second window. The first leaves the activity running.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredLoginClearsTokenAndOpensLogin() {
        login("13800000001");
        // After reset() the token just logged in is no longer accepted, so opening 我的 is expected
        // to clear it.
        server.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.commonTabLayout, "我的");
        waitFor(() -> "".equals(ApiConfig.token));
        assertEquals("", SpUtils.getInstance().getString("token"));

        // No polling loop here: the wait above already saw the token cleared, and the test expects
        // the timeout intent to have been started by then.
        Intent timeout = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("timeout", timeout.getStringExtra("flag"));
        controller.newIntent(timeout);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(UnLoginActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
