/*
 * Drives worker search, worker details, collecting, inviting and referrals under Robolectric
 * against AppTest's server. Most tests set the "location" property to HERE before the search
 * screen starts; the failed-location test leaves it unset and gets the permission request.
 * openFindWorker reaches the search screen from the home tab and waits for its first page. names
 * and showRow then read the adapter's loaded rows and scroll a row into view, because only drawn
 * rows can be found or clicked by text. Counts that depend on seed data, such as the artisan
 * total, are read from the server tables rather than fixed in the tests.
 */
package com.jalnera.paidan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnera.paidan.bean.WorkerInfo;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.personal.CollectionActivity;
import com.jalnera.paidan.personal.InvitationActivity;
import com.jalnera.paidan.personal.details.PersonalActivity;
import com.jalnera.paidan.worker.FindWorkerActivity;
import com.jalnera.paidan.worker.InviteWorkerActivity;
import com.jalnera.paidan.worker.TeamDetailsActivity;
import com.jalnera.paidan.worker.WorkerDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.share.android.api.JShareInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding workers, a worker's details and team, collecting, inviting, and the member's referrals. */
public class FindJobsTest extends AppTest {

    /** Tiananmen: member 2 stands here, 王建国 (1001) 1.4 km away, 周大伟 (1005) 11.5 km, 卫东升 (1011) 110 km. */
    private static final String HERE = "39.9087,116.3975";

    /** 首页 → 寻找师傅, then waits for the first page. */
    private FindWorkerActivity openFindWorker() {
        // Robolectric records the intent but does not launch it, so the test starts the screen
        // from the intent the home tab sent.
        MainActivity main = start(MainActivity.class);
        click(main, "寻找师傅");
        FindWorkerActivity screen = start(FindWorkerActivity.class, started(main));
        waitFor(() -> screen.adapter.getData().size() > 0);
        return screen;
    }

    private static List<String> names(FindWorkerActivity screen) {
        List<String> out = new ArrayList<>();
        // Reads every loaded row from the adapter, including rows not drawn yet, in list order.
        for (WorkerInfo w : screen.adapter.getData()) out.add(w.getFullName());
        return out;
    }

    /** Lets the popups' 300 ms slide animations end. */
    private static void animate() {
        // Advances the looper clock past the slide animation, so the popup's visibility has
        // settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Scrolls the worker's row into view and waits until it shows. */
    private void showRow(FindWorkerActivity screen, String name) {
        // The RecyclerView draws only rows near the scroll position, and texts() sees only shown
        // views, so the row is scrolled to first.
        screen.recyclerView.scrollToPosition(names(screen).indexOf(name));
        waitFor(() -> texts(screen.recyclerView).contains(name));
    }

    /**
     * Goes through the search list rather than starting the details screen directly, so the id
     * extra the row puts in is checked too.
     */
    private WorkerDetailsActivity openDetailsOfWangJianguo() {
        FindWorkerActivity list = openFindWorker();
        showRow(list, "王建国");
        click(list.recyclerView, "王建国");
        Intent intent = started(list);
        assertEquals(1001, intent.getIntExtra("id", 0));
        WorkerDetailsActivity details = start(WorkerDetailsActivity.class, intent);
        waitFor(() -> texts(details).contains("王建国"));
        return details;
    }

    @Test
    public void findWorkerListsNearestFirstPagesAndOpensRows() {
        System.setProperty("location", HERE);
        // The expired-login screen is started from the application context, so the test watches
        // the application's queue for it.
        start(FindWorkerActivity.class); // logged out: the list needs a member, so the expired-login path (203) runs
        Intent[] timeout = new Intent[1];
        waitFor(() -> (timeout[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("timeout", timeout[0].getStringExtra("flag"));
        // Member 2 is a worker, so his own row is part of the list and, at distance 0 from HERE,
        // comes first.
        login("13800000002");
        FindWorkerActivity screen = openFindWorker();
        int workers = server.filter("member", m -> m.has("ifArtisan") && m.get("ifArtisan").getAsBoolean()).size();
        // The first page holds 10 rows.
        assertEquals(10, screen.adapter.getData().size());
        assertEquals("李师傅", names(screen).get(0));
        // Worker 1001 is 1.4 km from HERE, so he sorts ahead of the other worker checked here.
        assertTrue(names(screen).indexOf("王建国") < names(screen).indexOf("赵志强"));
        showRow(screen, "王建国");
        assertTrue(texts(screen.recyclerView).containsAll(Arrays.asList("已接：3单", "4.8分", "家电安装", "水电安装", "东城区")));

        // scrolling to the last row appends the next page
        screen.recyclerView.scrollToPosition(9);
        // Scrolling to row 9, the last of page one, appends the next page: up to 10 more rows, or
        // fewer if there are not that many artisans.
        waitFor(() -> screen.adapter.getData().size() == Math.min(workers, 20));
        assertEquals("李师傅", names(screen).get(0));

        // back at the top, pull-to-refresh starts again from page 1
        showRow(screen, "李师傅");
        // Two seconds of looper time let the refresh run. Page 1 then replaces the rows, leaving
        // 10 again.
        screen.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> screen.adapter.getData().size() == 10);

        // his own row opens his personal page, another worker's row that worker's details
        showRow(screen, "李师傅");
        click(screen.recyclerView, "李师傅");
        assertEquals(PersonalActivity.class.getName(), started(screen).getComponent().getClassName());
        showRow(screen, "王建国");
        click(screen.recyclerView, "王建国");
        Intent details = started(screen);
        assertEquals(WorkerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1001, details.getIntExtra("id", 0));
    }

    @Test
    public void filterBySkillBusinessTypeAndNameThenReset() {
        System.setProperty("location", HERE);
        login("13800000001");
        FindWorkerActivity screen = openFindWorker();
        click(screen, "筛选");
        assertEquals(View.VISIBLE, screen.popupWindow.getVisibility());
        // The skill and business-type options come from the server, so the popup fills in only
        // after its requests return.
        waitFor(() -> texts(screen.popupWindow).containsAll(Arrays.asList("空调安装", "家电安装")));

        click(screen.popupWindow, "空调安装");
        click(screen.popupWindow, "确定");
        // Picking a skill and confirming drops the workers without it, while the matching workers
        // stay.
        waitFor(() -> !names(screen).contains("孙海涛"));
        assertTrue(names(screen).containsAll(Arrays.asList("王建国", "赵志强", "卫东升")));
        animate();
        assertEquals(View.GONE, screen.popupWindow.getVisibility());

        click(screen, "筛选");
        click(screen.popupWindow, "家装建材");
        // The name is typed into the popup's search box. Together with the chosen business type,
        // it matches no worker.
        screen.etSearch.setText("王建国");
        click(screen.popupWindow, "确定");
        waitFor(() -> screen.adapter.getData().isEmpty());
        animate();

        click(screen, "筛选");
        // Clicking the business type a second time and then a skill leaves only worker 1001,
        // because the typed name still applies.
        click(screen.popupWindow, "家装建材");
        click(screen.popupWindow, "家电安装");
        click(screen.popupWindow, "确定");
        waitFor(() -> names(screen).equals(Arrays.asList("王建国")));
        animate();

        // reset clears the popup; the list changes only on confirm
        click(screen, "筛选");
        click(screen.popupWindow, "重置");
        // Reset empties the search box at once, while the list keeps its last result until confirm
        // reloads the first page.
        assertEquals("", screen.etSearch.getText().toString());
        assertEquals(Arrays.asList("王建国"), names(screen));
        click(screen.popupWindow, "确定");
        waitFor(() -> screen.adapter.getData().size() == 10);

        server.stop(); // a screen opened now gets no skills or business types: reset and confirm still work
        FindWorkerActivity offline = start(FindWorkerActivity.class);
        click(offline, "筛选");
        click(offline.popupWindow, "重置");
        click(offline.popupWindow, "确定");
        // With the server down, confirm produces no rows, and the screen must still not crash on
        // the empty option lists.
        assertTrue(offline.adapter.getData().isEmpty());
    }

    @Test
    public void filterThatMatchesNoWorkerShowsNoData() {
        System.setProperty("location", HERE);
        login("13800000001");
        FindWorkerActivity screen = openFindWorker();
        click(screen, "筛选");
        // A name that matches no worker leaves the adapter empty, and the list shows its no-data
        // text.
        screen.etSearch.setText("没有这个师傅");
        click(screen.popupWindow, "确定");
        waitFor(() -> screen.adapter.getData().isEmpty());
        waitFor(() -> texts(screen.recyclerView).contains("暂无数据"));
    }

    @Test
    public void conditionsLimitTheDistance() {
        System.setProperty("location", HERE);
        login("13800000001");
        FindWorkerActivity screen = openFindWorker();
        click(screen, "条件");
        // Worker 1005 is 11.5 km from HERE, so the 10 km limit drops him. Nearer workers,
        // including member 2's own row, remain.
        click(screen, "10公里内");
        waitFor(() -> !names(screen).contains("周大伟"));
        assertTrue(names(screen).containsAll(Arrays.asList("李师傅", "王建国", "钱小明")));
        animate();
        click(screen, "条件");
        // Removing the limit brings him back.
        click(screen, "不限距离");
        waitFor(() -> names(screen).contains("周大伟"));
    }

    @Test
    public void failedLocationAsksForThePermission() {
        // The location property is not set, so locating fails. The screen toasts and asks for
        // coarse location with request code 1.
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main, "寻找师傅");
        FindWorkerActivity screen = start(FindWorkerActivity.class, started(main));
        waitForToast("定位失败");
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    @Test
    public void workerDetailsShowProfileDialAndTeam() throws InterruptedException {
        System.setProperty("location", HERE);
        login("13800000001");
        WorkerDetailsActivity details = openDetailsOfWangJianguo();
        // The accepted-order count arrives with the details answer, so this waits for it before
        // reading the rest.
        waitFor(() -> texts(details).contains("3单"));
        // Skills show their case counts in parentheses, areas show as city-district, and brands
        // and the case text follow.
        assertTrue(texts(details).containsAll(Arrays.asList("4.8分", "空调安装(2)", "灯具安装(1)", "北京市-东城区",
                "北京市-西城区", "水电安装", "格力", "美的", "朝阳区某小区整屋空调安装，三天完工。")));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_vip).getVisibility());
        // a tag's gray is its text and its outline: the background is not filled with it
        View tag = viewWithText(details.getWindow().getDecorView(), "水电安装");
        // A null color means the tag's background has no solid fill.
        assertNull(((android.graphics.drawable.GradientDrawable) tag.getBackground()).getColor());

        // a certificate and a case picture open the preview
        android.view.ViewGroup certs = details.findViewById(R.id.flow_certificatee);
        assertEquals(2, certs.getChildCount());
        certs.getChildAt(0).performClick();
        assertTrue(started(details).getComponent().getClassName().contains("Preview"));
        androidx.recyclerview.widget.RecyclerView cases = details.findViewById(R.id.recyclerView_case);
        waitFor(() -> cases.getChildCount() == 2);
        // idle() clears PictureSelector's double-tap clock that the certificate tap set, so the
        // case tap is not ignored.
        idle();
        cases.getChildAt(1).performClick();
        assertTrue(started(details).getComponent().getClassName().contains("Preview"));

        click(details, "联系师傅");
        Intent dial = started(details);
        // Contacting a worker opens the dialer with his number. It does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001001", dial.getDataString());

        click(details, "查看团队");
        TeamDetailsActivity team = start(TeamDetailsActivity.class, started(details));
        // The team screen is started from the details screen's intent and shows the team name and
        // each member's name and phone.
        waitFor(() -> texts(team).containsAll(Arrays.asList("师傅团队", "建国安装队", "刘小军", "13800001101", "何大勇")));
    }

    @Test
    public void collectAndUncollectWorker() {
        System.setProperty("location", HERE);
        login("13800000001");
        WorkerDetailsActivity details = openDetailsOfWangJianguo();
        click(details, "立即收藏");
        // Collecting stores one record for member 1 and worker 1001. It also sets RESULT_OK, so
        // the opener knows to reload.
        waitFor(() -> texts(details).contains("取消收藏"));
        assertEquals(1, server.filter("memberCollect", o -> o.get("memberId").getAsInt() == 1
                && o.get("artisanId").getAsInt() == 1001).size());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        MainActivity main = start(MainActivity.class);
        click(main, "我的");
        click(main, "我的收藏");
        CollectionActivity collection = start(CollectionActivity.class, started(main));
        waitFor(() -> texts(collection.recyclerView).contains("王建国"));
        click(collection.recyclerView, "王建国");
        // The collection list opens details for a result, so the intent is read from the
        // for-result queue.
        Intent open = shadowOf(collection).getNextStartedActivityForResult().intent;
        assertEquals(1001, open.getIntExtra("id", 0));
        WorkerDetailsActivity again = start(WorkerDetailsActivity.class, open);
        waitFor(() -> texts(again).contains("取消收藏"));
        click(again, "取消收藏");
        waitFor(() -> texts(again).contains("立即收藏"));
        assertTrue(server.filter("memberCollect", o -> o.get("memberId").getAsInt() == 1).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());

        // Delivering RESULT_OK makes the collection list reload. Now that the only record is gone,
        // it shows no data.
        shadowOf(collection).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> texts(collection.recyclerView).contains("暂无数据"));
        assertFalse(texts(collection.recyclerView).contains("王建国"));

        List<JsonObject> artisans = server.filter("member", o -> o.has("ifArtisan") && o.get("ifArtisan").getAsBoolean());
        // A record for every artisan makes enough rows to need a second page after the first 10.
        for (JsonObject m : artisans) { // collected workers enough for a second page
            JsonObject record = new JsonObject();
            record.addProperty("memberId", 1);
            record.addProperty("artisanId", m.get("id").getAsInt());
            server.insert("memberCollect", record);
        }
        shadowOf(collection).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> collection.adapter.getData().size() == 10);
        collection.recyclerView.scrollToPosition(9);
        // Scrolling to row 9 loads the next page, until the adapter holds one row per artisan.
        waitFor(() -> collection.adapter.getData().size() == artisans.size());
    }

    @Test
    public void inviteWorkerSharesToWeChat() {
        // No login is needed here: the invite screen opens and shares without a member.
        MainActivity main = start(MainActivity.class);
        click(main, "邀请师傅");
        InviteWorkerActivity invite = start(InviteWorkerActivity.class, started(main));
        assertTrue(texts(invite).contains("邀请师傅"));
        click(invite, "微信好友");
        assertEquals("你好", JShareInterface.getLastShareParams().getText());
        boolean reported = false;
        // Looks for a log line with message "1" under the tag "paidan", as the share callback
        // writes it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("paidan")) reported |= "1".equals(item.msg);
        assertTrue(reported);
    }

    @Test
    public void referralsListMembersAndOpenWorkers() {
        for (int i = 0; i < 10; i++) { // referrals enough for a second page
            JsonObject m = new JsonObject();
            m.addProperty("fullName", "会员" + i);
            m.addProperty("phone", "1390000200" + i);
            // Each inserted member names customer 1's phone as referrer, so the total below
            // includes them with the seeded referrals.
            m.addProperty("feferrerPhone", "13800000001");
            server.insert("member", m);
        }
        int referred = server.filter("member", o -> o.has("feferrerPhone") && o.get("feferrerPhone").getAsString().equals("13800000001")).size();
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main, "我的");
        click(main, "我的邀请");
        InvitationActivity screen = start(InvitationActivity.class, started(main));
        waitFor(() -> texts(screen.recyclerView).containsAll(Arrays.asList("王建国", "13800001001", "陈女士", "13800001013")));
        // A referral who is not a worker opens nothing, while a worker's row opens his details
        // with his id.
        click(screen.recyclerView, "陈女士");
        assertNull(started(screen));
        click(screen.recyclerView, "王建国");
        Intent details = started(screen);
        assertEquals(WorkerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1001, details.getIntExtra("id", 0));
        // Scrolling to row 9 loads the next page, until every referred member is in the adapter.
        screen.recyclerView.scrollToPosition(9);
        waitFor(() -> screen.adapter.getData().size() == referred);
    }
}
