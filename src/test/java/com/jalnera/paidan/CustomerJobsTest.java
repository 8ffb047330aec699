/*
 * Drives the customer's order screens under Robolectric against the in-process server that AppTest
 * starts, then checks both the shown texts and the server's table rows. Most tests open an order
 * through details(), which logs customer 1 in, starts OrderDetailsActivity with that order id and
 * waits for its number to show. They then act through clicks, the title-bar menu and the reason
 * dialog. Money tests must call depositPaid before acting, so that the worker's lock and account
 * rows exist to be released or refunded. appraise() stores the intent it started in
 * appraiseIntent, and the rating test later hands its result back to the details screen with that
 * same intent.
 */
package com.jalnera.paidan;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.map.MapDetailsActivity;
import com.jalnera.paidan.order.AppraiseActivity;
import com.jalnera.paidan.order.OfferWorkerActivity;
import com.jalnera.paidan.order.OrderDetailsActivity;
import com.jalnera.paidan.order.OrderListFragment;
import com.jalnera.paidan.order.ReleaseOrderFragment;
import com.jalnera.paidan.order.WorkPictureActivity;
import com.jalnera.paidan.pay.PaymentActivity;
import com.jalnera.paidan.personal.LockMoneyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's side of an order: lists by status, details, choosing a worker, cancel / complain, acceptance, photos, rating. */
public class CustomerJobsTest extends AppTest {

    /** Opens the details of this order of customer 1, as a row of 我发的单 does. */
    private OrderDetailsActivity details(int orderId) {
        // Logging in comes first so that the token and user_info are stored before the screen
        // makes its first request.
        login("13800000001");
        // 1002 is the identity that a row of the sent-orders list puts into its intent, as the
        // first test asserts.
        Intent intent = new Intent().putExtra("identity", 1002).putExtra("orderId", orderId);
        OrderDetailsActivity d = start(OrderDetailsActivity.class, intent);
        // The order number is "PD" plus the id, so order 801 waits for "PD801". Once that shows,
        // the details answer has been drawn.
        waitFor(() -> texts(d).contains("PD" + orderId));
        return d;
    }

    private int status(int orderId) {
        // Reads the status from the server table rather than from the screen, so assertions see
        // what the app actually sent.
        return server.byId("orders", orderId).get("status").getAsInt();
    }

    /** The last shown dialog of this type. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest, so when several dialogs of this type were shown the latest
        // one is returned.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Types a reason into the shown OrderOperateDialog and confirms it. */
    private void operate(String title, String reason) {
        Dialog d = dialog(com.app.core.dialog.OrderOperateDialog.class);
        // A different action opening a prompt with another title fails here instead of typing into
        // the wrong dialog.
        assertTrue(d.isShowing() && texts(d.getWindow().getDecorView()).contains(title));
        ((EditText) d.findViewById(R.id.et_reason)).setText(reason);
        // click() idles afterwards, so the confirm request has already been sent when this
        // returns.
        click(d.getWindow().getDecorView(), "确定");
    }

    /** Opens the title bar's "。。。" menu and picks this entry. */
    private void menu(OrderDetailsActivity d, String entry) {
        click(d, "。。。");
        // The menu entries live in the popup's own content view, not in the activity window, so
        // the search starts there.
        click(d.popupWindow.getContentView(), entry);
    }

    private static <T extends Activity> Intent startedOf(Activity from, Class<T> type) {
        // started() takes the next intent off Robolectric's queue, so each call consumes one
        // started activity.
        Intent i = started(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void ordersISentByStatusWithCountsRefreshAndMore() {
        login("13800000001");
        // Ten copies of order 802 with distinct numbers push the waiting count past 10. Loading
        // all of them then takes more than one page, as the check further down requires.
        JsonObject sample = server.byId("orders", 802);
        for (int i = 0; i < 10; i++) {
            JsonObject o = sample.deepCopy();
            o.addProperty("ordersNo", "PDX" + i);
            server.insert("orders", o);
        }
        // Expected count of customer 1's orders with status 1, computed from the server table
        // after the copies were inserted.
        int waiting = server.filter("orders", o -> o.get("memberId").getAsInt() == 1 && o.get("status").getAsInt() == 1).size();
        MainActivity main = start(MainActivity.class);
        click(main.commonTabLayout, "订单");
        click(main.orderFragment.segmentTabLayout, "我发的单");
        ReleaseOrderFragment sent = main.orderFragment.releaseFragment;
        waitFor(() -> texts(sent.navigationSubTitle).contains("(" + waiting + ")"));
        List<String> tabs = texts(sent.navigationSubTitle);
        for (int st = 2; st <= 5; st++) {
            int n = st;
            // The subtitle texts alternate label and "(count)", so the count for status st sits at
            // index 2*st-1. For example, st=2 reads index 3 and st=5 reads index 9.
            assertEquals("(" + server.filter("orders", o -> o.get("memberId").getAsInt() == 1
                    && o.get("status").getAsInt() == n).size() + ")", tabs.get(2 * st - 1));
        }
        OrderListFragment list = sent.receiveFragment;
        assertTrue(waiting > 10);
        waitFor(() -> {
            // Scrolling to the last row on each pass triggers the next page, until the adapter
            // holds every waiting order.
            list.recyclerView.scrollToPosition(list.adapter.getItemCount() - 1);
            return list.adapter.getData().size() == waiting;
        });
        // Exactly one match shows that order 802 was neither dropped nor repeated across pages.
        assertEquals(1, list.adapter.getData().stream().filter(o -> "PD802".equals(o.getOrdersNo())).count());

        // The status is changed on the server directly. autoRefresh() and two seconds of looper
        // time then let the pull-to-refresh run and reload.
        server.byId("orders", 802).addProperty("status", 2);
        list.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both the tab count and the list must drop by one, since order 802 has left status 1.
        waitFor(() -> texts(sent.navigationSubTitle).contains("(" + (waiting - 1) + ")"));
        waitFor(() -> {
            list.recyclerView.scrollToPosition(list.adapter.getItemCount() - 1);
            return list.adapter.getData().size() == waiting - 1;
        });
        assertEquals(0, list.adapter.getData().stream().filter(o -> "PD802".equals(o.getOrdersNo())).count());

        click(sent.navigationSubTitle, "待施工");
        OrderListFragment building = sent.constructionNotStartedFragment;
        waitFor(() -> building.adapter.getData().stream().anyMatch(o -> o.getStatus() == 2 && "PD803".equals(o.getOrdersNo())));
        // Tapping the first row of the status-2 tab must open details for that same row's id, with
        // the customer identity 1002.
        building.recyclerView.getChildAt(0).performClick();
        Intent open = startedOf(main, OrderDetailsActivity.class);
        assertEquals(building.adapter.getItem(0).getId(), open.getIntExtra("orderId", 0));
        assertEquals(1002, open.getIntExtra("identity", 0));
    }

    @Test
    public void orderDetailsShowTheOrderAndItsActions() {
        OrderDetailsActivity d = details(801);
        List<String> t = texts(d);
        // The contact phone is expected masked here, because customer 1 is not a vip yet.
        for (String s : new String[]{"华为", "广告牌安装", "3-6米", "2026-12-20 09:00:00", "2099-12-31 18:00:00", "请自带梯子",
                "需开发票", "夜间施工", "赵主管", "139****0801", "顺丰速运", "SF801", "选择报价师傅", "取消订单"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        // Tapping the address copies it to the clipboard and toasts a success message.
        click(d, "北京市 北京市 东城区 东长安街1号");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("北京市 北京市 东城区 东长安街1号", clip.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("复制成功");

        // The map intent is then started as a screen of its own, to check that it shows the same
        // address.
        d.mMapView.performClick();
        Intent map = startedOf(d, MapDetailsActivity.class);
        assertEquals(39.9087, map.getDoubleExtra("latitude", 0), 1e-9);
        assertTrue(texts(start(MapDetailsActivity.class, map)).contains("北京市 北京市 东城区 东长安街1号"));

        d.recyclerView.getChildAt(0).performClick();
        assertTrue(started(d).getComponent().getClassName().contains("Preview"));

        // For a member who is not a vip, the phone icon only toasts.
        d.recyclerViewContact.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        waitForToast("非会员无法使用该功能");
        // The loop drains every intent started so far and fails if any of them is a dial.
        for (Intent i = started(d); i != null; i = started(d)) assertFalse(Intent.ACTION_DIAL.equals(i.getAction()));

        // details() logs in again and stores this member row, now marked vip. The full phone
        // number then replaces the masked one.
        server.byId("member", 1).addProperty("vip", true);
        OrderDetailsActivity vip = details(801);
        assertTrue(texts(vip).contains("13900000801"));
        vip.recyclerViewContact.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13900000801", started(vip).getDataString());
    }

    @Test
    public void chooseAndUnchooseAnOfferingWorker() {
        OrderDetailsActivity d = details(801);
        click(d, "选择报价师傅");
        Intent offers = startedOf(d, OfferWorkerActivity.class);
        assertEquals(801, offers.getIntExtra("ordersId", 0));
        OfferWorkerActivity w = start(OfferWorkerActivity.class, offers);
        RecyclerView rv = w.findViewById(R.id.recyclerView);
        // Order 801 has two offers. The first row is not vip and the second is, as the icon checks
        // below show.
        waitFor(() -> rv.getChildCount() == 2);
        List<String> row = texts(rv.getChildAt(0));
        for (String s : new String[]{"李师傅", "4.5分", "￥120.5", "选择该师傅"}) assertTrue(s + " in " + row, row.contains(s));
        // The third text of the row holds the worker's accepted-order count after its label.
        assertTrue(row.get(2).startsWith("已接单："));
        assertTrue(rv.getChildAt(1).findViewById(R.id.iv_vip).isShown());
        assertFalse(rv.getChildAt(0).findViewById(R.id.iv_vip).isShown());

        click(rv.getChildAt(0), "联系师傅");
        assertEquals("tel:13800000002", started(w).getDataString());

        click(rv.getChildAt(0), "选择该师傅");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The confirm dialog sums the fees: initial 120.5 plus service 0.0 gives a total of 120.5.
        assertTrue(texts(pay.getWindow().getDecorView()).contains("初始费用：120.5\n服务费：0.0\n总计：120.5"));
        click(pay.getWindow().getDecorView(), "确定");
        // Confirming goes to payment with amountChangeType 4 and ctrlData 821 rather than the
        // order id 801.
        Intent payment = startedOf(w, PaymentActivity.class);
        assertEquals(4, payment.getIntExtra("amountChangeType", 0));
        assertEquals(821, payment.getIntExtra("ctrlData", 0));

        // Order 802 already has a selected offer (row 823), so its single row offers to undo the
        // choice.
        OfferWorkerActivity chosen = start(OfferWorkerActivity.class, new Intent().putExtra("ordersId", 802));
        RecyclerView rv2 = chosen.findViewById(R.id.recyclerView);
        waitFor(() -> rv2.getChildCount() == 1);
        click(rv2.getChildAt(0), "取消选择师傅");
        waitFor(() -> texts(rv2).contains("选择该师傅"));
        // Undoing the choice clears ifSelection on the server row and hands "未选择" back as the
        // price result.
        assertFalse(server.byId("memberOrdersTake", 823).get("ifSelection").getAsBoolean());
        assertEquals("未选择", shadowOf(chosen).getResultIntent().getStringExtra("price"));
    }

    @Test
    public void cancelAnOrderAndComplain() {
        // Order 802 is still waiting, so its cancel button sits on the screen instead of in the
        // menu.
        OrderDetailsActivity waiting = details(802);
        click(waiting, "取消订单");
        operate("撤销订单", "不需要了");
        waitFor(waiting::isFinishing);
        assertEquals(0, status(802));
        // The reason is stored in the server field cancleReason, spelled as the server names it.
        assertEquals("不需要了", server.byId("orders", 802).get("cancleReason").getAsString());

        OrderDetailsActivity late = details(804);
        // Order 804 accepts a complaint through the menu, unlike order 803 in the
        // refused-complaint test.
        menu(late, "投诉");
        operate("投诉", "师傅没来");
        waitFor(() -> server.table("ordersComplaint").size() == 1);
        assertEquals("师傅没来", server.table("ordersComplaint").get(0).get("content").getAsString());

        // Order 803 has started, so its cancel is reached through the title-bar menu, and it still
        // ends at status 0.
        OrderDetailsActivity started = details(803);
        menu(started, "取消订单");
        operate("撤销订单", "改期");
        waitFor(started::isFinishing);
        assertEquals(0, status(803));
    }

    /** Worker 2's chosen offer on this order (costTotal 80.00) with a paid deposit of 8.00, as a paid deposit leaves it. */
    private void depositPaid(int takeId) {
        // Amounts are in hundredths, so 800 is 8.00. The deposit and the lock are equal, so
        // releasing the deposit brings the lock to 0.
        server.byId("memberOrdersTake", takeId).addProperty("depositAmount", 800);
        server.byId("member", 2).addProperty("lockAmount", 800);
        // The account row with ctrlType 3 and this remark is the deposit entry that the lock-money
        // list shows until it is released.
        JsonObject d = new JsonObject();
        d.addProperty("memberId", 2);
        d.addProperty("ctrlType", 3);
        d.addProperty("ctrlData", takeId);
        d.addProperty("changeAmount", 800);
        d.addProperty("remarks", "缴纳押金");
        d.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        server.insert("memberAccountDetail", d);
    }

    /** Logs this member in and waits until 我的 shows this balance. */
    private MainActivity personal(String phone, String balance) {
        login(phone);
        MainActivity main = start(MainActivity.class);
        click(main.commonTabLayout, "我的");
        // Waits on the balance text itself, because it is filled in only after the member's data
        // arrives.
        waitFor(() -> main.personalFragment.tvBalance.getText().toString().equals(balance));
        return main;
    }

    @Test
    public void acceptedWorkPaysTheWorkerAndReleasesHisDeposit() {
        // Offer 827 is the chosen offer of order 806.
        depositPaid(827);
        OrderDetailsActivity d = details(806);
        click(d, "验收通过");
        waitFor(() -> status(806) == 5);
        // Worker 2 ends with 88.0: the 80.00 cost paid for the accepted work plus the released
        // 8.00 deposit.
        MainActivity worker = personal("13800000002", "88.0");
        assertEquals("0.0", worker.personalFragment.tvLock.getText().toString());
        LockMoneyActivity lock = start(LockMoneyActivity.class, new Intent().putExtra("lock", "0.0"));
        waitFor(() -> texts(lock).contains("暂无数据"));
        // Once released, the deposit entry no longer appears in the worker's locked-money list.
        assertFalse(texts(lock).contains("缴纳押金"));
    }

    @Test
    public void cancelledOrderRefundsTheCustomerAndTheDeposit() {
        // Offer 824 is the chosen offer of order 803, the order cancelled below.
        depositPaid(824);
        OrderDetailsActivity started = details(803);
        menu(started, "取消订单");
        operate("撤销订单", "改期");
        waitFor(started::isFinishing);
        // Cancelling returns the worker's 8.00 deposit (800) to cash and empties his lock.
        assertEquals(800, server.byId("member", 2).get("cashAmount").getAsInt());
        assertEquals(0, server.byId("member", 2).get("lockAmount").getAsInt());
        // Customer 1 gets the 80.00 cost back, and the refund row carries the remark checked next.
        personal("13800000001", "80.0");
        assertEquals("退还选择师傅费用", server.find("memberAccountDetail", o -> o.get("memberId").getAsInt() == 1).get("remarks").getAsString());
    }

    @Test
    public void complaintBeforeTheLatestTimeIsRefused() {
        // Order 803's latest time has not passed, so the menu's complaint is refused before any
        // reason dialog opens.
        OrderDetailsActivity d = details(803);
        menu(d, "投诉");
        waitForToast("师傅尚未超过规定时间");
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.app.core.dialog.OrderOperateDialog);
        assertTrue(server.table("ordersComplaint").isEmpty());
    }

    @Test
    public void acceptOrRejectTheWork() {
        OrderDetailsActivity d = details(806);
        assertTrue(texts(d).contains("待验收"));
        click(d, "验收通过");
        // Accepting moves order 806 to status 5. The accept button goes away and the rating button
        // appears.
        waitFor(() -> texts(d).contains("立即评价"));
        assertEquals(5, status(806));
        assertFalse(texts(d).contains("验收通过"));

        OrderDetailsActivity other = details(809);
        // Rejecting order 809 asks for a reason first, then moves it to status 3, shown as
        // processing.
        click(other, "验收不通过");
        operate("验收不通过", "墙面没刷完");
        waitFor(() -> texts(other).contains("处理中"));
        assertEquals(3, status(809));
        assertFalse(texts(other).contains("验收通过"));
    }

    @Test
    public void viewConstructionPhotosReadOnly() {
        OrderDetailsActivity d = details(805);
        menu(d, "施工图片");
        Intent pics = startedOf(d, WorkPictureActivity.class);
        assertEquals(805, pics.getIntExtra("ordersId", 0));
        // From the customer's side no offer id is passed, so the extra is 0. The photos are only
        // shown, and the per-slot counters stay hidden.
        assertEquals(0, pics.getIntExtra("memberOrdersTakeId", 0));
        WorkPictureActivity w = start(WorkPictureActivity.class, pics);
        waitFor(() -> w.picAdapter1.getData().size() == 1 && w.picAdapter2.getData().size() == 1);
        // Each of the first two picture groups holds one seeded photo. The first one's path is
        // checked as the server stored it.
        assertEquals("/work/841.png", w.picAdapter1.getData().get(0).getImageUrl());
        assertFalse(w.tvPicNum1.isShown());
        assertFalse(w.tvPicNum4.isShown());
    }

    /**
     * Set by appraise() so that the rating test can hand its result back to the details screen
     * with the very intent that was started.
     */
    private Intent appraiseIntent;

    /**
     * Fills in a score of 5 and a comment but picks no tag, so each caller decides whether a tag
     * is chosen.
     */
    private AppraiseActivity appraise(OrderDetailsActivity d) {
        click(d, "立即评价");
        Intent intent = appraiseIntent = startedOf(d, AppraiseActivity.class);
        assertEquals(807, intent.getIntExtra("ordersId", 0));
        AppraiseActivity a = start(AppraiseActivity.class, intent);
        ((me.zhanghai.android.materialratingbar.MaterialRatingBar) a.findViewById(R.id.rating_bar)).setRating(5);
        RecyclerView tags = a.findViewById(R.id.recyclerView);
        // The tag list loads from the server, so this waits until it has been drawn.
        waitFor(() -> texts(tags).contains("技术过硬"));
        assertTrue(texts(tags).contains("服务热情"));
        ((EditText) a.findViewById(R.id.et_appraise)).setText("很专业");
        return a;
    }

    @Test
    public void rateTheFinishedOrder() {
        OrderDetailsActivity d = details(807);
        AppraiseActivity a = appraise(d);
        click(a.findViewById(R.id.recyclerView), "技术过硬");
        click(a, "提交评价");
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject saved = server.table("ordersAppraise").get(0);
        assertEquals(5, saved.get("score").getAsInt());
        assertEquals("很专业", saved.get("comment").getAsString());
        // The chosen tag is saved inside the appraisal row's tag list, by name.
        assertEquals("技术过硬", saved.getAsJsonArray("ordersAppraiseTagList").get(0).getAsJsonObject().get("appraiseTagName").getAsString());
        assertTrue(server.byId("orders", 807).get("ifAppraise").getAsBoolean());

        // Delivering RESULT_OK for the appraise intent makes the details screen show the order as
        // rated.
        shadowOf(d).receiveResult(appraiseIntent, Activity.RESULT_OK, null);
        idle();
        assertTrue(texts(d).contains("已评价"));
    }

    @Test
    public void ratingWithoutATagIsRefused() {
        AppraiseActivity a = appraise(details(807));
        // Submitting without a tag toasts and keeps the screen open, and nothing reaches the
        // server.
        click(a, "提交评价");
        waitForToast("请给师傅选个评语");
        assertFalse(a.isFinishing());
        assertTrue(server.table("ordersAppraise").isEmpty());
    }
}
