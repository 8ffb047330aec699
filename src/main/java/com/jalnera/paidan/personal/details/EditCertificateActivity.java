/*
 * Edits a member's list of certificates, where each certificate has a type and an image. A list of
 * certificate types is fetched from the server on start and shown in a panel that slides down from
 * the bar's right button; picking a type adds an entry with no image to the member's list, and
 * duplicate types are rejected. Tapping an entry's image or reset button opens a single-image
 * picker. The chosen image is shown at once, uploaded as Base64, and the certificate is then saved
 * with the returned image id. pendingPosition links the picker, its result and the upload callback
 * to one row. Deletes are sent to the server right away, and the back button returns the whole
 * list to the caller.
 */
package com.jalnera.paidan.personal.details;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CerInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.adapter.profile.CertImageAdapter;
import app.util.Base64Utils;
import app.util.GlideEngine;
import app.util.HttpHelper;
import app.util.ToastUtils;

public class EditCertificateActivity extends AppCompatActivity {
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
    @BindView(R.id.view_click)
    public View viewClick;
    @BindView(R.id.recyclerView_type)
    public RecyclerView recyclerViewType;
    @BindView(R.id.popupWindow)
    public RelativeLayout popupWindow;
    /**
     * Holds the certificate types from the server list request; starts empty.
     */
    public CertTypeAdapter certTypeAdapter;
    /**
     * Holds the member's certificates passed in under the "CerInfo" extra, plus any added here.
     */
    public CertImageAdapter certAdapter;
    /**
     * Row index written before the picker opens and read in onActivityResult and in the upload
     * callback; it must still point at the same row when those run.
     */
    public int pendingPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_type);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("相关证件");
        tvBarRight.setText("添加证件");
        tvBarRight.setTextColor(ContextCompat.getColor(this, R.color.sub_title));
        tvBarRight.setVisibility(View.VISIBLE);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewType.setHasFixedSize(true);
        certTypeAdapter = new CertTypeAdapter(R.layout.item_order_type, null);
        certTypeAdapter.openLoadAnimation();
        // Tapping a type adds it as a new certificate unless one with the same certId is already
        // in the list.
        certTypeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            int id = certTypeAdapter.getItem(position).getId();
            for (PersonalDetailsInfo.MemberCertListBean memberCertListBean : certAdapter.getData()) {
                if (memberCertListBean.getCertId() == id) {
                    ToastUtils.show(this, "请勿重复添加");
                    return;
                }
            }

            // The new entry carries only the type id and name; its image is supplied later through
            // the reset or image buttons.
            PersonalDetailsInfo.MemberCertListBean memberCertListBean = new PersonalDetailsInfo.MemberCertListBean();
            memberCertListBean.setCertId(certTypeAdapter.getItem(position).getId());
            memberCertListBean.setCertName(certTypeAdapter.getItem(position).getCertName());
            certAdapter.addData(memberCertListBean);
            hidePopup();
        });
        recyclerViewType.setAdapter(certTypeAdapter);


        // The intent extra is cast to the list type without a check, and the certificate adapter
        // is backed by that list.
        List<PersonalDetailsInfo.MemberCertListBean> cerInfoList = (List<PersonalDetailsInfo.MemberCertListBean>) getIntent().getSerializableExtra("CerInfo");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        certAdapter = new CertImageAdapter(R.layout.item_certificate, cerInfoList);
        certAdapter.openLoadAnimation();

        certAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_del:
                    // The delete request is sent and the row is removed at once, without waiting
                    // for the server's answer.
                    deleteCert(certAdapter.getItem(position));
                    certAdapter.remove(position);
                    break;
                case R.id.tv_reset:
                    // Status 1 and status 2 both block replacing the image, each with its own
                    // toast.
                    if (certAdapter.getItem(position).getStatus() == 1) {
                        ToastUtils.show(this, "该证书审核中请勿修改");
                        return;
                    }
                    if (certAdapter.getItem(position).getStatus() == 2) {
                        ToastUtils.show(this, "该证书已审核通过请勿修改");
                        return;
                    }
                    // Records the row before picking, so the result handler knows which
                    // certificate to update.
                    pendingPosition = position;
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                    pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine());
                    pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
                    pictureSelectionModel.isCamera(true);
                    pictureSelectionModel.isCompress(true);
                    pictureSelectionModel.minimumCompressSize(100);
                    pictureSelectionModel.forResult(1);

                    break;
                case R.id.iv_img:
                    // An uploaded image is previewed, otherwise one is picked
                    if (certAdapter.getItem(position).getImageId() > 0) {
                        // A preview needs a full address, so the stored server URL is joined to
                        // ApiConfig.baseUrl.
                        List<LocalMedia> selectList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(certAdapter.getItem(position).getImageId() > 0 ? ApiConfig.baseUrl + certAdapter.getItem(position).getImageUrl() : certAdapter.getItem(position).getImageUrl());
                        selectList.add(localMedia);
                        PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
                    } else {
                        pendingPosition = position;
                        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                        selectionModel.imageEngine(GlideEngine.createGlideEngine());
                        selectionModel.selectionMode(PictureConfig.SINGLE);
                        selectionModel.isCamera(true);
                        selectionModel.isCompress(true);
                        selectionModel.minimumCompressSize(100);
                        selectionModel.forResult(1);
                    }

                    break;
            }
        });
        recyclerView.setAdapter(certAdapter);

        // Loads the certificate types for the slide-down panel once, when the screen is created.
        HttpHelper.execute(OkGo.post("http://api.example/cert/list"),
                new DialogJsonCallback<ResultInfo<List<CerInfo>>>(this) {


                    @Override
                    public void onSuccess(Response<ResultInfo<List<CerInfo>>> response) {
                        if (response.body().getSuccess()) {
                            certTypeAdapter.setNewData(response.body().getData());
                        } else {
                            ToastUtils.show(EditCertificateActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片选择结果回调
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, matching the single-selection mode.
            if (mediaList != null && mediaList.size() > 0) {

                LocalMedia media = mediaList.get(0);
                // The compressed local path is shown straight away; the server URL replaces it
                // after the upload succeeds.
                certAdapter.getItem(pendingPosition).setImageUrl(media.getCompressPath());
                certAdapter.notifyDataSetChanged();
                uploadCertImage(media);
            }
        }


    }

    /**
     * Uploads one image as Base64 with image type 2. On success it writes the returned id and URL
     * into the pending row and saves that certificate; on failure only a toast is shown.
     */
    public final void uploadCertImage(LocalMedia media) {
        PostRequest imageBase64Upload = (PostRequest) OkGo.post("http://api.example/image/imageBase64Upload")
                .params("imageBase64", Base64Utils.imageToBase64(media.getCompressPath()))
                .params("imageType", 2);
        HttpHelper.execute(imageBase64Upload, new DialogJsonCallback<ResultInfo<ImgBean>>(this) {


            @Override
            public void onSuccess(Response<ResultInfo<ImgBean>> response) {
                if (response.body().getSuccess()) {
                    certAdapter.getItem(pendingPosition).setImageId(response.body().getData().getImageId());
                    certAdapter.getItem(pendingPosition).setImageUrl(response.body().getData().getImageUrl());
                    saveCert(certAdapter.getItem(pendingPosition));
                } else {
                    ToastUtils.show(EditCertificateActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Handles the bar's back and add buttons and the dimmed area behind the type panel.
     */
    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.view_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:

                Intent intent = new Intent();
                // Returns the adapter's current list, including local additions and removals, so
                // the caller can redraw without another request.
                intent.putExtra("CerInfo", ((Serializable) certAdapter.getData()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_bar_right:
                // The add button toggles the type panel open or closed.
                if (popupWindow.getVisibility() == View.VISIBLE) {
                    hidePopup();
                } else {
                    showPopup();
                }
                break;
            case R.id.view_click:
                hidePopup();
                break;
        }
    }

    /**
     * Makes the panel visible, then slides the type list from one full list height above its place
     * down to its resting position over 300 ms.
     */
    public final void showPopup() {
        popupWindow.setVisibility(View.VISIBLE);

        int recyclerViewHeight = recyclerViewType.getHeight();
        // Create the ObjectAnimator
        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerViewType, "translationY", -recyclerViewHeight, 0f);
        animator.setDuration(300);

        // Start the animation
        animator.start();
    }

    /**
     * Slides the type list up by its own height over 300 ms; the panel is hidden only after the
     * motion ends.
     */
    public final void hidePopup() {
        int recyclerViewHeight = recyclerViewType.getHeight();
        // Create the ObjectAnimator
        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerViewType, "translationY", 0f, -recyclerViewHeight);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Setting GONE in the end listener keeps the list visible while it slides out.
                popupWindow.setVisibility(View.GONE);
            }
        });
        // Start the animation
        animator.start();
    }

    /**
     * Posts the certificate's type id and its uploaded image id and URL. Success only marks the
     * result as OK, and the screen stays open.
     */
    public final void saveCert(PersonalDetailsInfo.MemberCertListBean memberCertListBean) {
        PostRequest postRequest = (PostRequest) OkGo.post("http://api.example/memberCert/save")
                .params("certId", memberCertListBean.getCertId())
                .params("imageId", memberCertListBean.getImageId())
                .params("imageUrl", memberCertListBean.getImageUrl());
        HttpHelper.execute(postRequest, new DialogJsonCallback<ResultInfo<String>>(this) {


            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.show(EditCertificateActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sends the entry's own id, not its certId, to the delete endpoint; success only marks the
     * result as OK.
     */
    public final void deleteCert(PersonalDetailsInfo.MemberCertListBean memberCertListBean) {
        PostRequest postRequest = OkGo.post("http://api.example/memberCert/delete")
                .params("id", memberCertListBean.getId());
        HttpHelper.execute(postRequest, new DialogJsonCallback<ResultInfo<String>>(this) {


            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.show(EditCertificateActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Adapter for the type panel, which shows each type's name; its data is replaced by setNewData
     * when the list request returns.
     */
    public static class CertTypeAdapter extends BaseQuickAdapter<CerInfo, BaseViewHolder> {


        public CertTypeAdapter(int layoutResId, List<CerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CerInfo item) {
            helper.setText(R.id.tv_type, item.getCertName());
        }
    }
}
