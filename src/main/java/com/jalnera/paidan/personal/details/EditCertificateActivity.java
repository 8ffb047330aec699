package com.jalnera.paidan.personal.details;

import a.a.k.d_2;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.k.a.h;
import c.m.a.a.p;
import c.m.a.a.q;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CerInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.adapter.profile.CertImageAdapter;
import lib.app.base.util.Base64Utils;
import lib.app.base.util.HttpHelper;
import lib.ui.widget.toast.ToastUtils;

/**
 * Lists a member's certificates. Each row is added from a type list, given an image, and saved to
 * the server one row at a time. Leaving through the left bar button hands the current list back in
 * the "CerInfo" extra.
 */
public class EditCertificateActivity extends d_2 {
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
    public CertTypeAdapter certTypeAdapter;
    public CertImageAdapter certAdapter;
    /**
     * Adapter index of the row whose image is being picked or uploaded. The picker result and the
     * upload callback both write to this index, so it must still point at the same row when they
     * arrive.
     */
    public int pendingPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_type);
        ButterKnife.bind(this);
        h.b(this).w();
        tvBarTitle.setText("相关证件");
        tvBarRight.setText("添加证件");
        tvBarRight.setTextColor(a.g.f.a_2.a(this, R.color.sub_title));
        tvBarRight.setVisibility(View.VISIBLE);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewType.setHasFixedSize(true);
        // Starts without data and is filled once the cert/list request succeeds.
        certTypeAdapter = new CertTypeAdapter(R.layout.item_order_type, null);
        certTypeAdapter.u();
        certTypeAdapter.a((c.e.a.c.a.a_2.g) (baseQuickAdapter, view, i) -> {
            int id = certTypeAdapter.j(i).getId();
            // Each certificate type may appear once. A row with the same certId rejects the
            // choice.
            for (PersonalDetailsInfo.MemberCertListBean memberCertListBean : certAdapter.d()) {
                if (memberCertListBean.getCertId() == id) {
                    ToastUtils.show(this, "请勿重复添加");
                    return;
                }
            }

            PersonalDetailsInfo.MemberCertListBean memberCertListBean = new PersonalDetailsInfo.MemberCertListBean();
            memberCertListBean.setCertId(certTypeAdapter.j(i).getId());
            memberCertListBean.setCertName(certTypeAdapter.j(i).getCertName());
            // The new row has no image or server id yet. It reaches the server only after an image
            // upload succeeds.
            certAdapter.a(memberCertListBean);
            hidePopup();
        });
        recyclerViewType.setAdapter(certTypeAdapter);


        // May be null when the extra is absent, and is passed to the adapter as is.
        List<PersonalDetailsInfo.MemberCertListBean> cerInfoList = (List<PersonalDetailsInfo.MemberCertListBean>) getIntent().getSerializableExtra("CerInfo");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        certAdapter = new CertImageAdapter(R.layout.item_certificate, cerInfoList);
        certAdapter.u();

        certAdapter.a((c.e.a.c.a.a_2.f_2) (adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_del:
                    // The row is removed right away. The delete response only sets the result code
                    // or shows a message.
                    deleteCert(certAdapter.j(position));
                    certAdapter.l(position);
                    break;
                case R.id.tv_reset:
                    // Status 1 and status 2 each block replacing the image with their own message.
                    // Any other status allows it.
                    if (certAdapter.j(position).getStatus() == 1) {
                        ToastUtils.show(this, "该证书审核中请勿修改");
                        return;
                    }
                    if (certAdapter.j(position).getStatus() == 2) {
                        ToastUtils.show(this, "该证书已审核通过请勿修改");
                        return;
                    }
                    pendingPosition = position;
                    p pictureSelectionModel = q.a(this).a(c.m.a.a.d0.a_2.c());
                    pictureSelectionModel.e(1);
                    pictureSelectionModel.b(true);
                    pictureSelectionModel.a(true);
                    pictureSelectionModel.d(100);
                    pictureSelectionModel.a(1);

                    break;
                case R.id.iv_img:
                    // An uploaded image is previewed, otherwise one is picked
                    if (certAdapter.j(position).getImageId() > 0) {
                        List<LocalMedia> selectList = new ArrayList<>();
                        c.m.a.a.g0.b_2 localMedia = new c.m.a.a.g0.b_2();
                        // The stored imageUrl is joined to ApiConfig.baseUrl to form the preview
                        // address.
                        localMedia.e(certAdapter.j(position).getImageId() > 0 ? ApiConfig.baseUrl + certAdapter.j(position).getImageUrl() : certAdapter.j(position).getImageUrl());
                        ((List) selectList).add(localMedia);
                        q.a(this).b(R.style.picture_default_style).a(position, (List) selectList);
                    } else {
                        pendingPosition = position;
                        p pictureSelectionModel1 = q.a(this).a(c.m.a.a.d0.a_2.c());
                        pictureSelectionModel1.e(1);
                        pictureSelectionModel1.b(true);
                        pictureSelectionModel1.a(true);
                        pictureSelectionModel1.d(100);
                        pictureSelectionModel1.a(1);
                    }

                    break;
            }
        });
        recyclerView.setAdapter(certAdapter);

        // Certificate types are fetched each time the screen opens.
        HttpHelper.execute(c.n.a.a_2.a("http://api.example/cert/list"),
                new DialogJsonCallback<ResultInfo<List<CerInfo>>>(this) {


                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<List<CerInfo>>> response) {
                        if (response.a().getSuccess()) {
                            certTypeAdapter.a(response.a().getData());
                        } else {
                            ToastUtils.show(EditCertificateActivity.this, response.a().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片选择结果回调
            List<c.m.a.a.g0.b_2> localMedia = (List<c.m.a.a.g0.b_2>) (List) q.a(data);
            // Only the first selected item is used. A null or empty list changes nothing.
            if (localMedia != null && localMedia.size() > 0) {

                c.m.a.a.g0.b_2 media = localMedia.get(0);
                // The local path is shown straight away. The server url replaces it once the
                // upload succeeds.
                certAdapter.j(pendingPosition).setImageUrl(media.b());
                certAdapter.c();
                uploadCertImage(media);
            }
        }


    }

    /**
     * Uploads one image. On success, the row at pendingPosition takes the returned id and url and
     * is saved.
     */
    public final void uploadCertImage(c.m.a.a.g0.b_2 media) {
        c.n.a.k.a_2 imageBase64Upload = (c.n.a.k.a_2) ((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/image/imageBase64Upload")
                .a("imageBase64", Base64Utils.imageToBase64(media.b()), new boolean[0]))
                .a("imageType", 2, new boolean[0]);
        HttpHelper.execute(imageBase64Upload, new DialogJsonCallback<ResultInfo<ImgBean>>(this) {


            @Override
            public void b(c.n.a.j.d_2<ResultInfo<ImgBean>> response) {
                if (response.a().getSuccess()) {
                    certAdapter.j(pendingPosition).setImageId(response.a().getData().getImageId());
                    certAdapter.j(pendingPosition).setImageUrl(response.a().getData().getImageUrl());
                    saveCert(certAdapter.j(pendingPosition));
                } else {
                    ToastUtils.show(EditCertificateActivity.this, response.a().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.view_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:

                Intent intent = new Intent();
                // Returns the adapter's current rows, including rows whose image was never
                // uploaded.
                intent.putExtra("CerInfo", ((Serializable) certAdapter.d()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_bar_right:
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

    public final void showPopup() {
        popupWindow.setVisibility(View.VISIBLE);

        // Slides the type list down from one full height above. A height of 0 gives no visible
        // movement.
        int recyclerViewHeight = recyclerViewType.getHeight();
        // Create the ObjectAnimator
        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerViewType, "translationY", -recyclerViewHeight, 0f);
        animator.setDuration(300);

        // Start the animation
        animator.start();
    }

    public final void hidePopup() {
        int recyclerViewHeight = recyclerViewType.getHeight();
        // Create the ObjectAnimator
        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerViewType, "translationY", 0f, -recyclerViewHeight);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // GONE is set only after the slide ends, so the list stays visible while it moves
                // up.
                popupWindow.setVisibility(View.GONE);
            }
        });
        // Start the animation
        animator.start();
    }

    public final void saveCert(PersonalDetailsInfo.MemberCertListBean memberCertListBean) {
        c.n.a.k.a_2 postRequest = (c.n.a.k.a_2) ((c.n.a.k.a_2) ((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/memberCert/save")
                .a("certId", memberCertListBean.getCertId(), new boolean[0]))
                .a("imageId", memberCertListBean.getImageId(), new boolean[0]))
                .a("imageUrl", memberCertListBean.getImageUrl(), new boolean[0]);
        HttpHelper.execute(postRequest, new DialogJsonCallback<ResultInfo<String>>(this) {


            @Override
            public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                if (response.a().getSuccess()) {
                    // Marks a change without closing the screen. Leaving by the left bar later
                    // replaces this result with the CerInfo intent.
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.show(EditCertificateActivity.this, response.a().getMessage());
                }
            }
        });
    }

    public final void deleteCert(PersonalDetailsInfo.MemberCertListBean memberCertListBean) {
        c.n.a.k.a_2 postRequest = (c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/memberCert/delete")
                .a("id", memberCertListBean.getId(), new boolean[0]);
        HttpHelper.execute(postRequest, new DialogJsonCallback<ResultInfo<String>>(this) {


            @Override
            public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                if (response.a().getSuccess()) {
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.show(EditCertificateActivity.this, response.a().getMessage());
                }
            }
        });
    }

    /**
     * Lists certificate types, showing only each type's name.
     */
    public static class CertTypeAdapter extends c.e.a.c.a.a_2<CerInfo, c.e.a.c.a.b_2> {


        public CertTypeAdapter(int layoutResId, List<CerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(c.e.a.c.a.b_2 helper, CerInfo item) {
            helper.a(R.id.tv_type, item.getCertName());
        }
    }
}
