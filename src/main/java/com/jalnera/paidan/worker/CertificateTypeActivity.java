/*
 * Lets the user edit a list of certificates that is read from the CerInfo extra, shown in
 * recyclerView, and handed back in the result when the bar's left button is pressed. The right
 * button toggles a sliding panel of certificate types loaded from the server; picking one appends
 * it unless an entry with the same id is already present. Tapping an entry's image previews the
 * uploaded picture or opens the gallery, and a chosen picture is shown locally and uploaded as
 * Base64. selectedPosition links the gallery request to onActivityResult and the upload callback.
 */
package com.jalnera.paidan.worker;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CertAdapter;
import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.util.Base64Utils;
import app.util.GlideEngine;
import app.util.HttpHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CerInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CertificateTypeActivity extends AppCompatActivity {

    @BindView(R.id.iv_bar_left)
    public ImageView     ivBarLeft;
    @BindView(R.id.rl_bar_left)
    public FrameLayout   rlBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView      tvBarTitle;
    @BindView(R.id.iv_bar_right)
    public ImageView     ivBarRight;
    @BindView(R.id.tv_bar_right)
    public TextView      tvBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout  rlBarRight;
    @BindView(R.id.recyclerView)
    public RecyclerView  recyclerView;
    @BindView(R.id.view_click)
    public View          viewClick;
    @BindView(R.id.recyclerView_type)
    public RecyclerView  recyclerViewType;
    @BindView(R.id.popupWindow)
    public RelativeLayout popupWindow;
    /**
     * Holds the certificates being edited; its data list is what gets returned to the caller.
     */
    public CertAdapter    certificateAdapter;
    /**
     * Row whose picture is being chosen; set before the gallery opens and read when the result and
     * the upload response arrive.
     */
    public int            selectedPosition;
    /**
     * Holds the certificate types fetched from the server, shown in the panel.
     */
    public TypeAdapter    typeAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_type);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("相关证件");
        tvBarRight.setText("添加证件");
        tvBarRight.setVisibility(View.VISIBLE);

        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewType.setHasFixedSize(true);
        // Starts with no data; the list response fills it later through setNewData.
        typeAdapter = new TypeAdapter(R.layout.item_order_type, null);
        typeAdapter.openLoadAnimation();
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Duplicates are detected by id, scanning every certificate already in the list.
            int id = typeAdapter.getItem(position).getId();
            for (CerInfo data : certificateAdapter.getData()) {
                if (data.getId() == id) {
                    ToastUtils.show(CertificateTypeActivity.this, "请勿重复添加");
                    return;
                }
            }
            // Appends the type's CerInfo object itself, then closes the panel.
            certificateAdapter.addData(typeAdapter.getItem(position));
            hidePopup();
        });
        recyclerViewType.setAdapter(typeAdapter);

        // The list passed in by the caller becomes the adapter's data.
        List<CerInfo> certificateList = (List<CerInfo>) getIntent().getSerializableExtra("CerInfo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        certificateAdapter = new CertAdapter(R.layout.item_certificate, certificateList);
        certificateAdapter.openLoadAnimation();
        certificateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //按钮点击事件
            switch (view.getId()) {
                case R.id.tv_del:
                    //删除证件
                    certificateAdapter.remove(position);
                    break;
                case R.id.iv_img:
                case R.id.tv_reset:
                    // The preview opens only when the row already has a positive imageId, which
                    // the upload response sets; otherwise, and always for tv_reset, the gallery
                    // opens for a new picture.
                    if (view.getId() == R.id.iv_img && certificateAdapter.getItem(position).getImageId() > 0) {
                        //预览已上传的图片
                        List<LocalMedia> selectList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        // Inside this branch imageId is positive, so the preview path is always
                        // ApiConfig.baseUrl followed by imageUrl.
                        localMedia.setPath(certificateAdapter.getItem(position).getImageId() > 0 ? ApiConfig.baseUrl + certificateAdapter.getItem(position).getImageUrl() : certificateAdapter.getItem(position).getImageUrl());
                        selectList.add(localMedia);
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    } else {
                        //图片选择
                        selectedPosition = position;
                        // Single image, camera allowed, output compressed; the compressed path is
                        // what gets shown and uploaded.
                        PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                        model.imageEngine(GlideEngine.createGlideEngine());
                        model.selectionMode(PictureConfig.SINGLE);
                        model.isCamera(true);
                        model.isCompress(true);
                        model.minimumCompressSize(100);
                        // Request code 1 is the one onActivityResult matches.
                        model.forResult(1);
                    }
                    break;
            }
        });
        recyclerView.setAdapter(certificateAdapter);

        // Loads the certificate types for the panel; on failure only the server message is shown.
        HttpHelper.execute(OkGo.post("http://api.example/cert/list"), new DialogJsonCallback<ResultInfo<List<CerInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<CerInfo>>> response) {
                if (response.body().getSuccess()) {
                    // Replaces the panel's list with the types from the response.
                    getTypeAdapter(CertificateTypeActivity.this).setNewData(response.body().getData());
                } else {
                    ToastUtils.show(CertificateTypeActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 获取证件类别适配器
     */
    public static TypeAdapter getTypeAdapter(CertificateTypeActivity certificateTypeActivity) {
        return certificateTypeActivity.typeAdapter;
    }

    /**
     * 返回选中的位置
     */
    public static int getSelectedPosition(CertificateTypeActivity certificateTypeActivity) {
        // Read by the upload callback to find the row whose picture was just uploaded.
        return certificateTypeActivity.selectedPosition;
    }

    /**
     * 返回证件的适配器
     */
    public static CertAdapter getCertificateAdapter(CertificateTypeActivity certificateTypeActivity) {
        return certificateTypeActivity.certificateAdapter;
    }

    /**
     * 相应返回值
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the gallery request started with code 1 that ended with a picture.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Single selection mode, so only the first item matters.
                LocalMedia localMedia = selectList.get(0);
                // The compressed local path is set first so the row can show the picture before
                // the upload finishes.
                certificateAdapter.getItem(selectedPosition).setCompressUrl(localMedia.getCompressPath());
                certificateAdapter.notifyDataSetChanged();
                uploadMedia(localMedia);
            }
        }
    }

    /**
     * 上传图片资源
     */
    public final void uploadMedia(LocalMedia media) {
        // Sends the compressed file as a Base64 string with imageType 2. On success the returned
        // imageId and imageUrl are written to the row at selectedPosition, which makes later taps
        // on that image open the preview instead of the gallery.
        HttpHelper.execute(OkGo.post("http://api.example/image/imageBase64Upload").
                params("imageBase64", Base64Utils.imageToBase64(media.getCompressPath())).
                params("imageType", 2), new DialogJsonCallback<ResultInfo<ImgBean>>(CertificateTypeActivity.this) {
            @Override
            public void onSuccess(Response<ResultInfo<ImgBean>> response) {
                if (response.body().getSuccess()) {
                    getCertificateAdapter(CertificateTypeActivity.this).getItem(getSelectedPosition(CertificateTypeActivity.this)).setImageId(response.body().getData().getImageId());
                    getCertificateAdapter(CertificateTypeActivity.this).getItem(getSelectedPosition(CertificateTypeActivity.this)).setImageUrl(response.body().getData().getImageUrl());
                } else {
                    ToastUtils.show(CertificateTypeActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right,R.id.view_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                // Returns the whole edited list, with added entries and uploaded image ids, under
                // the same CerInfo key it was received with.
                Intent intent = new Intent();
                intent.putExtra("CerInfo", (Serializable) certificateAdapter.getData());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_bar_right:
                // The right button toggles the panel; the view_click area only closes it.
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
     * 显示弹层
     */
    public final void showPopup() {
        // Made visible first so the list can slide from one list height above its resting place
        // down to 0 over 300 ms.
        popupWindow.setVisibility(View.VISIBLE);

        int height = recyclerViewType.getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerViewType, "translationY", -height, 0f);

        animator.setDuration(300);
        animator.start();
    }

    /**
     * 弹层隐藏
     */
    public final void hidePopup() {
        // Slides the list up by its own height; the container is hidden only in onAnimationEnd so
        // the slide stays visible until it ends.
        int height = recyclerViewType.getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerViewType, "translationY", 0f, -height);

        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                popupWindow.setVisibility(View.GONE);
            }
        });
        animator.start();
    }


    /**
     * 相关证件类别适配器
     */
    public static class TypeAdapter extends BaseQuickAdapter<CerInfo, BaseViewHolder> {
        /**
         * Each row shows only the type name in tv_type.
         */
        public TypeAdapter(int layoutResId, List<CerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(final BaseViewHolder helper, final CerInfo item) {
            helper.setText(R.id.tv_type, item.getCertName());
        }
    }

}
