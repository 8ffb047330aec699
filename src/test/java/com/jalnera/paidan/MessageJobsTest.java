/*
 * Exercises the 消息 tab and the screens next to it. This covers the fragment's three child lists,
 * paging by scrolling to the last row, pull-to-refresh, a page that arrives after the activity is
 * destroyed, message details, the announcement list with its web page, and the
 * notification-settings dialog. State changes come either from server routes called over HTTP with
 * the member's token, or from rows written straight into the test server. After each change the
 * test refreshes or waits until the screen shows the result.
 */
package com.jalnera.paidan;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.main.SimpleWebActivity;
import com.jalnera.paidan.message.ArticleListActivity;
import com.jalnera.paidan.message.MessageDetails;
import com.jalnera.paidan.message.MessageFragment;
import com.jalnera.paidan.message.MessageListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.http.ApiConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 消息 tab with its three lists, a message's details, the announcements and the notification-settings offer. */
public class MessageJobsTest extends AppTest {

    /** Opens the 消息 tab of the started program. */
    private MessageFragment openMessages(MainActivity main) {
        click(main.commonTabLayout, "消息");
        // Returns the fragment the activity holds in its field, read after the tab tap.
        return main.messageFragment;
    }

    private static List<String> rows(MessageListFragment list) {
        return texts(list.recyclerView);
    }

    /** Scrolls a list to its last row, as a user reaching the end does. */
    private void scrollToEnd(RecyclerView rv) {
        // An empty adapter would give position -1 here; callers use it only once rows have
        // arrived.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
    }

    /** Pulls the list down until it refreshes. */
    private void pull(SmartRefreshLayout refresh) {
        refresh.autoRefresh();
        // autoRefresh() starts the refresh from code. Moving the main-looper clock 2 seconds lets
        // its delayed steps run, and idle() then handles what the reload queues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    @Test
    public void messageTabListsSystemOrderAndMoneyMessagesWithPaging() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        MessageFragment messages = openMessages(main);
        MessageListFragment system = messages.systemFragment;
        // The first page holds 10 rows; scrolling to the last row loads the rest, 12 in total.
        waitFor(() -> system.adapter.getData().size() == 10);
        assertEquals("服务协议更新", system.adapter.getData().get(0).getTitle());
        assertTrue(rows(system).contains("欢迎使用派单"));
        scrollToEnd(system.recyclerView);
        waitFor(() -> system.adapter.getData().size() == 12);
        scrollToEnd(system.recyclerView);
        assertTrue(rows(system).contains("接单规则说明"));

        click(messages.segmentTabLayout, "订单");
        MessageListFragment orders = messages.orderFragment;
        // The order list starts empty and shows 暂无数据.
        waitFor(() -> rows(orders).contains("暂无数据"));
        // The order changes status: the customer cancels order 801.
        post("/orders/cancle", "id=801&reason=不需要了");
        pull(orders.refreshLayout);
        waitFor(() -> orders.adapter.getData().size() == 1);
        // The expected text is built from the order number stored in the server row, so it follows
        // whatever number the server gave order 801.
        assertTrue(rows(orders).containsAll(Arrays.asList("订单状态变更", "订单" + server.byId("orders", 801).get("ordersNo").getAsString() + "：已取消")));

        // Money moves: a cash-out of 20 yuan, with money and a payout account given to the member here.
        server.byId("member", 1).addProperty("cashAmount", 5000);
        // The bind row and the balance go in before the save route is called, because post()
        // asserts that the route answers with success. 5000 fen covers the 2000 fen asked.
        JsonObject bind = new JsonObject();
        bind.addProperty("memberId", 1);
        server.insert("memberDepositBind", bind);
        post("/memberCashOut/save", "cashOutAmount=2000");
        click(messages.segmentTabLayout, "资金");
        MessageListFragment money = messages.fundFragment;
        waitFor(() -> rows(money).contains("提现"));
        // Only the selected segment's list is visible; the other two stay hidden.
        assertTrue(money.isVisible() && !orders.isVisible() && !system.isVisible());
    }

    /** 订单 is tapped and the screen left at once: its empty first page comes after that. */
    @Test
    public void pageArrivingAfterTheScreenIsLeftIsDropped() {
        login("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MessageFragment messages = openMessages(controller.get());
        // Selects the 订单 segment by calling the listener directly. Pending transactions are run so
        // the order list is attached before the activity goes through pause, stop and destroy.
        messages.onTabSelect(1);
        messages.getChildFragmentManager().executePendingTransactions();
        controller.pause().stop().destroy();
        // idle() lets the page answer come in after the destroy; the adapter must stay empty.
        idle();
        assertTrue(messages.orderFragment.adapter.getData().isEmpty());
    }

    /** Calls a server route as the logged-in member, as another screen of the program would. */
    private void post(String path, String form) throws Exception {
        // Sends a form-encoded POST with the x-auth-token header holding the current token. The
        // body is read as a string and must contain "success":true; it serves as the assertion
        // message when it does not.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .header("x-auth-token", ApiConfig.token)
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form)).build())
                .execute().body().string();
        assertTrue(body, body.contains("\"success\":true"));
    }

    @Test
    public void tappingAMessageShowsItsDetails() {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        MessageListFragment system = openMessages(main).systemFragment;
        waitFor(() -> !system.adapter.getData().isEmpty());
        // Tapping the row starts MessageDetails. The test starts it from that intent and waits
        // until the content text is filled in before comparing title, time and content.
        click(system.recyclerView, "服务协议更新");
        Intent details = started(main);
        assertEquals(MessageDetails.class.getName(), details.getComponent().getClassName());
        MessageDetails screen = start(MessageDetails.class, details);
        waitFor(() -> screen.tvContent.length() > 0);
        assertEquals("服务协议更新", screen.tvTitle.getText().toString());
        assertEquals("2026-12-05 10:30:00", screen.tvTime.getText().toString());
        assertEquals("服务协议已更新，请在设置中查看。", screen.tvContent.getText().toString());
    }

    @Test
    public void announcementsPageAndOpenTheServersPage() throws Exception {
        // No login is made here; the announcements open from the main screen as it stands.
        MainActivity main = start(MainActivity.class);
        click(main, "公告");
        Intent list = started(main);
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        ArticleListActivity articles = start(ArticleListActivity.class, list);
        // Paging works as in the message list: 10 rows first, 12 once the last row is reached.
        waitFor(() -> articles.adapter.getData().size() == 10);
        List<String> shown = texts(articles.recyclerView);
        assertEquals("年底施工安全提示", shown.get(0));
        assertTrue(shown.contains("派单平台") && shown.contains("2026-12-10 08:00:00"));
        scrollToEnd(articles.recyclerView);
        waitFor(() -> articles.adapter.getData().size() == 12);
        scrollToEnd(articles.recyclerView);

        click(articles.recyclerView, "十一月服务公告");
        Intent web = started(articles);
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        SimpleWebActivity page = start(SimpleWebActivity.class, web);
        assertEquals("公告", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        // The page loads article 900 on a fixed host. The test swaps that host for the test
        // server's address and fetches the HTML itself, since the shadow WebView only records the
        // URL it was given.
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals("http://server.example/article/detail?id=900", url);
        String html = new OkHttpClient().newCall(new Request.Builder()
                .url(url.replace("http://server.example", server.url())).build()).execute().body().string();
        assertTrue(html.contains("<h3>十一月服务公告</h3>") && html.contains("十一月服务公告，请各位用户知悉。"));
    }

    @Test
    public void notificationsOffOffersTheSystemsNotificationSettings() {
        login("13800000001");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before MainActivity starts, so opening 消息 shows the dialog.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = start(MainActivity.class);
        openMessages(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("为了您的正常体验，建议打开消息通知"));
        // 确定 must start the system's per-app notification settings, with this package in the
        // app-package extra.
        click(dialog.getWindow().getDecorView(), "确定");
        Intent settings = started(main);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
