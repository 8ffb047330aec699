package com.jalnera.paidan.personal;

import a.a.k.d_2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ImageUtils;
import app.view.ShapeDrawableBuilder;

import c.d.a.s.f_2;
import c.k.a.h;
import c.m.a.a.g0.b_2;
import c.m.a.a.p;
import c.m.a.a.q;
import c.u.a.e.a_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CertificationInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class IdApproveActivity extends d_2 {

    @BindView(R.id.iv_bar_left)
    ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_bar_right)
    ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    LinearLayout rlBarRight;
    @BindView(R.id.tv_state_half)
    TextView tvStateHalf;
    @BindView(R.id.iv_half)
    ImageView ivHalf;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tv_state_idcard)
    TextView tvStateIdcard;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.et_name)
    EditText etName;

    private b_2 halfMedia;
    private b_2 idCardFrontMedia;
    private b_2 idCardReverseMedia;
    private ImgBean halfImage;
    private ImgBean frontImage;
    private ImgBean reverseImage;
    private CertificationInfo certification;

    private f_2 halfOptions;
    private f_2 frontOptions;
    private f_2 reverseOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_approve);
        ButterKnife.bind(this);
        h.b(this).w();
        tvBarTitle.setText("实名认证");
        tvBarRight.setText("确认");
        tvBarRight.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));

        halfOptions = new f_2().b(R.drawable.ic_personal_half).b();
        frontOptions = new f_2().b(R.drawable.ic_idcard_front).b();
        reverseOptions = new f_2().b(R.drawable.ic_idcard_reverse).b();
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setRadius(5.0F);
        builder.setColor("#C2C2C2");
        // One drawable instance is set as the background of both status labels.
        Drawable drawable = builder.build();
        tvStateHalf.setBackground(drawable);
        tvStateIdcard.setBackground(drawable);

        loadCertification();
    }

    /**
     * One handler serves all five bound views, switching on the clicked view's id.
     */
    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.iv_half, R.id.iv_idcard_front, R.id.iv_idcard_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                // A slot counts as filled if it has a saved image from loadCertification or a
                // newly picked media.
                if (halfImage == null && halfMedia == null) {
                    a_2.a(this, "请上传半身照片");
                    return;
                }
                if (frontImage == null && idCardFrontMedia == null) {
                    a_2.a(this, "请上传身份证正面");
                    return;
                }
                if (reverseImage == null && idCardReverseMedia == null) {
                    a_2.a(this, "请上传身份证反面");
                    return;
                }
                // Only an exactly empty name is rejected; a name of spaces passes this check.
                if (TextUtils.equals("", etName.getText().toString())) {
                    a_2.a(this, "请填写真实姓名");
                    return;
                }
                // batch and list are filled in the same fixed order (half, front, reverse).
                // uploadImages pairs the response with list by index, so the two lists must stay
                // aligned.
                List<b_2> batch = new ArrayList<>();
                List<ImgBean> list = new ArrayList<>();

                if (halfMedia != null) {
                    batch.add(halfMedia);
                    // This replaces any image loaded by loadCertification with an empty bean that
                    // is held in both halfImage and list. uploadImages fills it in place, so
                    // saveIdentity sees the new id and url.
                    halfImage = new ImgBean();
                    list.add(halfImage);
                }

                if (idCardFrontMedia != null) {
                    batch.add(idCardFrontMedia);
                    frontImage = new ImgBean();
                    list.add(frontImage);
                }

                if (idCardReverseMedia != null) {
                    batch.add(idCardReverseMedia);
                    reverseImage = new ImgBean();
                    list.add(reverseImage);
                }

                // Only newly picked images are encoded. If all three came from the saved record,
                // an empty array is still sent, and saveIdentity runs only if the server returns
                // zero items.
                String[] images = new String[batch.size()];
                for (int i = 0; i < images.length; i++) {
                    images[i] = ImageUtils.imageToBase64(batch.get(i).b());
                }
                uploadImages(images, list);
                break;
            case R.id.iv_half:
                // Images may be replaced only when there is no record yet (certification null) or
                // its status is 3. The same guard is repeated for each image slot.
                if (certification != null && certification.getStatus() != 3){
                    a_2.a(this,"非审核失败不允许修改");
                    return;
                }
                p picker = q.a(this).a(c.m.a.a.d0.a_2.c());
                picker.e(1);
                picker.b(true);
                picker.a(true);
                picker.d(100);
                // Request codes 1001, 1002 and 1003 must match the cases in onActivityResult,
                // which route the pick to the half, front and reverse slots.
                picker.a(1001);
                break;
            case R.id.iv_idcard_front:
                if (certification != null && certification.getStatus() != 3){
                    a_2.a(this,"非审核失败不允许修改");
                    return;
                }
                p picker1 = q.a(this).a(c.m.a.a.d0.a_2.c());
                picker1.e(1);
                picker1.b(true);
                picker1.a(true);
                picker1.d(100);
                picker1.a(1002);
                break;
            case R.id.iv_idcard_reverse:
                if (certification != null && certification.getStatus() != 3){
                    a_2.a(this,"非审核失败不允许修改");
                    return;
                }
                p picker2 = q.a(this).a(c.m.a.a.d0.a_2.c());
                picker2.e(1);
                picker2.b(true);
                picker2.a(true);
                picker2.d(100);
                picker2.a(1003);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier media and preview unchanged. Only the first returned
        // item is used.
        if (resultCode == RESULT_OK) {
            List<b_2> result;
            switch (requestCode) {
                case 1001:
                    result = q.a(data);
                    if (result != null && result.size() > 0) {
                        halfMedia = result.get(0);
                        // The local file is only previewed here; it is encoded and uploaded when
                        // the confirm button is pressed.
                        c.d.a.c_2.a(this).a(halfMedia.b()).a(halfOptions).a(ivHalf);
                    }
                    break;
                case 1002:
                    result = q.a(data);
                    if (result != null && result.size() > 0) {
                        idCardFrontMedia = result.get(0);
                        c.d.a.c_2.a(this).a(idCardFrontMedia.b()).a(frontOptions).a(ivIdcardFront);
                    }
                    break;
                case 1003:
                    result = q.a(data);
                    if (result != null && result.size() > 0) {
                        idCardReverseMedia = result.get(0);
                        c.d.a.c_2.a(this).a(idCardReverseMedia.b()).a(reverseOptions).a(ivIdcardReverse);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the Base64 images as one JSON array, copies the returned ids and urls into the
     * matching beans in list, then saves the identity.
     */
    private void uploadImages(String[] images, List<ImgBean> list) {
        c.n.a.k.a_2 request = c.n.a.a_2.a("https://api.example/image/imageListBase64Upload")
                .a("imageBase64ListStr", new Gson().toJson(images))
                .a("imageType", 2);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<List<ImgBean>>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<ImgBean>>> response) {
                if (response.a().getSuccess()) {
                    // Results are mapped by position, so any count mismatch aborts before saving.
                    if (response.a().getData().size() != list.size()) {
                        a_2.a(IdApproveActivity.this, "图片数量存在异常");
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ImgBean imgBean = response.a().getData().get(i);
                        list.get(i).setImageId(imgBean.getImageId());
                        list.get(i).setImageUrl(imgBean.getImageUrl());
                        list.get(i).setImageUrlPre(imgBean.getImageUrlPre());
                    }
                    saveIdentity();
                } else {
                    a_2.a(IdApproveActivity.this, response.a().getMessage());
                }
            }
        });
    }

    /**
     * Expects halfImage, frontImage and reverseImage to be non-null. The checks in onViewClicked
     * plus either loadCertification or uploadImages ensure this before the call.
     */
    private void saveIdentity() {
        c.n.a.k.a_2 request = c.n.a.a_2.a("https://api.example/memberIdentification/save")
                .a("photo", halfImage.getImageId())
                .a("photoUrl", halfImage.getImageUrl())
                .a("idCardFront", frontImage.getImageId())
                .a("idCardFrontUrl", frontImage.getImageUrl())
                .a("idCardBack", reverseImage.getImageId())
                .a("idCardBackUrl", reverseImage.getImageUrl())
                .a("fullName", etName.getText().toString());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                if (response.a().getSuccess()) {
                    a_2.a(IdApproveActivity.this, response.a().getMessage());
                    finish();
                } else {
                    a_2.a(IdApproveActivity.this, response.a().getMessage());
                }
            }
        });
    }

    /**
     * Loads the existing record. If it exists, the saved images and name prefill the form, so
     * confirm can resubmit without re-picking.
     */
    private void loadCertification(){
        c.n.a.k.a_2 request = c.n.a.a_2.a("https://api.example/memberIdentification/get");
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<CertificationInfo>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<CertificationInfo>> response) {
                if (response.a().getSuccess()) {
                    certification = response.a().getData();
                    if (certification != null){
                        halfImage = new ImgBean();
                        halfImage.setImageId(certification.getPhoto());
                        halfImage.setImageUrl(certification.getPhotoUrl());
                        frontImage = new ImgBean();
                        frontImage.setImageId(certification.getIdCardFront());
                        frontImage.setImageUrl(certification.getIdCardFrontUrl());
                        reverseImage = new ImgBean();
                        reverseImage.setImageId(certification.getIdCardBack());
                        reverseImage.setImageUrl(certification.getIdCardBackUrl());
                        etName.setText(certification.getFullName());
                        // Saved urls are relative and get ApiConfig.baseUrl prepended. Freshly
                        // picked images are loaded from the local path instead.
                        c.d.a.c_2.a(IdApproveActivity.this)
                                .a(ApiConfig.baseUrl + halfImage.getImageUrl())
                                .a(halfOptions)
                                .a(ivHalf);
                        c.d.a.c_2.a(IdApproveActivity.this)
                                .a(ApiConfig.baseUrl + frontImage.getImageUrl())
                                .a(frontOptions)
                                .a(ivIdcardFront);
                        c.d.a.c_2.a(IdApproveActivity.this)
                                .a(ApiConfig.baseUrl + reverseImage.getImageUrl())
                                .a(reverseOptions)
                                .a(ivIdcardReverse);
                        // Statuses 1 and 2 lock the name field by removing its key listener.
                        // Status 3 leaves it editable, and any other status leaves the labels
                        // untouched.
                        switch (certification.getStatus()){
                            case 1:
                                tvStateHalf.setText("审核中");
                                tvStateIdcard.setText("审核中");
                                etName.setKeyListener(null);
                                break;
                            case 2:
                                tvStateHalf.setText("审核通过");
                                tvStateIdcard.setText("审核通过");
                                etName.setKeyListener(null);
                                break;
                            case 3:
                                tvStateHalf.setText("审核不通过");
                                tvStateIdcard.setText("审核不通过");
                                break;
                        }
                    }
                }
            }
        });
    }

}
