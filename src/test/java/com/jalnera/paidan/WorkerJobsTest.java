/*
 * Tests the worker side of orders against the server tables orders, memberOrdersTake and
 * memberOrdersTakeImage. Each test logs in and opens a screen, often OrderDetailsActivity for a
 * seeded order id. It clicks a button, then checks both the changed server row and the text the
 * screen shows afterwards. Expected list sizes and counts are computed from the server's current
 * rows through pending, taken and counts, rather than fixed. Tests that check distance set the
 * location property before login.
 */
package com.jalnera.paidan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.order.OrderDetailsActivity;
import com.jalnera.paidan.order.OrderListFragment;
import com.jalnera.paidan.order.ReceiveOrderFragment;
import com.jalnera.paidan.order.WorkPictureActivity;
import com.jalnera.paidan.pay.PaymentActivity;
import com.jalnera.paidan.receive.GrabOfferActivity;
import com.jalnera.paidan.receive.GrabOrderAlreadyActivity;
import com.jalnera.paidan.receive.GrabOrderWaitActivity;
import com.jalnera.paidan.release.SelectWorkPictureActivity;
import com.jalnera.paidan.release.ServiceTimeSelectActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.event.MessageEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker's jobs: open orders, quotes, pending and invited orders, the chosen order's steps, photos, orders taken. */
public class WorkerJobsTest extends AppTest {
    static final String WORKER = "13800000002";
    /**
     * Base64 text that constructionPhotos decodes into a temp file, used as the picked photo's
     * content.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * The screen counts as loaded once the given text appears among its views.
     */
    private OrderDetailsActivity details(int orderId, String shows) {
        OrderDetailsActivity d = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> texts(d).contains(shows));
        return d;
    }

    private JsonObject take(int id) {
        return server.byId("memberOrdersTake", id);
    }

    private int status(int ordersId) {
        return server.byId("orders", ordersId).get("status").getAsInt();
    }

    /** The worker's chosen orders in this status, as the server holds them. */
    private int taken(int status) {
        return server.filter("memberOrdersTake", t -> t.get("memberId").getAsInt() == 2 && t.get("ifSelection").getAsBoolean()
                && status(t.get("ordersId").getAsInt()) == status).size();
    }

    /**
     * Counts member 2's take rows whose order is still status 1. A row without ifCancle counts as
     * not cancelled.
     */
    private int pending() {
        return server.filter("memberOrdersTake", t -> t.get("memberId").getAsInt() == 2 && status(t.get("ordersId").getAsInt()) == 1
                && !(t.has("ifCancle") && t.get("ifCancle").getAsBoolean())).size();
    }

    /**
     * Alternates each label with its "(n)" count, for statuses 2 to 5, the same way
     * NavigationSubTitle's texts are read.
     */
    private List<String> counts() {
        return List.of("待施工", "(" + taken(2) + ")", "施工中", "(" + taken(3) + ")", "待验收", "(" + taken(4) + ")", "已完工", "(" + taken(5) + ")");
    }

    /**
     * Scrolling to the last item is what makes the list ask for its next page.
     */
    private void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that has not
     * been laid out.
     */
    private void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** 首页 → 待抢单: the open orders page by page, the pending count, pull-to-refresh, a row opens the details. */
    @Test
    public void browseOpenOrders() {
        login(WORKER);
        MainActivity main = start(MainActivity.class);
        click(main, "待抢单");
        GrabOrderWaitActivity wait = start(GrabOrderWaitActivity.class, started(main));
        int open = server.filter("orders", o -> o.get("status").getAsInt() == 1).size();
        // More than ten open orders are needed so that scrolling loads a second page.
        assertTrue(open > 10);
        waitFor(() -> wait.adapter.getData().size() >= 10);
        waitFor(() -> wait.btnConfirm.getText().toString().equals("已抢待处理订单(" + pending() + ")"));
        int first = wait.adapter.getData().get(0).getId();
        scrollToEnd(wait.recyclerView);
        // A page holds at most ten rows: 25 open orders give 20 after one scroll and 13 give 13.
        // The first row's id stays the same and all ids stay distinct, so the second page is
        // appended without repeats.
        waitFor(() -> wait.adapter.getData().size() == Math.min(20, open));
        assertEquals(first, wait.adapter.getData().get(0).getId());
        assertEquals(wait.adapter.getData().size(), wait.adapter.getData().stream().map(o -> o.getId()).distinct().count());

        server.byId("orders", first).addProperty("status", 2); // meanwhile the order was given to another worker
        wait.refreshLayout.autoRefresh();
        // Advances the main looper's clock by two seconds so that delayed work from the refresh
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> wait.adapter.getData().get(0).getId() != first);
        assertTrue(wait.adapter.getData().stream().noneMatch(o -> o.getId() == first));
        clickRow(wait.recyclerView, 1);
        Intent open1 = started(wait);
        assertEquals(OrderDetailsActivity.class.getName(), open1.getComponent().getClassName());
        assertEquals(wait.adapter.getData().get(1).getId(), open1.getIntExtra("orderId", -1));
    }

    /** 立即报价 → GrabOfferActivity: six costs sum into the total; then 修改报价 and 撤销报价. */
    @Test
    public void quoteChangeAndWithdraw() {
        // The six costs 100 + 50 + 10 + 5 + 20.5 + 1 add up to 186.5, shown as ￥186.50. The server
        // keeps amounts in hundredths, so the total is 18650 and the 20.5 transport cost is stored
        // as costFreight 2050. The first quote raises quoteNumber to 1.
        login(WORKER);
        OrderDetailsActivity d = details(701, "需报价");
        click(d, "立即报价");
        Intent offerIntent = started(d);
        assertEquals(701, offerIntent.getIntExtra("ordersId", -1));
        GrabOfferActivity offer = start(GrabOfferActivity.class, offerIntent);
        type(offer, R.id.et_artificial_cost, "100");
        type(offer, R.id.et_material_cost, "50");
        type(offer, R.id.et_night_cost, "10");
        type(offer, R.id.et_equipment_cost, "5");
        type(offer, R.id.et_transport_cost, "20.5");
        type(offer, R.id.et_other_cost, "1");
        assertEquals("￥186.50", ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());
        // iv_select accepts the quote agreement; without it submitting is refused, as
        // quoteWithoutTheAgreementIsRefused checks.
        tap(offer, R.id.iv_select);
        click(offer, "提交报价");
        waitFor(offer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        JsonObject saved = server.find("memberOrdersTake", t -> t.get("ordersId").getAsInt() == 701 && t.get("memberId").getAsInt() == 2);
        assertEquals(18650, saved.get("costTotal").getAsInt());
        assertEquals(2050, saved.get("costFreight").getAsInt());
        assertEquals(1, server.byId("orders", 701).get("quoteNumber").getAsInt());

        // Delivering the result makes the details screen reload and show the quoted price.
        shadowOf(d).receiveResult(offerIntent, Activity.RESULT_OK, null);
        waitFor(() -> texts(d).contains("￥：186.5"));
        assertTrue(texts(d).contains("撤销报价"));
        click(d, "修改报价");
        Intent updateIntent = started(d);
        GrabOfferActivity update = start(GrabOfferActivity.class, updateIntent);
        assertEquals("100.00", ((EditText) update.findViewById(R.id.et_artificial_cost)).getText().toString());
        // Raising labour cost to 120 makes the total 206.5, stored as 20650. Changing a quote
        // updates the same take row and does not count as a second quote.
        type(update, R.id.et_artificial_cost, "120");
        tap(update, R.id.iv_select);
        tap(update, R.id.btn_offer);
        waitFor(update::isFinishing);
        assertEquals(20650, saved.get("costTotal").getAsInt());
        assertEquals(1, server.byId("orders", 701).get("quoteNumber").getAsInt());
        shadowOf(d).receiveResult(updateIntent, Activity.RESULT_OK, null);
        waitFor(() -> texts(d).contains("￥：206.5"));

        // Confirming the withdrawal marks the take as cancelled, sets quoteNumber back to 0 and
        // returns the screen to 需报价.
        click(d, "撤销报价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定撤销报价吗？"));
        click(dialog.getWindow().getDecorView(), "确定");
        waitFor(() -> texts(d).contains("需报价"));
        waitForToast("尚未报价");
        assertTrue(saved.get("ifCancle").getAsBoolean());
        assertEquals(0, server.byId("orders", 701).get("quoteNumber").getAsInt());
    }

    /** Another worker opens orders given to someone else, waiting and under construction: he has no quote there. */
    @Test
    public void ordersOfAnotherWorkerShowNoQuote() {
        // This worker has no take on orders 716 and 718. The toast list is reset before each order
        // so that waitForToast only sees that order's toast.
        login("13800000602");
        for (int id : new int[]{716, 718}) {
            ShadowToast.reset();
            OrderDetailsActivity d = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", id));
            waitForToast("尚未报价");
            assertFalse(texts(d).contains("施工完毕") || texts(d).contains("预约上门时间"));
        }
    }

    @Test
    public void quoteWithoutTheAgreementIsRefused() {
        login(WORKER);
        // Starts the offer screen directly for order 702 with only labour cost typed and the
        // agreement not accepted.
        GrabOfferActivity offer = start(GrabOfferActivity.class, new Intent().putExtra("ordersId", 702));
        type(offer, R.id.et_artificial_cost, "100");
        click(offer, "提交报价");
        waitForToast("请先同意报价协议");
        assertFalse(offer.isFinishing());
        assertEquals(null, server.find("memberOrdersTake", t -> t.get("ordersId").getAsInt() == 702));
    }

    /** 已抢待处理订单(N) and 邀请订单 list the worker's pending offers and invitations; a row opens its order. */
    @Test
    public void pendingAndInvitedOrders() {
        // The button label carries the pending count, and clicking it opens the worker's own
        // offers list.
        login(WORKER);
        GrabOrderWaitActivity wait = start(GrabOrderWaitActivity.class);
        waitFor(() -> wait.btnConfirm.getText().toString().equals("已抢待处理订单(" + pending() + ")"));
        click(wait, "已抢待处理订单(" + pending() + ")");
        GrabOrderAlreadyActivity mine = start(GrabOrderAlreadyActivity.class, started(wait));
        waitFor(() -> mine.adapter.getData().size() == Math.min(10, pending()));
        assertTrue(texts(mine).contains("已抢待处理订单"));
        assertTrue(texts(mine.recyclerView).contains("处理中"));
        assertTrue(texts(mine.recyclerView).contains("待客户确认"));
        int row = 0;
        while (mine.adapter.getData().get(row).getOrdersId() != 714) row++;
        clickRow(mine.recyclerView, row);
        assertEquals(714, started(mine).getIntExtra("orderId", -1));

        click(wait, "邀请订单");
        Intent invited = started(wait);
        // The invitation list is the same activity started with ifAssign set to true.
        assertTrue(invited.getBooleanExtra("ifAssign", false));
        GrabOrderAlreadyActivity inv = start(GrabOrderAlreadyActivity.class, invited);
        waitFor(() -> inv.adapter.getData().size() > 0);
        assertTrue(texts(inv).contains("邀请订单"));
        assertEquals(715, inv.adapter.getData().get(0).getOrdersId());
        clickRow(inv.recyclerView, 0);
        assertEquals(715, started(inv).getIntExtra("orderId", -1));

        for (JsonObject o : server.filter("orders", o -> o.get("status").getAsInt() == 1)) { // offers enough for a second page
            JsonObject t = new JsonObject();
            t.addProperty("memberId", 2);
            t.addProperty("ordersId", o.get("id").getAsInt());
            t.addProperty("ifSelection", false);
            server.insert("memberOrdersTake", t);
        }
        // An intent without ifAssign opens the pending-offers list. The rows just inserted have no
        // ifCancle, so each one counts in pending and the list can fill a second page.
        GrabOrderAlreadyActivity more = start(GrabOrderAlreadyActivity.class, new Intent());
        waitFor(() -> more.adapter.getData().size() == 10);
        scrollToEnd(more.recyclerView);
        waitFor(() -> more.adapter.getData().size() == Math.min(20, pending()));
    }

    /** Chosen by the customer: 接受并缴纳押金 opens the deposit payment; 放弃接单 gives the choice up. */
    @Test
    public void chosenOrderAcceptOrGiveUp() {
        login(WORKER);
        // Order 713 has chosen this worker; his take row is 751. The payment intent passes
        // amountChangeType 3 and that take id as ctrlData.
        OrderDetailsActivity d = details(713, "接受并缴纳押金");
        assertTrue(texts(d).contains("放弃接单"));
        click(d, "接受并缴纳押金");
        Intent pay = started(d);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("amountChangeType", -1));
        assertEquals(751, pay.getIntExtra("ctrlData", -1));

        // Giving up clears ifSelection on the take while the order stays status 1, so the page
        // offers 撤销报价 again.
        click(d, "放弃接单");
        waitFor(() -> !take(751).get("ifSelection").getAsBoolean());
        waitFor(() -> texts(d).contains("撤销报价"));
        assertEquals(1, status(713));
    }

    /** 预约上门时间 → ServiceTimeSelectActivity → updateAppointmentDate; the button becomes 开始施工. */
    @Test
    public void bookTheVisit() {
        login(WORKER);
        OrderDetailsActivity d = details(716, "预约上门时间");
        // 确定 is clicked without picking a day, so the stored appointment is today at 00:00:00.
        click(d, "预约上门时间");
        Intent pick = started(d);
        ServiceTimeSelectActivity time = start(ServiceTimeSelectActivity.class, pick);
        assertTrue(texts(time).contains("预约时间选择"));
        click(time, "确定");
        shadowOf(d).receiveResult(pick, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        waitFor(() -> take(753).get("ifAppointmentDate").getAsBoolean());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00", take(753).get("appointmentDate").getAsString());
        waitFor(() -> texts(d).contains("开始施工"));
        assertTrue(texts(d).contains("施工图片"));
    }

    /** 开始施工 near the site (location 300 m away) puts the order under construction. */
    @Test
    public void startConstructionNearTheSite() {
        // The site distance here is too small to be refused, so 开始施工 moves the order to status 3.
        System.setProperty("location", "39.9100,116.4000");
        login(WORKER);
        OrderDetailsActivity d = details(717, "开始施工");
        click(d, "开始施工");
        waitFor(() -> status(717) == 3);
        waitFor(() -> texts(d).contains("施工完毕"));
    }

    @Test
    public void startConstructionBeyond2KmIsRefused() {
        // The location is moved far enough that the start is refused with a toast and the order
        // keeps status 2.
        System.setProperty("location", "39.9500,116.4000");
        login(WORKER);
        OrderDetailsActivity d = details(717, "开始施工");
        click(d, "开始施工");
        waitForToast("请在2千米范围内操作");
        idle();
        assertEquals(2, status(717));
    }

    /** 施工图片: a group edited with SelectWorkPictureActivity is uploaded, saved, listed again and previewed. */
    @Test
    public void constructionPhotos() throws Exception {
        // The details screen passes take id 754 to the photo screen, and tv_pic_num_1 opens the
        // editor for the first photo group.
        login(WORKER);
        OrderDetailsActivity d = details(717, "施工图片");
        click(d, "施工图片");
        Intent photos = started(d);
        assertEquals(754, photos.getIntExtra("memberOrdersTakeId", 0));
        WorkPictureActivity wp = start(WorkPictureActivity.class, photos);
        tap(wp, R.id.tv_pic_num_1);
        Intent edit = started(wp);
        SelectWorkPictureActivity select = start(SelectWorkPictureActivity.class, edit);
        click(select, "添加照片");
        Intent picker = started(select);
        File png = File.createTempFile("work", ".png");
        Files.write(png.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Builds the picker result directly under PictureConfig.EXTRA_RESULT_SELECTION, with the
        // file marked as compressed.
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        click(select, "确定");
        shadowOf(wp).receiveResult(edit, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The edited group is uploaded and saved as one image row for order 717, with type 1 and
        // take 754.
        waitFor(() -> server.filter("memberOrdersTakeImage", i -> i.get("ordersId").getAsInt() == 717).size() == 1);
        waitForToast("操作成功");
        clickRow(wp.recyclerView1, 0); // the photo just picked is previewed from its file
        ArrayList<LocalMedia> shown = started(wp).getParcelableArrayListExtra("previewSelectList");
        assertEquals(png.getPath(), shown.get(0).getPath());
        List<JsonObject> saved = server.filter("memberOrdersTakeImage", i -> i.get("ordersId").getAsInt() == 717);
        assertEquals(1, saved.get(0).get("type").getAsInt());
        assertEquals(754, saved.get(0).get("memberOrdersTakeId").getAsInt());

        // Reopening the screen lists the saved image by its server URL in the first group only.
        // Clicking it must start an activity whose class name contains Preview.
        WorkPictureActivity again = start(WorkPictureActivity.class, photos);
        waitFor(() -> again.picAdapter1.getData().size() == 1);
        assertEquals(saved.get(0).get("imageUrl").getAsString(), again.picAdapter1.getData().get(0).getImageUrl());
        assertEquals(0, again.picAdapter2.getData().size());
        clickRow(again.recyclerView1, 0);
        assertTrue(started(again).getComponent().getClassName().contains("Preview"));
    }

    /** 施工完毕 hands the work over for acceptance. */
    @Test
    public void finishConstruction() {
        login(WORKER);
        // Finishing moves order 718 to status 4, and the page shows 待验收 with no 施工完毕 button.
        OrderDetailsActivity d = details(718, "施工完毕");
        click(d, "施工完毕");
        waitFor(() -> status(718) == 4);
        waitFor(() -> texts(d).contains("待验收"));
        assertFalse(texts(d).contains("施工完毕"));
    }

    /** 订单 → 我接的单: counts and lists per status, load-more appending, MessageEvent 100101 refreshing them. */
    @Test
    public void ordersITook() {
        login(WORKER);
        // An ActivityController is used so that the test can take the activity through pause, stop
        // and destroy at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.commonTabLayout, "订单");
        waitFor(() -> main.orderFragment.receiveFragment != null && main.orderFragment.receiveFragment.notStartedFragment != null);
        ReceiveOrderFragment receive = main.orderFragment.receiveFragment;
        // The sub-title's texts must match counts(), which pairs each label with the number of
        // selected takes in its status.
        waitFor(() -> texts(receive.navigationSubTitle).equals(counts()));
        waitFor(() -> receive.notStartedFragment.adapter.getData().size() == Math.min(10, taken(2)));

        click(receive.navigationSubTitle, "已完工");
        OrderListFragment done = receive.finishedFragment;
        // Needs more than ten finished orders so the finished list can load a second page, with no
        // order listed twice.
        assertTrue(taken(5) > 10);
        waitFor(() -> done.adapter.getData().size() >= 10);
        scrollToEnd(done.recyclerView);
        waitFor(() -> done.adapter.getData().size() == Math.min(20, taken(5)));
        assertEquals(done.adapter.getData().size(), done.adapter.getData().stream().map(o -> o.getOrdersId()).distinct().count());

        click(receive.navigationSubTitle, "施工中");
        OrderListFragment building = receive.startedFragment;
        waitFor(() -> building.adapter.getData().stream().anyMatch(o -> o.getOrdersId() == 718));
        int row = 0;
        while (building.adapter.getData().get(row).getOrdersId() != 718) row++;
        clickRow(building.recyclerView, row);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The row's intent must carry identity 1001.
        assertEquals(1001, open.getIntExtra("identity", 0));
        OrderDetailsActivity d = start(OrderDetailsActivity.class, open);
        waitFor(() -> texts(d).contains("施工完毕"));
        click(d, "施工完毕");
        waitFor(() -> status(718) == 4);
        List<String> before = texts(receive.navigationSubTitle);
        // After order 718 is finished on the server, posting the event must refresh the lists and
        // counts. 718 leaves the under-construction list, and the new counts differ from those
        // read before.
        EventBus.getDefault().post(new MessageEvent(100101));
        waitFor(() -> building.adapter.getData().stream().noneMatch(o -> o.getOrdersId() == 718));
        waitFor(() -> texts(receive.navigationSubTitle).equals(counts()));
        assertFalse(before.equals(counts()));

        // The counts request is started and the activity destroyed before it completes. idle then
        // runs the late response, and the test fails if handling it throws.
        receive.loadOrderCounts();
        controller.pause().stop().destroy(); // left while the counts are on their way
        idle();
    }
}
