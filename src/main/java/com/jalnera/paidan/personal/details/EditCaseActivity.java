/*
 * Lets the user create or edit a portfolio case, made of a text description and up to nine
 * pictures shown in a three-column grid. When the screen opens with a "case" extra, the text and
 * image list are filled from it; otherwise both start empty. The bar's right button opens a
 * gallery picker whose results are appended to the grid. On save, images without a positive id are
 * first sent as Base64 in one upload request. The returned ids are then merged with the images
 * already on the server and posted with the text, and the screen finishes with RESULT_OK on
 * success.
 */
package com.jalnera.paidan.personal.details;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.adapter.common.ImgAdapter;
import app.http.DialogJsonCallback;
import app.util.Base64Utils;
import app.util.GlideEngine;
import app.util.HttpHelper;
import app.util.ToastUtils;

public class EditCaseActivity extends AppCompatActivity {
    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.et_appraise)
    public EditText etAppraise;
    /**
     * The adapter's data list holds the current images, both server and local; save and the
     * picker's remaining-count limit both read it.
     */
    public ImgAdapter photoAdapter;
    /**
     * Upper bound on images in a case; the picker is only allowed to select the difference between
     * this and the current count.
     */
    public int maxImageCount = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_case);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("案例展示");
        tvBarRight.setText("添加图片");
        tvBarRight.setVisibility(View.VISIBLE);

        // Stays empty for a new case; for an edit it receives one ImgBean per existing server
        // image.
        List<ImgBean> imgBeanList = new ArrayList<>();
        Serializable serializable = getIntent().getSerializableExtra("case");
        if (serializable != null) {
            PersonalDetailsInfo.MemberCaseBean caseBean = (PersonalDetailsInfo.MemberCaseBean) serializable;
            etAppraise.setText(caseBean.getContent());

            // Each copied image keeps its server imageId, which is what later marks it as not
            // needing an upload.
            for (PersonalDetailsInfo.MemberCaseBean.MemberCaseImageListBean memberCaseImageListBean : caseBean.getMemberCaseImageList()) {
                ImgBean imgBean = new ImgBean();
                imgBean.setImageId(memberCaseImageListBean.getImageId());
                imgBean.setImageUrl(memberCaseImageListBean.getImageUrl());
                imgBeanList.add(imgBean);
            }
        }


        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        photoAdapter = new ImgAdapter(R.layout.item_photo_scene, imgBeanList);
        photoAdapter.setShowDel(true);
        // The delete icon only removes the entry from the local list; the server sees the change
        // at save time, because the whole list is sent again.
        photoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                photoAdapter.remove(position);
            }


        });
        recyclerView.setAdapter(photoAdapter);
    }


    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.btn_save})
    public void onViewClicked(View view) {
        // Routes the bar's back button, the add-image button and the save button, which are bound
        // through ButterKnife's @OnClick.
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine());
                // With 4 images already in the grid, the picker allows up to 9 - 4 = 5 more.
                pictureSelectionModel.maxSelectNum(maxImageCount - photoAdapter.getData().size());
                pictureSelectionModel.minSelectNum(1);
                pictureSelectionModel.isCamera(true);
                pictureSelectionModel.isCompress(true);
                pictureSelectionModel.minimumCompressSize(100);
                // Request code 1 is the value onActivityResult checks before reading the
                // selection.
                pictureSelectionModel.forResult(1);
                break;
            case R.id.btn_save:
                // Only an exactly empty description is rejected; text made of spaces passes this
                // check.
                if (TextUtils.equals(etAppraise.getText().toString(), "")) {
                    ToastUtils.show(this, "请描述下项目");
                    return;
                }
                // With no images the upload step is skipped and the case is saved with a null
                // image list.
                if (photoAdapter.getData().size() == 0) {
                    saveCase(null);
                } else {
                    uploadImagesAndSave();
                }

                break;
        }
    }

    /**
     * Posts the description plus the image list as a JSON string; Gson turns a null list into the
     * text null. On success the screen sets RESULT_OK so the caller can refresh, then closes; on
     * failure it stays open and shows the server message.
     */
    public final void saveCase(JsonArray imageList) {
        PostRequest saveCaseService = (PostRequest) OkGo.post("http://api.example/memberCase/save")
                .params("content", etAppraise.getText().toString())
                .params("memberCaseImageListJson", new Gson().toJson(imageList));
        HttpHelper.execute(saveCaseService, new DialogJsonCallback<ResultInfo<String>>(this) {


            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(EditCaseActivity.this, response.body().getMessage());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(EditCaseActivity.this, response.body().getMessage());
                }
            }
        });
    }

    // Images already on the server are kept as they are; new local ones are uploaded as Base64 first
    public final void uploadImagesAndSave() {
        // memberCaseImageList is captured by the upload callback below, which appends the newly
        // uploaded images to it.
        JsonArray memberCaseImageList = new JsonArray();
        List<String> imageBase64List = new ArrayList<>();
        for (ImgBean imgBean : photoAdapter.getData()) {
            // A positive imageId means the image already exists on the server; anything else is
            // treated as a local file path.
            if (imgBean.getImageId() > 0) {

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("imageId", imgBean.getImageId());
                jsonObject.addProperty("imageUrl", imgBean.getImageUrl());
                memberCaseImageList.add(jsonObject);
            } else {
                // The local path is the compressed file chosen in onActivityResult.
                String imageBase64 = Base64Utils.imageToBase64(imgBean.getImageUrl());
                imageBase64List.add(imageBase64);
            }
        }
        // All new images go up in one request as a JSON array of Base64 strings, tagged with image
        // type 6.
        PostRequest imageBase64Upload = (PostRequest) OkGo.post("http://api.example/image/imageListBase64Upload")
                .params("imageBase64ListStr", new Gson().toJson(imageBase64List))
                .params("imageType", 6);
        HttpHelper.execute(imageBase64Upload, new DialogJsonCallback<ResultInfo<List<ImgBean>>>(this) {


            @Override
            public void onSuccess(Response<ResultInfo<List<ImgBean>>> response) {
                if (response.body().getSuccess()) {
                    // Uploaded images are appended after the kept ones, so the saved order can
                    // differ from the grid. For example, a grid of [new A, old B] is saved as [B,
                    // A].
                    for (ImgBean imgBean : response.body().getData()) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("imageId", imgBean.getImageId());
                        jsonObject.addProperty("imageUrl", imgBean.getImageUrl());
                        memberCaseImageList.add(jsonObject);
                    }
                    // The case is saved only after the upload succeeds; if the upload fails,
                    // nothing is saved.
                    saveCase(memberCaseImageList);
                } else {
                    ToastUtils.show(EditCaseActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the gallery request started with code 1 from the add-image button.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            for (LocalMedia localMedia : selectList) {
                ImgBean imgBean = new ImgBean();
                // The compressed path is stored because the picker was asked to compress. No
                // imageId is set, so save will treat the entry as local.
                imgBean.setImageUrl(localMedia.getCompressPath());
                photoAdapter.addData(imgBean);
            }
            // Refreshes the grid after all picked images have been appended.
            photoAdapter.notifyDataSetChanged();
        }


    }
}
