/*
 * Lets the user supply a half-length photo, both sides of an identity card and a full name, and
 * submits them for verification. On creation it fetches any existing record, fills the image views
 * and the name from it, and uses the record's status to lock editing; the pickers open only when
 * no record exists or its status is 3. Each of the three image slots holds either a server image
 * (ImgBean) built from that record or a locally picked, compressed LocalMedia. Confirming first
 * uploads the newly picked images as Base64 in one request, copies the returned ids and URLs into
 * fresh ImgBeans, then sends all three ids and URLs with the name in a second request and closes
 * on success.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AppCompatActivity;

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
import app.util.GlideEngine;
import app.util.HttpHelper;
import app.util.Base64Utils;
import app.util.ShapeDrawableBuilder;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import app.util.ToastUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CertificationInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class IdApproveActivity extends AppCompatActivity {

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

    /**
     * Locally picked images for the three slots; a non-null value means that slot has a new file
     * to upload, and it takes precedence over the matching ImgBean when confirming.
     */
    private LocalMedia halfMedia;
    private LocalMedia idCardFrontMedia;
    private LocalMedia idCardReverseMedia;
    /**
     * Server-side image references per slot, set from the loaded record or replaced during upload;
     * saveIdentity reads the id and URL of all three.
     */
    private ImgBean halfImage;
    private ImgBean frontImage;
    private ImgBean reverseImage;
    /**
     * Last record returned by loadCertification; it stays null until the response arrives or when
     * the server returns no data, and its status gates the pickers.
     */
    private CertificationInfo certification;

    /**
     * Per-slot Glide options that show the slot's default drawable as a placeholder and crop to
     * fill; the same options serve both local previews and server images.
     */
    private RequestOptions halfOptions;
    private RequestOptions frontOptions;
    private RequestOptions reverseOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_approve);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("实名认证");
        tvBarRight.setText("确认");
        tvBarRight.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));

        halfOptions = new RequestOptions().placeholder(R.drawable.ic_personal_half).centerCrop();
        frontOptions = new RequestOptions().placeholder(R.drawable.ic_idcard_front).centerCrop();
        reverseOptions = new RequestOptions().placeholder(R.drawable.ic_idcard_reverse).centerCrop();
        // One rounded grey drawable is shared as the background of both status labels.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setCornerRadius(5.0F);
        builder.setSolidColor("#C2C2C2");
        Drawable drawable = builder.build();
        tvStateHalf.setBackground(drawable);
        tvStateIdcard.setBackground(drawable);

        // The request is asynchronous, so certification is still null right after onCreate and the
        // pickers stay open until the response is handled.
        loadCertification();
    }

    /**
     * Handles all five bound click targets; the confirm branch validates the form and then starts
     * the upload-then-save chain.
     */
    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.iv_half, R.id.iv_idcard_front, R.id.iv_idcard_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                // A slot counts as filled by either an existing server image or a newly picked
                // file; the checks run in order, so only the first missing item is reported.
                if (halfImage == null && halfMedia == null) {
                    ToastUtils.show(this, "请上传半身照片");
                    return;
                }
                if (frontImage == null && idCardFrontMedia == null) {
                    ToastUtils.show(this, "请上传身份证正面");
                    return;
                }
                if (reverseImage == null && idCardReverseMedia == null) {
                    ToastUtils.show(this, "请上传身份证反面");
                    return;
                }
                // Only an exactly empty name is rejected; a name made only of spaces passes this
                // check.
                if (TextUtils.equals("", etName.getText().toString())) {
                    ToastUtils.show(this, "请填写真实姓名");
                    return;
                }
                // batch and list are filled in the same order and only for slots with a new pick,
                // so item i of the upload response maps to list element i. Each new ImgBean is
                // also stored in its slot field, so the field and the list element are the same
                // object that uploadImages fills in later. For example, if only the front was
                // newly picked, batch holds one file and list holds one ImgBean that is
                // frontImage, while halfImage and reverseImage keep the values from the loaded
                // record.
                List<LocalMedia> batch = new ArrayList<>();
                List<ImgBean> list = new ArrayList<>();

                if (halfMedia != null) {
                    batch.add(halfMedia);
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

                // Each compressed file is read and encoded to a Base64 string; the compressed path
                // is used because every picker enables compression.
                String[] images = new String[batch.size()];
                for (int i = 0; i < images.length; i++) {
                    images[i] = Base64Utils.imageToBase64(batch.get(i).getCompressPath());
                }
                // If every slot came from the loaded record, both arrays are empty and the upload
                // request is still sent, with an empty JSON array.
                uploadImages(images, list);
                break;
            case R.id.iv_half:
                // Changing a picture is refused whenever a record exists and its status is
                // anything other than 3; with no record the picker opens.
                if (certification != null && certification.getStatus() != 3){
                    ToastUtils.show(this,"非审核失败不允许修改");
                    return;
                }
                // Single-image gallery with a camera entry and compression turned on;
                // minimumCompressSize sets the size threshold under which the library leaves a
                // file uncompressed.
                PictureSelectionModel halfPicker = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                halfPicker.imageEngine(GlideEngine.createGlideEngine());
                halfPicker.selectionMode(PictureConfig.SINGLE);
                halfPicker.isCamera(true);
                halfPicker.isCompress(true);
                halfPicker.minimumCompressSize(100);
                // Request codes 1001, 1002 and 1003 tie each picker to its slot in
                // onActivityResult.
                halfPicker.forResult(1001);
                break;
            case R.id.iv_idcard_front:
                if (certification != null && certification.getStatus() != 3){
                    ToastUtils.show(this,"非审核失败不允许修改");
                    return;
                }
                PictureSelectionModel frontPicker = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                frontPicker.imageEngine(GlideEngine.createGlideEngine());
                frontPicker.selectionMode(PictureConfig.SINGLE);
                frontPicker.isCamera(true);
                frontPicker.isCompress(true);
                frontPicker.minimumCompressSize(100);
                frontPicker.forResult(1002);
                break;
            case R.id.iv_idcard_reverse:
                if (certification != null && certification.getStatus() != 3){
                    ToastUtils.show(this,"非审核失败不允许修改");
                    return;
                }
                PictureSelectionModel reversePicker = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                reversePicker.imageEngine(GlideEngine.createGlideEngine());
                reversePicker.selectionMode(PictureConfig.SINGLE);
                reversePicker.isCamera(true);
                reversePicker.isCompress(true);
                reversePicker.minimumCompressSize(100);
                reversePicker.forResult(1003);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves that slot's previous image and preview unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result;
            switch (requestCode) {
                case 1001:
                    result = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, which matches the single-selection
                    // mode set on the picker.
                    if (result != null && result.size() > 0) {
                        halfMedia = result.get(0);
                        // The preview loads the compressed file, which is the same path that is
                        // later encoded for upload.
                        Glide.with(this).load(halfMedia.getCompressPath()).apply(halfOptions).into(ivHalf);
                    }
                    break;
                case 1002:
                    result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        idCardFrontMedia = result.get(0);
                        Glide.with(this).load(idCardFrontMedia.getCompressPath()).apply(frontOptions).into(ivIdcardFront);
                    }
                    break;
                case 1003:
                    result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        idCardReverseMedia = result.get(0);
                        Glide.with(this).load(idCardReverseMedia.getCompressPath()).apply(reverseOptions).into(ivIdcardReverse);
                    }
                    break;
            }
        }
    }

    /**
     * Sends all Base64 strings as one JSON array with image type 2 and, on success, copies the id,
     * URL and preview URL of each returned item into the list element at the same index. Because
     * those elements are the slot fields themselves, this fills halfImage, frontImage or
     * reverseImage before saveIdentity reads them.
     */
    private void uploadImages(String[] images, List<ImgBean> list) {
        PostRequest request = (PostRequest) OkGo.post("https://api.example/image/imageListBase64Upload")
                .params("imageBase64ListStr", new Gson().toJson(images))
                .params("imageType", 2);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<List<ImgBean>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<ImgBean>>> response) {
                if (response.body().getSuccess()) {
                    // A count mismatch aborts before anything is copied or saved, so the index
                    // pairing below never reads past either list.
                    if (response.body().getData().size() != list.size()) {
                        ToastUtils.show(IdApproveActivity.this, "图片数量存在异常");
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ImgBean imgBean = response.body().getData().get(i);
                        list.get(i).setImageId(imgBean.getImageId());
                        list.get(i).setImageUrl(imgBean.getImageUrl());
                        list.get(i).setImageUrlPre(imgBean.getImageUrlPre());
                    }
                    saveIdentity();
                } else {
                    ToastUtils.show(IdApproveActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sends the id and URL of all three slot images plus the name as typed; the activity finishes
     * only when the server reports success, otherwise the server message is shown and the form
     * stays open.
     */
    private void saveIdentity() {
        PostRequest request = (PostRequest) OkGo.post("https://api.example/memberIdentification/save")
                .params("photo", halfImage.getImageId())
                .params("photoUrl", halfImage.getImageUrl())
                .params("idCardFront", frontImage.getImageId())
                .params("idCardFrontUrl", frontImage.getImageUrl())
                .params("idCardBack", reverseImage.getImageId())
                .params("idCardBackUrl", reverseImage.getImageUrl())
                .params("fullName", etName.getText().toString());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(IdApproveActivity.this, response.body().getMessage());
                    finish();
                } else {
                    ToastUtils.show(IdApproveActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fetches the existing record and, when present, builds ImgBeans from its ids and URLs so that
     * unchanged slots need no re-upload, then shows the images and name and sets the labels by
     * status.
     */
    private void loadCertification(){
        PostRequest request = OkGo.post("https://api.example/memberIdentification/get");
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<CertificationInfo>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<CertificationInfo>> response) {
                if (response.body().getSuccess()) {
                    certification = response.body().getData();
                    // With no data nothing on screen changes and the pickers stay open.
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
                        // The record's image URLs are joined to ApiConfig.baseUrl before loading,
                        // unlike local picks, which load from a file path.
                        Glide.with(IdApproveActivity.this)
                                .load(ApiConfig.baseUrl + halfImage.getImageUrl())
                                .apply(halfOptions)
                                .into(ivHalf);
                        Glide.with(IdApproveActivity.this)
                                .load(ApiConfig.baseUrl + frontImage.getImageUrl())
                                .apply(frontOptions)
                                .into(ivIdcardFront);
                        Glide.with(IdApproveActivity.this)
                                .load(ApiConfig.baseUrl + reverseImage.getImageUrl())
                                .apply(reverseOptions)
                                .into(ivIdcardReverse);
                        // Status 1 and 2 set both labels and remove the key listener so the name
                        // can no longer be typed; status 3 sets both labels and leaves the name
                        // editable; any other value changes neither.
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
