/*
 * Drives the release-order form through Robolectric and checks each field it fills, then the order
 * it sends to the server. Each pick helper clicks a form row and starts the screen that the click
 * launched, using open. It then works that screen like a user and passes its result back to the
 * form with giveBack, so the form gets results the way a returning activity would. Most tests call
 * release first, so the form's requirement tags have loaded before any helper runs. The server
 * object, login, start, click, waitFor and the other helpers used here are inherited from AppTest.
 */
package com.jalnera.paidan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.jalnera.paidan.bean.ContactInfo;
import com.jalnera.paidan.bean.ExpressInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.map.AddressSelectActivity;
import com.jalnera.paidan.release.BrandSelectActivity;
import com.jalnera.paidan.release.ReleaseOrderActivity;
import com.jalnera.paidan.release.ResponsibleSelectActivity;
import com.jalnera.paidan.release.SelectExpressActivity;
import com.jalnera.paidan.release.SelectWorkPictureActivity;
import com.jalnera.paidan.release.ServiceTimeSelectActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: releasing an order from 首页, each part of the form, and the order on the server. */
public class ReleaseJobsTest extends AppTest {

    /**
     * Logs in as the customer and starts the form. It then waits for the three requirement tags,
     * because pickHeightAndRequirement clicks one of them and heightAndRequirementTags reads the
     * second by index.
     */
    private ReleaseOrderActivity release() {
        login("13800000001");
        ReleaseOrderActivity a = start(ReleaseOrderActivity.class);
        waitFor(() -> a.requirements.size() == 3);
        return a;
    }

    /** Clicks a row of the release form and starts the screen it opens (waiting for it when a request comes first). */
    private <T extends Activity> T open(Activity from, String row, Class<T> type, Intent[] startedIntent) {
        click(from, row);
        // Polls rather than reading once, because some rows make a request before they start their
        // screen, so started(from) stays null for a while.
        waitFor(() -> (startedIntent[0] = started(from)) != null);
        assertEquals(type.getName(), startedIntent[0].getComponent().getClassName());
        // The screen gets a copy of the intent, while the original stays in startedIntent[0] for
        // matching the result later.
        return start(type, new Intent(startedIntent[0]));
    }

    /** Hands the finished screen's result back to the release form. */
    private void giveBack(Activity to, Intent startedIntent, Activity from) {
        // The screen must already have finished itself. Its result code and result intent are then
        // taken from its shadow and delivered to the form.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(startedIntent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /**
     * Fetches the newest dialog on every call, so callers use it only after the click that opens
     * the dialog.
     */
    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void waitForText(View root, String text) {
        waitFor(() -> viewWithText(root, text) != null);
    }

    /**
     * The dialog first lists order types; clicking 维修 loads its items, and the item list must
     * appear before 管道维修 can be clicked. orderTypeListsTypesThenItems expects this item to have id
     * 4.
     */
    private void pickOrderType(ReleaseOrderActivity a) {
        click(a, "订单类型");
        waitForText(dialog(), "维修");
        waitForText(dialog(), "空调安装");
        click(dialog(), "维修");
        waitForText(dialog(), "管道维修");
        click(dialog(), "管道维修");
        click(dialog(), "确定");
    }

    /**
     * Typing 海 filters the brand list from its full contents (which include 大金) down to the two
     * matching brands. The picked brand then comes back in the brandName extra.
     */
    private void pickBrand(ReleaseOrderActivity a) {
        Intent[] req = new Intent[1];
        BrandSelectActivity b = open(a, "施工品牌", BrandSelectActivity.class, req);
        waitForText(b.recyclerView, "大金");
        b.etBrand.setText("海");
        waitFor(() -> b.adapter.getData().size() == 2);
        assertEquals(List.of("海尔", "海信"), texts(b.recyclerView));
        click(b.recyclerView, "海信");
        assertEquals("海信", shadowOf(b).getResultIntent().getStringExtra("brandName"));
        giveBack(a, req[0], b);
    }

    /**
     * Returns the text the form is expected to show, for example "yyyy-MM-dd 09:00" for hour 9 on
     * the chosen day.
     */
    private String pickTime(ReleaseOrderActivity a, String row, int hour) {
        Intent[] req = new Intent[1];
        ServiceTimeSelectActivity t = open(a, row, ServiceTimeSelectActivity.class, req);
        Calendar day = Calendar.getInstance();
        // Picks the 20th of the current month, or the 21st when today is the 20th, so the chosen
        // day is never today.
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) == 20 ? 21 : 20);
        click(t.calendarView, "" + day.get(Calendar.DAY_OF_MONTH));
        // drag the hour wheel up by `hour` items
        WheelView wheel = t.wheelview;
        // Item height is taken as twice 24sp in pixels. At density 1 that is 48 px, so for hour 9
        // the drag starts at y = 10 + 9 × 48 = 442 and ends at y = 10, moving the wheel up by nine
        // items.
        float item = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, t.getResources().getDisplayMetrics());
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10 + hour * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, 10, 0));
        click(t, "确定");
        giveBack(a, req[0], t);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + String.format(" %02d:00", hour);
    }

    /**
     * Chooses 3-6米 in the height dialog. It then clicks the 需要发票 tag once, which leaves that tag
     * selected.
     */
    private void pickHeightAndRequirement(ReleaseOrderActivity a) {
        click(a, "施工高度");
        waitForText(dialog(), "3-6米");
        click(dialog(), "3-6米");
        click(dialog(), "确定");
        click(a, "需要发票");
    }

    /**
     * Sets the location system property before the address screen opens.
     * addressComesFromTheLocation later expects exactly these coordinates, 31.23 and 121.47, on
     * the form.
     */
    private void pickAddress(ReleaseOrderActivity a) {
        System.setProperty("location", "31.23,121.47");
        Intent[] req = new Intent[1];
        AddressSelectActivity m = open(a, "施工地点", AddressSelectActivity.class, req);
        waitForText(m.getWindow().getDecorView(), "示例路1号");
        click(m, "示例路1号");
        giveBack(a, req[0], m);
    }

    /**
     * Writes a fixed 16-byte array to a file of that name in the app's cache directory. Calling it
     * again with the same name overwrites the file.
     */
    private File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0, 'I', 'E', 'N', 'D'});
        }
        return f;
    }

    /** Opens 现场照片 and hands these files back from the gallery, as picked photos. */
    private SelectWorkPictureActivity pickFiles(ReleaseOrderActivity a, Intent[] req, File... files) {
        SelectWorkPictureActivity p = open(a, "现场照片", SelectWorkPictureActivity.class, req);
        click(p, "添加照片");
        Intent gallery = started(p);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setCompressPath(m.getPath());
            picked.add(m);
        }
        shadowOf(p).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
        return p;
    }

    private void pickPhotos(ReleaseOrderActivity a) throws Exception {
        Intent[] req = new Intent[1];
        // Two files are picked and the first is deleted with its iv_del icon, so only one photo
        // goes back to the form.
        SelectWorkPictureActivity p = pickFiles(a, req, png("a.png"), png("b.png"));
        assertEquals(2, p.recyclerView.getChildCount());
        p.recyclerView.getChildAt(0).findViewById(R.id.iv_del).performClick();
        idle();
        assertEquals(1, p.recyclerView.getAdapter().getItemCount());
        click(p, "确定");
        giveBack(a, req[0], p);
        // The form uploads after getting the result. A positive imageId shows that the server has
        // stored the photo.
        waitFor(() -> a.sceneImages.size() == 1 && a.sceneImages.get(0).getImageId() > 0);
    }

    /**
     * The list holds two existing contacts and the first is toggled on. Adding 赵工 repeats an
     * existing name and is refused with a toast, so only 李工 is added, giving three contacts.
     */
    private void pickResponsible(ReleaseOrderActivity a) {
        Intent[] req = new Intent[1];
        ResponsibleSelectActivity r = open(a, "负责人", ResponsibleSelectActivity.class, req);
        assertEquals(List.of("王工", "13900000001", "赵工", "13900000002"), texts(r.recyclerView));
        r.recyclerView.getChildAt(0).findViewById(R.id.iv_select).performClick();
        for (String name : new String[]{"赵工", "李工"}) {
            r.tvAdd.performClick(); // the title bar says 添加负责人 too
            idle();
            ((EditText) dialog().findViewById(R.id.et_name)).setText(name);
            ((EditText) dialog().findViewById(R.id.et_phone)).setText("13900000009");
            click(dialog(), "确定");
            // Only the duplicate name is expected to raise the toast; 李工 is added without one.
            if (name.equals("赵工")) waitForToast("已经有同名负责人了");
        }
        click(r, "确定");
        giveBack(a, req[0], r);
    }

    /**
     * Waits for the three express companies to load, adds two entries, then deletes the first row,
     * so only ZT002 remains. The screen is left through rlBarLeft, and giveBack still requires
     * that it finished with a result.
     */
    private void pickExpress(ReleaseOrderActivity a) {
        Intent[] req = new Intent[1];
        SelectExpressActivity e = open(a, "物流信息", SelectExpressActivity.class, req);
        waitFor(() -> e.expressList.size() == 3);
        String[][] adds = {{"顺丰速运", "SF001"}, {"中通快递", "ZT002"}};
        for (String[] add : adds) {
            click(e, "增加");
            click(dialog(), add[0]);
            ((EditText) dialog().findViewById(R.id.et_number)).setText(add[1]);
            click(dialog(), "确定");
        }
        assertEquals(List.of("顺丰速运", "SF001", "中通快递", "ZT002"), texts(e.recyclerView));
        e.recyclerView.getChildAt(0).findViewById(R.id.iv_del).performClick();
        idle();
        e.rlBarLeft.performClick();
        giveBack(a, req[0], e);
    }

    @Test
    public void orderTypeListsTypesThenItems() {
        ReleaseOrderActivity a = release();
        pickOrderType(a);
        assertEquals("管道维修", a.tvOrderType.getText().toString());
        assertEquals(4, a.orderType.getId());
        // The dialog must close on 确定, not merely update the form.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brandIsSearchedOrTyped() {
        ReleaseOrderActivity a = release();
        pickBrand(a);
        assertEquals("海信", a.tvBrandName.getText().toString());

        // Starts the brand screen on its own to exercise the 其它品牌 dialog. Its positive button with
        // no text gives the 还没输入呢 toast. With text typed, it sets that text as the brandName
        // result.
        BrandSelectActivity b = start(BrandSelectActivity.class);
        click(b, "其它品牌");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("还没输入呢");
        click(b, "其它品牌");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(d.getWindow().getDecorView()).setText("松下");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("松下", shadowOf(b).getResultIntent().getStringExtra("brandName"));
    }

    /**
     * Searches the view tree depth-first and returns the first EditText in child order, or null
     * when there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void startAndLatestTimeAreDayAndHour() {
        ReleaseOrderActivity a = release();
        String start = pickTime(a, "施工时间", 9);
        String latest = pickTime(a, "最晚施工时间", 18);
        // The start time is compared with the form's serviceStartTime field, while the latest time
        // is compared with what its text view shows.
        assertEquals(start, a.serviceStartTime);
        assertEquals(latest, a.tvServiceTimeLatest.getText().toString());
    }

    @Test
    public void heightAndRequirementTags() {
        ReleaseOrderActivity a = release();
        pickHeightAndRequirement(a);
        assertEquals("3-6米", a.tvTaskHeight.getText().toString());
        assertEquals(2, a.constructionHeight.getId());
        // Index 1 of requirements is the 需要发票 tag. Clicking the tag a second time turns it off
        // again.
        assertTrue(a.requirements.get(1).isSelect());
        click(a, "需要发票");
        assertFalse(a.requirements.get(1).isSelect());
    }

    @Test
    public void addressComesFromTheLocation() {
        ReleaseOrderActivity a = release();
        pickAddress(a);
        assertEquals("示例路1号", a.tvServiceAddress.getText().toString());
        assertEquals("示例省", a.serviceAddress.getProvince());
        assertEquals("示例市", a.serviceAddress.getCity());
        assertEquals("示例区", a.serviceAddress.getDistrict());
        assertEquals(31.23, a.serviceLatitude, 1e-9);
        assertEquals(121.47, a.serviceLongitude, 1e-9);
    }

    @Test
    public void photosArePickedRemovedAndUploaded() throws Exception {
        ReleaseOrderActivity a = release();
        pickPhotos(a);
        assertEquals("已选择", a.tvServiceScene.getText().toString());
        ImgBean img = a.sceneImages.get(0);
        // The image row is looked up by the id the form received. Its stored URL must be
        // /upload/<id>.png with type 4, and the table must hold exactly one row, so the photo
        // deleted before 确定 was never stored.
        JsonObject stored = server.byId("image", img.getImageId());
        assertEquals("/upload/" + img.getImageId() + ".png", img.getImageUrl());
        assertEquals(img.getImageUrl(), stored.get("imageUrl").getAsString());
        assertEquals(4, stored.get("type").getAsInt());
        assertEquals(1, server.table("image").size());
    }

    @Test
    public void responsibleContactsAreToggledAndAdded() {
        ReleaseOrderActivity a = release();
        pickResponsible(a);
        assertEquals("已选择", a.tvResponsible.getText().toString());
        List<ContactInfo> got = a.contactInfos;
        // Order follows the list: the toggled existing contact, the existing 赵工, then the newly
        // added 李工.
        assertEquals(3, got.size());
        assertEquals("李工", got.get(2).getFullName());
        assertEquals("赵工", got.get(1).getFullName());
        assertTrue(got.get(0).isSelect());
        assertFalse(got.get(1).isSelect());
    }

    @Test
    public void logisticsAreAddedAndDeleted() {
        ReleaseOrderActivity a = release();
        pickExpress(a);
        assertEquals("已选择", a.tvLogistics.getText().toString());
        assertEquals(1, a.expressInfos.size());
        ExpressInfo e = a.expressInfos.get(0);
        assertEquals(22, e.getId());
        assertEquals("中通快递", e.getName());
        assertEquals("ZT002", e.getNumber());
    }

    @Test
    public void submittedOrderIsStoredAndListedAsWaiting() throws Exception {
        // Opening the form from the main screen's 发布订单 button means the main screen is still there
        // to show the new order after the form finishes.
        server.table("orders").clear(); // other issues' seed orders: the list then shows just this one
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        ReleaseOrderActivity a = open(main, "发布订单", ReleaseOrderActivity.class, new Intent[1]);
        waitFor(() -> a.requirements.size() == 3);
        pickOrderType(a);
        pickBrand(a);
        String start = pickTime(a, "施工时间", 8);
        String latest = pickTime(a, "最晚施工时间", 17);
        pickHeightAndRequirement(a);
        pickAddress(a);
        pickPhotos(a);
        pickResponsible(a);
        pickExpress(a);
        a.etNote.setText("请带梯子");
        click(a, "发布订单");
        waitFor(a::isFinishing);

        // The order is found by its unique remark rather than by id, since the server assigns the
        // id.
        JsonObject o = server.find("orders", x -> x.has("remarks") && "请带梯子".equals(x.get("remarks").getAsString()));
        assertEquals(1, o.get("memberId").getAsInt());
        assertEquals(1, o.get("status").getAsInt());
        assertEquals(0, o.get("quoteNumber").getAsInt());
        assertEquals(4, o.get("ordersTypeId").getAsInt());
        assertEquals("管道维修", o.get("ordersTypeName").getAsString());
        assertEquals("海信", o.get("constructionBrand").getAsString());
        assertEquals(start, o.get("constructionTime").getAsString());
        assertEquals(latest, o.get("constructionLatestTime").getAsString());
        assertEquals("3-6米", o.get("constructionHeightName").getAsString());
        assertEquals("示例市", o.get("cityName").getAsString());
        assertEquals("示例路1号", o.get("addressDetail").getAsString());
        assertEquals(31.23, o.get("latitude").getAsDouble(), 1e-9);
        assertEquals("请带梯子", o.get("remarks").getAsString());
        String image = a.sceneImages.get(0).getImageUrl();
        assertEquals(image, o.get("defaultImage").getAsString());
        assertEquals(image, o.getAsJsonArray("ordersImageList").get(0).getAsJsonObject().get("imageUrl").getAsString());
        assertEquals("王工", o.getAsJsonArray("ordersDirectorList").get(0).getAsJsonObject().get("fullName").getAsString());
        // Only the contact toggled on is sent as a director, even though the form holds three
        // contacts.
        assertEquals(1, o.getAsJsonArray("ordersDirectorList").size());
        assertEquals("ZT002", o.getAsJsonArray("ordersLogisticsList").get(0).getAsJsonObject().get("logisticsNumber").getAsString());
        assertEquals("需要发票", o.getAsJsonArray("ordersRequirementList").get(0).getAsJsonObject().get("requirementName").getAsString());

        click(main, "订单");
        click(main, "我发的单");
        waitForText(main.getWindow().getDecorView(), "订单编号：" + o.get("ordersNo").getAsString());
        List<String> shown = texts(main);
        // In the main screen's texts, the count shown right after the 待接单 label must be (1), since
        // the orders table was cleared before the order was released.
        assertEquals("(1)", shown.get(shown.indexOf("待接单") + 1));
    }

    @Test
    public void submitWithAPhotoThatWasNotUploadedIsRefused() throws Exception {
        ReleaseOrderActivity a = release();
        int orders = server.table("orders").size();
        pickOrderType(a);
        pickBrand(a);
        pickTime(a, "施工时间", 8);
        pickTime(a, "最晚施工时间", 17);
        pickHeightAndRequirement(a);
        pickAddress(a);
        Intent[] req = new Intent[1];
        SelectWorkPictureActivity p = pickFiles(a, req, File.createTempFile("empty", ".png")); // the server refuses an empty image
        click(p, "确定");
        giveBack(a, req[0], p);
        waitForToast("图片不能为空");
        pickResponsible(a);
        click(a, "发布订单");
        waitForToast("施工前图片未上传成功");
        assertFalse(a.isFinishing());
        assertEquals(orders, server.table("orders").size());
    }

    @Test
    public void submitWithoutStartTimeIsRefused() {
        ReleaseOrderActivity a = release();
        int orders = server.table("orders").size();
        pickOrderType(a);
        pickBrand(a);
        click(a, "发布订单");
        waitForToast("请选择开始施工时间");
        assertFalse(a.isFinishing());
        assertEquals(orders, server.table("orders").size());
    }
}
