/*
 * Lets the user build a set of up to nine work photos. It shows the images passed in as a
 * three-column grid with delete icons, adds new ones from the gallery or camera, and returns the
 * list on confirm. The list read from the intent is the single shared state: deletes go through
 * the adapter, picker results are appended to selectedImages, and confirm sends selectedImages
 * back. Request code 1 ties the picker opened by btn_poto to onActivityResult.
 */
package com.jalnera.paidan.release;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.common.ImgAdapter;
import app.util.GlideEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ImgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectWorkPictureActivity extends AppCompatActivity {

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
    @BindView(R.id.btn_poto)
    public Button btnPoto;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Upper bound on the total number of photos; the picker is offered only the slots still free.
     */
    public int maxCount = 9;
    public ImgAdapter pictureAdapter;
    /**
     * Loaded from the intent in loadImages, so it is null until then. Every handler therefore
     * relies on onCreate having run.
     */
    public ArrayList<ImgBean> selectedImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_reference);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("施工图片");
        // Gives the title bar a white background on this screen.
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));
        // Must come after ButterKnife.bind, because it uses the bound recyclerView.
        loadImages();
    }

    @OnClick({R.id.btn_poto, R.id.rl_bar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_poto:
                // open the picture picker for the remaining slots; the result arrives with request code 1
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage());
                pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine());
                // For example, with four photos already chosen, the picker allows 9 - 4 = 5 more.
                pictureSelectionModel.maxSelectNum(maxCount - selectedImages.size());
                pictureSelectionModel.minSelectNum(1);
                pictureSelectionModel.isCamera(true);
                // With compression on, the compress path is what onActivityResult stores for each
                // pick.
                pictureSelectionModel.isCompress(true);
                pictureSelectionModel.minimumCompressSize(100);
                pictureSelectionModel.forResult(1);
                break;
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Returns the list under the same key it was read from.
                intent.putExtra("imgs", selectedImages);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public final void loadImages() {
        selectedImages = (ArrayList<ImgBean>) getIntent().getSerializableExtra("imgs");
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        // The adapter is given selectedImages. onActivityResult later appends to that list and
        // then only refreshes this adapter.
        pictureAdapter = new ImgAdapter(R.layout.item_photo_scene, selectedImages);
        pictureAdapter.setShowDel(true);
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the delete icon removes a photo; clicks on other child views of the item are
            // ignored.
            if (view.getId() == R.id.iv_del) {
                pictureAdapter.remove(position);
            }
        });
        recyclerView.setAdapter(pictureAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from any other request.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A missing result list leaves the photos unchanged.
            if (selectList == null) return;
            for (LocalMedia localMedia : selectList) {
                ImgBean imgBean = new ImgBean();
                // Stores each compressed file's local path, which is set because compression is
                // enabled when the picker opens.
                imgBean.setImageUrl(localMedia.getCompressPath());
                selectedImages.add(imgBean);
            }
            // Redraws the whole grid once, after all new photos are appended.
            pictureAdapter.notifyDataSetChanged();
        }
    }
}
