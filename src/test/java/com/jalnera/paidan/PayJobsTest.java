/*
 * Runs PaymentActivity under Robolectric through each flow that opens it: choosing a worker from
 * the offer list, accepting an order with a deposit, and opening VIP, plus balance payments and a
 * top-up. Each test logs in a seeded member and starts the sheet either with the extras a caller
 * puts or with the exact intent the calling screen launched. It waits for the server-loaded
 * amount, clicks through payment, and checks the toast, the activity result and the server's rows.
 * For Alipay and WeChat, tests read the order rows before and after notice() to show the change
 * waits for it. Results are passed back to the calling screen with receiveResult to check that it
 * refreshes.
 */
package com.jalnera.paidan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.order.OfferWorkerActivity;
import com.jalnera.paidan.order.OrderDetailsActivity;
import com.jalnera.paidan.pay.PaymentActivity;
import com.jalnera.paidan.personal.OpenVipActivity;
import com.jalnera.paidan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ui.pay.PaySelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PaymentActivity as its three callers start it (deposit 3, choosing a worker 4, VIP 9), with the billing stand-ins. */
public class PayJobsTest extends AppTest {

    /** PaymentActivity with the extras its callers put. */
    private PaymentActivity pay(int amountChangeType, int ctrlData) {
        // The two extras are all the sheet needs to ask the server for the amount; 602 with type 3
        // gives 30.0元, 601 with type 4 gives 200.0元.
        Intent intent = new Intent();
        intent.putExtra("amountChangeType", amountChangeType);
        intent.putExtra("ctrlData", ctrlData);
        PaymentActivity pay = start(PaymentActivity.class, intent);
        // The amount text is filled in after a server reply, so returning before it is non-empty
        // would leave callers reading an empty label.
        waitFor(() -> pay.tvAmount.length() > 0);
        return pay;
    }

    /** Opens the sheet's 支付方式 and picks the dialog's row that shows this text, once the balance has arrived. */
    private PaySelectDialog choose(PaymentActivity pay, String row) {
        click(pay, "支付方式");
        PaySelectDialog dialog = null;
        // Keeps the last PaySelectDialog still showing among every dialog shown so far, skipping
        // ones already dismissed by an earlier choose call; if none is showing, dialog stays null
        // and the wait below throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PaySelectDialog && d.isShowing()) dialog = (PaySelectDialog) d;
        // Copied into an effectively final local so the lambda below can capture it.
        PaySelectDialog shown = dialog;
        // The balance row's label embeds the loaded balance, e.g. 余额(500.0), and tests click that
        // exact text, so clicking before it arrives would miss the row.
        waitFor(() -> shown.balanceText.getText().toString().startsWith("余额("));
        click(shown.getWindow().getDecorView(), row);
        return shown;
    }

    /**
     * A paid sheet finishes itself with RESULT_OK and echoes back the ctrlData it was started
     * with.
     */
    private static void assertPaid(Activity pay, int ctrlData) {
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(ctrlData, shadowOf(pay).getResultIntent().getIntExtra("ctrlData", 0));
    }

    /**
     * Every value comes back as a string, so numbers and booleans are compared as "1", "3000" or
     * "true".
     */
    private String field(String table, int id, String field) {
        return server.byId(table, id).get(field).getAsString();
    }

    @Test
    public void sheetShowsTheAmountTheServerComputes() {
        login("13800000602");
        // the worker's deposit for his chosen offer 602 (costTotal 300.00): 10%
        assertEquals("30.0元", pay(3, 602).tvAmount.getText().toString());
    }

    @Test
    public void choosingHowToPayShowsTheBalanceAndTheChoice() {
        login("13800000601");
        PaymentActivity pay = pay(4, 601);
        assertEquals("200.0元", pay.tvAmount.getText().toString());
        PaySelectDialog dialog = choose(pay, "微信");
        assertFalse(dialog.isShowing());
        assertEquals("微信", pay.tvPayType.getText().toString());
        // Choosing a zero balance still changes the label; whether it covers the amount is checked
        // only at 确认支付.
        choose(pay, "余额(0.0)");
        assertEquals("余额", pay.tvPayType.getText().toString());
    }

    @Test
    public void alipayUnpaidFailsAndPaidChoosesTheWorker() throws Exception {
        login("13800000601");
        Intent list = new Intent();
        list.putExtra("ordersId", 601);
        OfferWorkerActivity offers = start(OfferWorkerActivity.class, list);
        waitFor(() -> texts(offers).contains("选择该师傅"));
        click(offers, "选择该师傅");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        View due = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog breaks the amount down as 200.0 + 0.0 = 200.0, the figure the sheet then
        // shows.
        assertTrue(texts(due).contains("初始费用：200.0\n服务费：0.0\n总计：200.0"));
        click(due, "确定");
        // The intent offers launched is reused twice: to start the sheet with exactly the caller's
        // extras, and later as the request when the result goes back.
        Intent payIntent = started(offers);
        PaymentActivity pay = start(PaymentActivity.class, payIntent);
        waitFor(() -> "200.0元".equals(pay.tvAmount.getText().toString()));
        // Nothing has been set for the next Alipay call yet, so this attempt ends in 支付失败, the
        // sheet stays open and the payment row stays pending.
        click(pay, "确认支付");
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals("pending", lastPayment().get("status").getAsString());

        // With this result set, the next confirm ends in 支付成功.
        PayTask.setNextResult("9000");
        click(pay, "确认支付");
        waitForToast("支付成功");
        assertPaid(pay, 601);
        // Payment alone does not select the worker; the flag flips only once notice() runs.
        assertEquals("false", field("memberOrdersTake", 601, "ifSelection"));
        notice();
        assertEquals("true", field("memberOrdersTake", 601, "ifSelection"));
        assertEquals("1", field("orders", 601, "status"));
        // Delivers the sheet's result to the offer list as Android would on finish; the list then
        // offers 取消选择师傅 for the chosen worker.
        shadowOf(offers).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        waitFor(() -> texts(offers).contains("取消选择师傅"));
    }

    @Test
    public void weChatUnpaidFailsAndPaidTakesTheDeposit() throws Exception {
        login("13800000602");
        System.setProperty("location", "31.2304,121.4737");
        Intent order = new Intent();
        order.putExtra("orderId", 602);
        OrderDetailsActivity details = start(OrderDetailsActivity.class, order);
        waitFor(() -> texts(details).contains("接受并缴纳押金"));
        click(details, "接受并缴纳押金");
        Intent payIntent = started(details);
        PaymentActivity pay = start(PaymentActivity.class, payIntent);
        waitFor(() -> pay.tvAmount.length() > 0);
        choose(pay, "微信");
        click(pay, "确认支付");
        // WeChat does not answer in place: confirming starts WXPayEntryActivity, which the test
        // starts by hand to deliver the outcome.
        Intent answer = started(pay);
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        start(WXPayEntryActivity.class, answer);
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());

        // Result code 0 makes the next WeChat payment succeed.
        WXAPIFactory.setNextPayResult(0);
        click(pay, "确认支付");
        start(WXPayEntryActivity.class, started(pay));
        waitForToast("支付成功");
        assertPaid(pay, 602);
        // Before notice() the order is still at status 1; after it the order moves to 2 and the
        // 30.0 deposit is held as lockAmount 3000, in hundredths, while cashAmount stays 0 because
        // nothing was paid from the balance.
        assertEquals("1", field("orders", 602, "status"));
        notice();
        assertEquals("2", field("orders", 602, "status"));
        assertEquals("3000", field("member", 602, "lockAmount"));
        assertEquals("0", field("member", 602, "cashAmount"));
        shadowOf(details).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        waitFor(() -> texts(details).contains("预约上门时间"));
    }

    @Test
    public void balanceCoveringTheAmountPays() {
        login("13800000601");
        // Balances are stored in hundredths: 50000 shows as 余额(500.0).
        server.byId("member", 601).addProperty("cashAmount", 50000);
        PaymentActivity pay = pay(4, 601);
        choose(pay, "余额(500.0)");
        click(pay, "确认支付");
        waitForToast("支付成功");
        assertPaid(pay, 601);
        // 50000 − 20000 (the 200.0 due) = 30000, and a balance payment selects the worker at once,
        // with no notice() step.
        assertEquals("30000", field("member", 601, "cashAmount"));
        assertEquals("true", field("memberOrdersTake", 601, "ifSelection"));
    }

    @Test
    public void balanceNotCoveringTheAmountIsRefused() {
        login("13800000601");
        // 19999 shows as 199.99, one hundredth short of the 200.0 due.
        server.byId("member", 601).addProperty("cashAmount", 19999);
        PaymentActivity pay = pay(4, 601);
        choose(pay, "余额(199.99)");
        click(pay, "确认支付");
        waitForToast("余额不足");
        assertFalse(pay.isFinishing());
        // A refused balance payment neither deducts anything nor selects the worker.
        assertEquals("19999", field("member", 601, "cashAmount"));
        assertEquals("false", field("memberOrdersTake", 601, "ifSelection"));
    }

    @Test
    public void balanceCannotTopUpTheBalance() {
        login("13800000601");
        Intent intent = new Intent();
        // This sheet gets payType and no amountChangeType; its ctrlData 5000 is already shown as
        // 50.0元 when start returns, so no wait is needed.
        intent.putExtra("payType", 2);
        intent.putExtra("ctrlData", 5000);
        PaymentActivity pay = start(PaymentActivity.class, intent);
        assertEquals("50.0元", pay.tvAmount.getText().toString());
        choose(pay, "余额(0.0)");
        click(pay, "确认支付");
        // The balance row can be chosen, but confirming a top-up with it is refused and the sheet
        // stays open.
        waitForToast("不支持余额充值");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void vipPlanPaidMakesTheMemberVip() throws Exception {
        login("13800000601");
        MainActivity main = start(MainActivity.class);
        click(main.commonTabLayout, "我的");
        waitFor(() -> texts(main).contains("普通用户"));
        click(main, "开通会员");
        Intent open = started(main);
        assertEquals(OpenVipActivity.class.getName(), open.getComponent().getClassName());
        OpenVipActivity vip = start(OpenVipActivity.class, open);
        waitFor(() -> texts(vip.recyclerView).contains("月度会员"));
        // Each plan row shows its description and price, e.g. ￥:30.0 for the monthly plan the test
        // buys.
        assertTrue(texts(vip.recyclerView).containsAll(List.of("30天内查看并拨打订单联系人", "￥:30.0", "年度会员", "￥:199.0")));

        click(vip.recyclerView, "月度会员");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否开通会员/月度会员?"));
        click(ask.getWindow().getDecorView(), "确定");
        Intent payIntent = started(vip);
        // OpenVipActivity marks a VIP purchase with amountChangeType 9.
        assertEquals(9, payIntent.getIntExtra("amountChangeType", 0));
        PaymentActivity pay = start(PaymentActivity.class, payIntent);
        waitFor(() -> "30.0元".equals(pay.tvAmount.getText().toString()));

        PayTask.setNextResult("9000");
        click(pay, "确认支付");
        waitForToast("支付成功");
        // Here the echoed ctrlData is 601, the same number as the logged-in member whose vip flag
        // is checked below.
        assertPaid(pay, 601);
        notice();
        assertEquals("true", field("member", 601, "vip"));
        shadowOf(vip).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // After OpenVipActivity gets the result, the 我的 tab on MainActivity changes from 普通用户 to
        // VIP会员.
        waitFor(() -> texts(main).contains("VIP会员"));
    }

    @Test
    public void nonMembersSeeContactsMaskedAndCannotDial() {
        login("13800000602");
        System.setProperty("location", "31.2304,121.4737");
        Intent intent = new Intent();
        intent.putExtra("orderId", 601);
        OrderDetailsActivity details = start(OrderDetailsActivity.class, intent);
        // Member 602 is viewing order 601's contacts, so the name is shown but the phone number is
        // masked.
        waitFor(() -> texts(details.recyclerViewContact).contains("王经理"));
        assertTrue(texts(details.recyclerViewContact).contains("139****0601"));
        details.recyclerViewContact.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        waitForToast("非会员无法使用该功能");
        // Besides the toast, no dialer or other screen is started.
        assertNull(started(details));
    }
}
