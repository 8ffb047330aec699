/*
 * Covers the 我的 screens that show and move money, plus the team, about and settings screens. Most
 * tests log a member in with openPersonal, which writes the balance and locked amount onto the
 * member object and waits until 我的 shows the balance. open() then taps an entry, checks which
 * activity the tap asked for and starts it. Money is kept in fen on the server and shown in yuan,
 * so assertions pair both, as with 52080 fen shown as 520.8. Rows for details, payout accounts and
 * teams are written straight into the test server before the screens load them.
 */
package com.jalnera.paidan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.contrarywind.view.WheelView;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.pay.PaymentActivity;
import com.jalnera.paidan.personal.AboutActivity;
import com.jalnera.paidan.personal.LockMoneyActivity;
import com.jalnera.paidan.personal.MoneyDetailsActivity;
import com.jalnera.paidan.personal.MyTeamActivity;
import com.jalnera.paidan.personal.SetActivity;
import com.jalnera.paidan.personal.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.http.ApiConfig;
import app.shared.core.dialog.AddMemberDialog;
import app.util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的: the account, money details and locked funds, withdrawal, the team, about and settings. */
public class MoneyJobsTest extends AppTest {

    /**
     * Set by openPersonal and read by open() and the tests, so openPersonal must run before either
     * of them.
     */
    private MainActivity main;

    /** Logs the member in with this money (fen, the test's own call) and opens 我的 until the account shows. */
    private void openPersonal(String phone, int cash, int lock) {
        // The money goes onto the object login() returns before MainActivity starts, so the first
        // account fetch already carries it.
        JsonObject m = login(phone);
        m.addProperty("cashAmount", cash);
        m.addProperty("lockAmount", lock);
        main = start(MainActivity.class);
        click(main, "我的");
        // The wait compares with cash / 100.0 as Java prints a double, so 12345 gives "123.45" and
        // 1000 gives "10.0". A balance formatted any other way never matches.
        waitFor(() -> main.personalFragment.tvBalance.getText().toString().equals(String.valueOf(cash / 100.0)));
    }

    /** Taps this entry of 我的 and starts the screen it asks for. */
    private <T extends Activity> T open(String entry, Class<T> type) {
        click(main, entry);
        // The tap only records an intent. The assertion fails on a wrong target before that class
        // is started from the intent.
        Intent intent = started(main);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** An account detail of member 1201, as the server records one when money moves. */
    private void detail(int ctrlType, int fen, String remarks, String createDate) {
        // Always written for member 1201. ctrlType picks the kind of movement the screens filter
        // on, and fen is stored as changeAmount.
        JsonObject d = new JsonObject();
        d.addProperty("memberId", 1201);
        d.addProperty("ctrlType", ctrlType);
        d.addProperty("changeAmount", fen);
        d.addProperty("remarks", remarks);
        d.addProperty("createDate", createDate);
        server.insert("memberAccountDetail", d);
    }

    private static String now() {
        // Entries stamped with the current time fall in the month the details screen opens on,
        // unlike those given a fixed date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Sets the shown picker's wheels to this date and confirms. */
    private void pick(int year, int month) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel indices count from each wheel's first item: the year wheel starts at 1900 and the
        // month wheel at 1. So 2025 and 11 become items 125 and 10.
        int[] items = {year - 1900, month - 1};
        String[] tags = {"year", "month"};
        // The picker must be month-only: the day wheel is present but hidden, while the year and
        // month wheels are shown.
        assertFalse(picker.getWindow().getDecorView().findViewWithTag("day").isShown());
        for (int i = 0; i < 2; i++) {
            WheelView wheel = picker.getWindow().getDecorView().findViewWithTag(tags[i]);
            assertTrue(wheel.isShown());
            wheel.setCurrentItem(items[i]);
        }
        click(picker.getWindow().getDecorView(), "确定");
    }

    /** The first EditText in the dialog. */
    private static EditText input(Dialog dialog) {
        return input(dialog.getWindow().getDecorView());
    }

    private static EditText input(View v) {
        // Searches depth-first in child order, so the first EditText in layout order wins; returns
        // null when the tree has none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = input(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void personalShowsTheAccountAndPassesItOn() {
        openPersonal("13800001201", 12345, 3000);
        // 3000 fen locked shows as "30.0". The two taps pass the shown strings on as intent
        // extras, with the balance of 12345 fen sent as "123.45".
        assertEquals("30.0", main.personalFragment.tvLock.getText().toString());
        click(main, "余额(元)");
        assertEquals("123.45", started(main).getStringExtra("balance"));
        click(main, "锁定资金(元)");
        assertEquals("30.0", started(main).getStringExtra("lock"));
    }

    /** 充值: the amount in fen goes to PaymentActivity; billing answers unpaid unless the test pays, then the notice adds it. */
    @Test
    public void topUpIsAddedOncePaid() throws Exception {
        openPersonal("13800000602", 0, 0);
        click(main, "充值");
        // 确定 with no amount typed is refused with a toast.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForToast("请输入充值金额");
        click(main, "充值");
        input(ShadowDialog.getLatestDialog()).setText("88.8");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent payIntent = started(main);
        // 88.8 yuan goes to PaymentActivity as 8880 fen in ctrlData.
        assertEquals(8880, payIntent.getIntExtra("ctrlData", 0));
        PaymentActivity pay = start(PaymentActivity.class, payIntent);
        assertEquals("88.8元", pay.tvAmount.getText().toString());
        // With no result set on PayTask the first attempt ends in 支付失败; the second gets the code
        // set on the next line.
        click(pay, "确认支付");
        waitForToast("支付失败");
        PayTask.setNextResult("9000");
        click(pay, "确认支付");
        waitForToast("支付成功");
        // The balance is checked before and after notice(), so the test shows that the credit of
        // 8880 fen comes from the notice and not from the client's success.
        assertEquals(0, server.byId("member", 602).get("cashAmount").getAsInt());
        notice();
        assertEquals(8880, server.byId("member", 602).get("cashAmount").getAsInt());
        // The payment result is handed back to MainActivity by hand; 我的 is then expected to
        // refetch and show 88.8.
        shadowOf(main).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        waitFor(() -> main.personalFragment.tvBalance.getText().toString().equals("88.8"));
    }

    @Test
    public void moneyDetailsListsThePickedMonthPageByPage() {
        detail(4, 20000, "选择师傅", now());
        // Twelve deposits fall in the picked month, i = 0..11 on days 1, 3, …, 23, with amounts of
        // 100 to 111 fen. The entry stamped now and the one in the following month must not show
        // with them.
        for (int i = 0; i < 12; i++) detail(3, 100 + i, "缴纳押金", String.format("2025-11-%02d 08:00:00", 1 + 2 * i));
        detail(9, 9900, "开通会员", "2025-12-01 00:00:00");
        openPersonal("13800001201", 0, 0);
        MoneyDetailsActivity details = open("资金明细", MoneyDetailsActivity.class);
        waitFor(() -> texts(details.recyclerView).contains("选择师傅"));
        // The default view lists only the entry stamped now, 20000 fen shown as "￥:200.0".
        assertEquals(1, details.adapter.getData().size());
        assertTrue(texts(details.recyclerView).contains("￥:200.0"));

        details.rlBarRight.performClick();
        pick(2025, 11);
        // Picking the month loads the first 10 of the 12. Scrolling to position 9, the tenth row,
        // loads page 2.
        waitFor(() -> details.adapter.getData().size() == 10);
        details.recyclerView.scrollToPosition(9);
        waitFor(() -> details.adapter.getData().size() == 12);
        // Rows come newest first: index 0 is the i = 11 entry and index 11 the i = 0 entry.
        assertEquals("2025-11-23 08:00:00", details.adapter.getData().get(0).getCreateDate());
        assertEquals("2025-11-01 08:00:00", details.adapter.getData().get(11).getCreateDate());
        assertEquals(2, details.page);
    }

    @Test
    public void lockMoneyListsTheLockedEntriesUnderTheTotal() {
        detail(3, 3000, "缴纳押金", now());
        // With the first deposit, eleven type-3 entries make two pages: 10 rows, then 11 after
        // scrolling. The type-4 entry is left out.
        for (int i = 0; i < 10; i++) detail(3, 100, "缴纳押金", now()); // a second page of locked entries
        detail(4, 20000, "选择师傅", now());
        openPersonal("13800001201", 0, 3000);
        LockMoneyActivity lock = open("锁定资金(元)", LockMoneyActivity.class);
        waitFor(() -> lock.adapter.getData().size() == 10);
        List<String> shown = texts(lock);
        assertTrue(shown.contains("锁定总金额"));
        // The total matches the lockAmount of 3000 fen given in openPersonal, not the 4000 fen the
        // eleven rows add up to.
        assertTrue(shown.contains("￥30.0"));
        assertTrue(shown.contains("缴纳押金"));
        assertFalse(shown.contains("选择师傅"));
        lock.recyclerView.scrollToPosition(9);
        waitFor(() -> lock.adapter.getData().size() == 11);
    }

    @Test
    public void withdrawalSavesTheCashOutAndRefreshesPersonal() {
        JsonObject bind = new JsonObject();
        bind.addProperty("memberId", 1201);
        // With a bound payout account, WithdrawalActivity goes ahead instead of asking for one, as
        // the last withdrawal test shows.
        bind.addProperty("account", "sun@example.com");
        server.insert("memberDepositBind", bind);
        openPersonal("13800001201", 52080, 0);
        WithdrawalActivity w = open("余额(元)", WithdrawalActivity.class);
        // 52080 fen shows as "￥520.8". Withdrawing 120.5 yuan sends 12050 fen, leaving 52080 -
        // 12050 = 40030 fen, shown as "￥400.3".
        assertEquals("￥520.8", w.tvTotal.getText().toString());
        w.etAmount.setText("120.5");
        click(w, "确认提现");
        waitForToast("操作成功");
        assertEquals("￥400.3", w.tvTotal.getText().toString());
        assertEquals(40030, server.byId("member", 1201).get("cashAmount").getAsInt());
        // The cash-out row and the account detail both record 12050 fen. 我的 in MainActivity then
        // refreshes to the new balance without a tap.
        assertEquals(12050, server.table("memberCashOut").get(0).get("cashOutAmount").getAsInt());
        JsonObject detail = server.find("memberAccountDetail", o -> o.get("memberId").getAsInt() == 1201);
        assertEquals(12050, detail.get("changeAmount").getAsInt());
        waitFor(() -> main.personalFragment.tvBalance.getText().toString().equals("400.3"));
    }

    @Test
    public void withdrawalRefusesAnEmptyOrTooLargeAmount() {
        JsonObject bind = new JsonObject();
        bind.addProperty("memberId", 1201);
        server.insert("memberDepositBind", bind);
        openPersonal("13800001201", 1000, 0);
        WithdrawalActivity w = open("余额(元)", WithdrawalActivity.class);
        click(w, "确认提现");
        waitForToast("请填写提现金额");
        // Clears the recorded toasts, so the next wait sees a new 请填写提现金额 rather than the one
        // already shown.
        ShadowToast.reset();
        // A lone "." counts as no amount, the same as an empty field.
        w.etAmount.setText(".");
        click(w, "确认提现");
        waitForToast("请填写提现金额");
        // 10.01 yuan is one fen above the 1000-fen balance, so it is refused. Neither the balance
        // nor the cash-out table changes.
        w.etAmount.setText("10.01");
        click(w, "确认提现");
        waitForToast("余额不足");
        assertEquals("￥10.0", w.tvTotal.getText().toString());
        assertEquals(1000, server.byId("member", 1201).get("cashAmount").getAsInt());
        assertTrue(server.table("memberCashOut").isEmpty());
    }

    @Test
    public void withdrawalWithoutBoundAccountAsksToBindAndCloses() {
        openPersonal("13800001201", 1000, 0);
        WithdrawalActivity w = open("余额(元)", WithdrawalActivity.class);
        // With no bind row for the member, the screen opens a dialog once the account check
        // answers; its 确定 closes WithdrawalActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请先绑定收款账号"));
        click(dialog.getWindow().getDecorView(), "确定");
        assertTrue(w.isFinishing());
    }

    @Test
    public void teamIsRenamedAndMembersAddedAndDeleted() {
        openPersonal("13800001201", 0, 0);
        MyTeamActivity team = open("我的团队", MyTeamActivity.class);
        // Two members are loaded at first. Renaming writes teamName on the server's team row with
        // id 1201.
        waitFor(() -> team.memberAdapter.getData().size() == 2);
        assertEquals("孙氏安装队", team.tvName.getText().toString());

        team.tvName.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        input(rename).setText("孙家班");
        click(rename.getWindow().getDecorView(), "确定");
        waitFor(() -> team.tvName.getText().toString().equals("孙家班"));
        assertEquals("孙家班", server.byId("team", 1201).get("teamName").getAsString());

        click(team, "添加师傅");
        AddMemberDialog add = (AddMemberDialog) ShadowDialog.getLatestDialog();
        add.etName.setText("陈小山");
        add.etPhone.setText("13800001213");
        click(add.getWindow().getDecorView(), "确定");
        waitFor(() -> texts(team.recyclerView).contains("陈小山"));
        // After the add, the team has three teamMember rows with teamId 1201.
        assertEquals(3, server.filter("teamMember", o -> o.get("teamId").getAsInt() == 1201).size());

        // Deletes through the first row's button: the member shown there leaves the list, and the
        // teamMember row with id 1201 is gone.
        team.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> !texts(team.recyclerView).contains("钱小伟"));
        assertNull(server.byId("teamMember", 1201));
    }

    @Test
    public void memberWithoutTeamCreatesItBeforeAddingMembers() {
        openPersonal("13800001202", 0, 0);
        MyTeamActivity team = open("我的团队", MyTeamActivity.class);
        waitFor(() -> team.team != null);
        // A member with no team gets a team object with id 0. Adding a member is then refused with
        // 请先创建团队 and writes no row.
        assertEquals(0, team.team.getId());

        click(team, "添加师傅");
        AddMemberDialog add = (AddMemberDialog) ShadowDialog.getLatestDialog();
        add.etName.setText("陈小山");
        add.etPhone.setText("13800001213");
        click(add.getWindow().getDecorView(), "确定");
        waitForToast("请先创建团队");
        assertTrue(server.filter("teamMember", o -> o.get("phone").getAsString().equals("13800001213")).isEmpty());

        // Naming the team creates it on the server, owned by member 1202.
        team.tvName.performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        input(name).setText("郑家班");
        click(name.getWindow().getDecorView(), "确定");
        waitFor(() -> team.tvName.getText().toString().equals("郑家班"));
        assertEquals(1202, server.find("team", o -> o.get("teamName").getAsString().equals("郑家班")).get("memberId").getAsInt());
    }

    @Test
    public void aboutShowsTheVersionAndDialsTheServicePhone() {
        openPersonal("13800001201", 0, 0);
        AboutActivity about = open("关于我们", AboutActivity.class);
        waitFor(() -> about.config != null);
        assertEquals("1.0", about.tvVersion.getText().toString());
        click(about, "版本号");
        // Tapping 版本号 leaves the shown version as it was.
        assertEquals("1.0", about.tvVersion.getText().toString());
        click(about, "联系客服");
        // 联系客服 starts the dialer with the service number as a tel: URI; ACTION_DIAL only fills in
        // the number and places no call.
        Intent dial = started(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1200", dial.getDataString());
    }

    @Test
    public void settingsShowTheAccountAndLogOut() {
        openPersonal("13800001201", 0, 0);
        SetActivity set = open("设置", SetActivity.class);
        // The account and phone fields both show the login phone.
        assertEquals("13800001201", set.tvAccount.getText().toString());
        assertEquals("13800001201", set.tvPhone.getText().toString());
        click(set, "退出登录");
        assertEquals("", ApiConfig.token);
        assertEquals("", SpUtils.getInstance().getString("token"));
        // The logout hands back to MainActivity with the "timeout" flag, the same flag an expired
        // login produces, and finishes SetActivity.
        Intent back = started(set);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("timeout", back.getStringExtra("flag"));
        assertTrue(set.isFinishing());
    }
}
