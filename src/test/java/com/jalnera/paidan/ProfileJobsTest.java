/*
 * Tests viewing and editing a member's own profile against the test server. Each test logs in a
 * seeded member and opens PersonalActivity, either from the 我的 tab or directly. It clicks a
 * profile row to capture the intent that row starts, then starts the matching editor with it. It
 * checks the editor's list, that member's rows on the server and the result code; some tests pass
 * the result back to PersonalActivity to check it redraws. Image choices skip the gallery screen:
 * pick writes small files to the cache directory and delivers them as the gallery's result. The
 * verification test edits a server row directly to show the screen in each review state.
 */
package com.jalnera.paidan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.personal.IdApproveActivity;
import com.jalnera.paidan.personal.details.EditBrandActivity;
import com.jalnera.paidan.personal.details.EditCaseActivity;
import com.jalnera.paidan.personal.details.EditCertificateActivity;
import com.jalnera.paidan.personal.details.EditScopeActivity;
import com.jalnera.paidan.personal.details.EditSkillsActivity;
import com.jalnera.paidan.personal.details.PersonalActivity;
import com.jalnera.paidan.release.BrandSelectActivity;
import com.jalnera.paidan.worker.IntoTypeActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the member's own details from 我的, and each part of the profile edited against the server. */
public class ProfileJobsTest extends AppTest {

    /** 我的 → the head → PersonalActivity, loaded. */
    private PersonalActivity details(MainActivity main, String name) {
        // Clicking the member's name in the 我的 header launches the details screen; the captured
        // intent is started so it carries the same extras.
        click(main, "我的");
        click(main, name);
        PersonalActivity p = start(PersonalActivity.class, started(main));
        // personalDetails is set once the server reply arrives; the rows tests click are not
        // filled in before that.
        waitFor(() -> p.personalDetails != null);
        return p;
    }

    /**
     * Starts the details screen directly, without going through MainActivity, for tests that only
     * edit one part.
     */
    private PersonalActivity details(String phone) {
        login(phone);
        PersonalActivity p = start(PersonalActivity.class);
        waitFor(() -> p.personalDetails != null);
        return p;
    }

    /** Clicks a row of the details screen and gives the intent it starts. */
    private Intent open(Activity from, String row) {
        click(from, row);
        Intent i = started(from);
        // Fails here, with a clear message, when the row starts nothing, instead of inside start.
        assertNotNull(i);
        return i;
    }

    /** Picks the given images in the gallery that the screen has just opened. */
    private void pick(Activity a, String... names) throws Exception {
        Intent gallery = started(a);
        // The tap just before pick must have opened the gallery; its class is compared by name.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Files go into the app's cache directory so each picked path points at a file that
            // exists.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // The same short byte sequence is written for every name; tests only need the file
                // to exist and be uploaded.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0, 'I', 'E', 'N', 'D'});
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // The compressed path is set to the same file, so the screen finds a file whichever of
            // the two paths it uploads from.
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        // Stands in for the gallery's reply on the request intent, then idles so the screen
        // handles it before the test continues.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }

    private void tap(View v) throws Exception {
        // Idling before the click lets pending work finish first, and idling after lets the
        // click's effects run before the next check.
        idle();
        v.performClick();
        idle();
    }

    private List<JsonObject> mine(String table, int memberId) {
        // Every row of the given table that belongs to the member; the order is whatever the
        // server's filter keeps.
        return server.filter(table, o -> o.get("memberId").getAsInt() == memberId);
    }

    /**
     * Depth-first search of the view tree for the first EditText; returns null when there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void myDetailsShowTheProfile() {
        login("13800000002");
        PersonalActivity p = details(start(MainActivity.class), "李师傅");
        assertTrue(texts(p).containsAll(Arrays.asList("个人详情", "李师傅", "13800000002", "4.5分", "认证通过", "北京市-朝阳区",
                "格力", "家电安装", "电工证", "空调安装", "小区空调移机二十台，当天完工。")));
        assertEquals(4.5f, p.ratingBar.getRating(), 0.01);
        assertEquals(1, p.caseAdapter.getItemCount());
        // The one seeded case, whose image is also the first entry kept when the case is edited
        // later.
        assertEquals("/upload/case/1101.png", p.caseAdapter.getData().get(0).getImageUrl());
    }

    @Test
    public void changeAvatarAndName() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        PersonalActivity p = details(main, "张客户");
        tap(p.ivHead);
        pick(p, "head.png");
        JsonObject member = server.byId("member", 1);
        // The upload is asynchronous; the member row's avatar starts empty and is set once the
        // upload finishes.
        waitFor(() -> !member.get("avatar").getAsString().isEmpty());
        String avatar = member.get("avatar").getAsString();
        // The new avatar URL must also exist as an uploaded image row.
        assertNotNull(server.find("image", i -> avatar.equals(i.get("imageUrl").getAsString())));
        // The user_info stored in SpUtils is updated too, not only the server row.
        assertEquals(avatar, SpUtils.getInstance().get("user_info", UserBean.class).getAvatar());

        click(p, "张客户");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("新昵称"));
        // The nickname dialog has a single text field, found by searching its view tree.
        editText(d.getWindow().getDecorView()).setText("张三丰");
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "张三丰".equals(member.get("fullName").getAsString()));
        waitFor(() -> texts(p).contains("张三丰"));
        assertEquals("张三丰", SpUtils.getInstance().get("user_info", UserBean.class).getFullName());
        // MessageEvent(100102) refreshes 我的
        waitFor(() -> texts(main).contains("张三丰"));
    }

    private EditScopeActivity scopes(PersonalActivity p, Intent[] req) {
        // The request intent is written into req so the caller can use it later with
        // receiveResult, while the method returns the editor.
        req[0] = open(p, "服务范围");
        return start(EditScopeActivity.class, req[0]);
    }

    private View pickDistrict(EditScopeActivity e, String district) {
        click(e, "添加");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The district picker is a cascade: province, then 市辖区 as the city, then the district,
        // then 确定.
        click(dialog, "北京市");
        click(dialog, "市辖区");
        click(dialog, district);
        click(dialog, "确定");
        return dialog;
    }

    @Test
    public void serviceAreaAddAndDelete() {
        PersonalActivity p = details("13800000002");
        Intent[] req = new Intent[1];
        EditScopeActivity e = scopes(p, req);
        assertEquals(Arrays.asList("北京市-朝阳区", "删除"), texts(e.recyclerView));
        pickDistrict(e, "东城区");
        waitFor(() -> e.adapter.getData().size() == 2);
        // Adding a new district closes the picker.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server now holds a scope row for member 2 with the district's id as districtId.
        assertTrue(mine("memberScope", 2).stream().anyMatch(o -> o.get("districtId").getAsString().equals("110101")));

        // Row 0 is the seeded 北京市-朝阳区, so deleting it leaves only the district just added.
        e.recyclerView.getChildAt(0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> e.adapter.getData().size() == 1);
        assertEquals(Arrays.asList("北京市-东城区", "删除"), texts(e.recyclerView));
        assertEquals(1, mine("memberScope", 2).size());
        assertEquals("东城区", mine("memberScope", 2).get(0).get("districtName").getAsString());

        // The editor sets RESULT_OK after changes, which tells PersonalActivity to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        shadowOf(p).receiveResult(req[0], Activity.RESULT_OK, null);
        // The details screen labels the scope as city-district, 市辖区-东城区, while the editor showed
        // 北京市-东城区.
        waitFor(() -> texts(p.flowScope).equals(Arrays.asList("市辖区-东城区")));
    }

    @Test
    public void duplicateDistrictIsRefused() {
        PersonalActivity p = details("13800000002");
        EditScopeActivity e = scopes(p, new Intent[1]);
        pickDistrict(e, "朝阳区");
        // Member 2 already serves 朝阳区, so the add is refused.
        waitForToast("请勿重复添加");
        // The picker stays open after a refusal, unlike after a successful add.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, e.adapter.getData().size());
        assertEquals(1, mine("memberScope", 2).size());
    }

    private EditBrandActivity brands(PersonalActivity p) {
        return start(EditBrandActivity.class, open(p, "服务品牌"));
    }

    @Test
    public void brandsAddAndDelete() {
        EditBrandActivity b = brands(details("13800000002"));
        Intent select = open(b, "添加");
        BrandSelectActivity s = start(BrandSelectActivity.class, select);
        waitFor(() -> texts(s.recyclerView).contains("海尔"));
        click(s.recyclerView, "海尔");
        // The selection screen's result is passed to the brand editor, which saves the brand and
        // appends it.
        shadowOf(b).receiveResult(select, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        waitFor(() -> b.adapter.getData().size() == 2);
        JsonObject saved = server.find("memberBrand", o -> o.get("memberId").getAsInt() == 2 && o.get("brandName").getAsString().equals("海尔"));
        // The appended item carries the id the server assigned to the new row, so it can later be
        // deleted by id.
        assertEquals(saved.get("id").getAsInt(), b.adapter.getData().get(1).getId());

        b.recyclerView.getChildAt(0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> b.adapter.getData().size() == 1);
        // Deleting row 0, the seeded 格力, leaves only the 海尔 row on the server.
        assertEquals(Arrays.asList(saved), mine("memberBrand", 2));
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
    }

    @Test
    public void duplicateBrandIsRefused() {
        EditBrandActivity b = brands(details("13800000002"));
        Intent select = open(b, "添加");
        // A hand-built result naming 格力, which member 2 already has, skips the selection screen
        // entirely.
        shadowOf(b).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("brandName", "格力"));
        waitForToast("请勿重复选择");
        assertEquals(1, b.adapter.getData().size());
        assertEquals(1, mine("memberBrand", 2).size());
    }

    @Test
    public void businessTypeOnePick() {
        PersonalActivity p = details("13800000002");
        Intent req = open(p, "入驻类目");
        // The row passes the member's current business type as selectId 2, which shows up as the
        // item at index 1 being selected.
        assertEquals(2, req.getIntExtra("selectId", 0));
        IntoTypeActivity t = start(IntoTypeActivity.class, req);
        waitFor(() -> t.adapter.getData().size() == 4);
        assertTrue(t.adapter.getData().get(1).isSelect());
        click(t.recyclerView, "家装建材");
        // The list allows one pick: selecting 家装建材 clears the previous selection.
        assertFalse(t.adapter.getData().get(1).isSelect());
        click(t, "确定");
        shadowOf(p).receiveResult(req, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        // Saving replaces the member's business rows with a single row for type 1.
        waitFor(() -> mine("memberBusiness", 2).size() == 1 && mine("memberBusiness", 2).get(0).get("businessTypeId").getAsInt() == 1);
        assertEquals(Arrays.asList("家装建材"), texts(p.flowBusiness));
    }

    @Test
    public void skillsToggleAndSave() {
        PersonalActivity p = details("13800000002");
        Intent req = open(p, "专业技能");
        EditSkillsActivity k = start(EditSkillsActivity.class, req);
        waitFor(() -> k.adapter.getData().size() == 6);
        // The item at index 1 starts selected, and index 0 does not.
        assertTrue(k.adapter.getData().get(1).isSelect());
        assertFalse(k.adapter.getData().get(0).isSelect());
        // Clicking toggles: 空调安装, already held, is turned off and 水电安装 is turned on, so one skill
        // is saved.
        click(k.recyclerView, "空调安装");
        click(k.recyclerView, "水电安装");
        click(k, "保存");
        waitFor(k::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(k).getResultCode());
        assertEquals(1, mine("memberSkill", 2).size());
        assertEquals("水电安装", mine("memberSkill", 2).get(0).get("skillName").getAsString());
    }

    private EditCertificateActivity certificates(PersonalActivity p) {
        EditCertificateActivity c = start(EditCertificateActivity.class, open(p, "相关证件"));
        // The editor is usable only after the four certificate types have loaded.
        waitFor(() -> c.certTypeAdapter.getData().size() == 4);
        return c;
    }

    private void addType(EditCertificateActivity c, String type) {
        click(c, "添加证件");
        // 添加证件 shows the type list, and clicking a type in it adds a row.
        assertEquals(View.VISIBLE, c.popupWindow.getVisibility());
        click(c.recyclerViewType, type);
    }

    @Test
    public void certificatesAddPickRepickDeletePreview() throws Exception {
        EditCertificateActivity c = certificates(details("13800000002"));
        addType(c, "焊工证");
        // The new type appears as a second row at once, before any image is chosen.
        assertEquals(2, c.certAdapter.getData().size());
        tap(c.recyclerView.getChildAt(1).findViewById(R.id.iv_img));
        pick(c, "cert1.png");
        // Picking an image for the new row uploads it and creates the member's certificate row
        // with certId 3.
        waitFor(() -> server.find("memberCert", o -> o.get("memberId").getAsInt() == 2 && o.get("certId").getAsInt() == 3) != null);
        JsonObject cert = server.find("memberCert", o -> o.get("memberId").getAsInt() == 2 && o.get("certId").getAsInt() == 3);
        int first = cert.get("imageId").getAsInt();
        // The row's URL is built from its image id, /upload/<imageId>.png, and it starts at status
        // 1.
        assertEquals("/upload/" + first + ".png", cert.get("imageUrl").getAsString());
        assertEquals(1, cert.get("status").getAsInt());

        // tv_reset re-picks the image; the same server row gets a new imageId and the adapter
        // shows the new URL.
        tap(c.recyclerView.getChildAt(1).findViewById(R.id.tv_reset));
        pick(c, "cert2.png");
        waitFor(() -> cert.get("imageId").getAsInt() != first);
        assertEquals(c.certAdapter.getData().get(1).getImageUrl(), cert.get("imageUrl").getAsString());

        // Once the row has an image, tapping it opens a preview instead of the gallery.
        tap(c.recyclerView.getChildAt(1).findViewById(R.id.iv_img));
        Intent preview = started(c);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1)); // the one image of the tapped row

        // Deleting row 0 removes the seeded certificate row 1100 on the server.
        c.recyclerView.getChildAt(0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> server.byId("memberCert", 1100) == null);
        assertEquals(1, c.certAdapter.getData().size());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
    }

    @Test
    public void certificateTypeTwiceIsRefused() {
        EditCertificateActivity c = certificates(details("13800000002"));
        addType(c, "电工证");
        waitForToast("请勿重复添加");
        assertEquals(1, c.certAdapter.getData().size());
    }

    @Test
    public void caseTextAndPictures() throws Exception {
        PersonalActivity p = details("13800000002");
        EditCaseActivity c = start(EditCaseActivity.class, open(p, "案例展示"));
        assertEquals("小区空调移机二十台，当天完工。", c.etAppraise.getText().toString());
        click(c, "添加图片");
        // The case editor allows up to 8 images per selection.
        assertEquals(8, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(c, "case1.png", "case2.png");
        // One seeded image plus the two picked gives three rows.
        assertEquals(3, c.recyclerView.getChildCount());
        View del = c.recyclerView.getChildAt(2).findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        idle();
        // Deleting the third row leaves two images: the seeded one and case1.png.
        assertEquals(2, c.photoAdapter.getItemCount());
        c.etAppraise.setText("写字楼中央空调清洗。");
        click(c, "保存");
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        JsonObject saved = mine("memberCase", 2).get(0);
        assertEquals("写字楼中央空调清洗。", saved.get("content").getAsString());
        assertEquals(2, saved.getAsJsonArray("memberCaseImageList").size());
        // The seeded image keeps its id 1101, while the picked one is uploaded as a new image of
        // type 6.
        assertEquals(1101, saved.getAsJsonArray("memberCaseImageList").get(0).getAsJsonObject().get("imageId").getAsInt());
        int uploaded = saved.getAsJsonArray("memberCaseImageList").get(1).getAsJsonObject().get("imageId").getAsInt();
        assertEquals(6, server.byId("image", uploaded).get("type").getAsInt());
    }

    @Test
    public void realNameVerification() throws Exception {
        PersonalActivity p = details("13800000001");
        // The verification row reads 未通过 for member 1, and clicking it opens the verification
        // screen.
        IdApproveActivity a = start(IdApproveActivity.class, open(p, "未通过"));
        for (int id : new int[]{R.id.iv_half, R.id.iv_idcard_front, R.id.iv_idcard_reverse}) {
            tap(a.findViewById(id));
            // Each of the three image views opens the gallery in turn; the file name is built from
            // the view id so each name differs.
            pick(a, id + ".png");
        }
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        click(a, "确认");
        waitFor(a::isFinishing);
        JsonObject saved = mine("memberIdentification", 1).get(0);
        assertEquals(1, saved.get("status").getAsInt());
        assertEquals("张三", saved.get("fullName").getAsString());
        // The server stores both the back image's id and its URL, and they must point to the same
        // image row.
        assertEquals(server.byId("image", saved.get("idCardBack").getAsInt()).get("imageUrl").getAsString(),
                saved.get("idCardBackUrl").getAsString());

        // Started with no extras, the screen loads the member's verification from the server;
        // status 1 shows as 审核中.
        IdApproveActivity again = start(IdApproveActivity.class);
        waitFor(() -> texts(again).contains("审核中"));
        tap(again.findViewById(R.id.iv_half));
        // While under review, tapping an image is refused with a toast.
        waitForToast("非审核失败不允许修改");

        // Setting status 3 directly on the server row makes the next screen show 审核不通过, with the
        // saved name filled in and images editable again.
        saved.addProperty("status", 3);
        IdApproveActivity refused = start(IdApproveActivity.class);
        waitFor(() -> texts(refused).contains("审核不通过"));
        assertEquals("张三", ((EditText) refused.findViewById(R.id.et_name)).getText().toString());
        tap(refused.findViewById(R.id.iv_half));
        assertNotNull(started(refused));

        // Status 2 shows as 审核通过.
        saved.addProperty("status", 2);
        IdApproveActivity passed = start(IdApproveActivity.class);
        waitFor(() -> texts(passed).contains("审核通过"));
    }
}
