/*
 * Shows an order's pictures in two ways: one read-only grid from the Intent's pic extra, and four
 * editable grids filled from the server and split by picture type 1 to 4. Tapping a type's count
 * label opens SelectWorkPictureActivity with that type's list. The returned list replaces the grid
 * and goes to uploadImages, which sends the new local pictures as base64 and then passes the
 * uploaded ones to saveImages to record them against the order. picType carries the tapped type
 * from that tap through upload to save.
 */
package com.jalnera.paidan.order;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.luck.picture.lib.PictureSelector;

import com.jalnera.paidan.R;
import app.adapter.common.ImgAdapter;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.WorkPictureBean;
import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import com.jalnera.paidan.release.SelectWorkPictureActivity;
import app.util.Base64Utils;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WorkPictureActivity extends AppCompatActivity {

    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;
    /**
     * Count labels 1 to 4 double as the edit buttons for picture types 1 to 4 and are hidden when
     * memberOrdersTakeId is 0.
     */
    @BindView(R.id.tv_pic_num_1)
    public TextView tvPicNum1;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    @BindView(R.id.tv_pic_num_2)
    public TextView tvPicNum2;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;

    @BindView(R.id.tv_pic_num_3)
    public TextView tvPicNum3;
    @BindView(R.id.recyclerView3)
    public RecyclerView recyclerView3;

    @BindView(R.id.tv_pic_num_4)
    public TextView tvPicNum4;
    @BindView(R.id.recyclerView4)
    public RecyclerView recyclerView4;

    /**
     * Read-only grid for the pic extra; loading, upload and save never touch it.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * List n holds the pictures of type n; loadImages appends to it, while a picker result or a
     * finished upload replaces the whole list.
     */
    public ArrayList<ImgBean> imgList1 = new ArrayList<>();
    public ArrayList<ImgBean> imgList2 = new ArrayList<>();
    public ArrayList<ImgBean> imgList3 = new ArrayList<>();
    public ArrayList<ImgBean> imgList4 = new ArrayList<>();

    /**
     * Adapter n shows the grid for picture type n.
     */
    public ImgAdapter picAdapter1, picAdapter2, picAdapter3, picAdapter4;

    /**
     * Both are read from the Intent, with 0 when missing. ordersId keys the load and save
     * requests, and memberOrdersTakeId goes into each saved record.
     */
    public int ordersId;
    public int memberOrdersTakeId;

    /**
     * Type 1 to 4 of the last label tapped; the upload and save callbacks read it when their
     * responses arrive.
     */
    public int picType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_picture);
        // Views are bound before any of them is used below.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("图片");

        // Unchecked cast of the serialized pic extra, handed to the read-only adapter as is.
        List<ImgBean> imgBeanList = (List<ImgBean>) getIntent().getSerializableExtra("pic");

        // Every grid uses three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        ImgAdapter picAdapter = new ImgAdapter(R.layout.item_photo_scene, imgBeanList);
        // The preview list is rebuilt on every tap, one entry per item in adapter order, so
        // position points at the tapped image. Stored URLs are relative and get ApiConfig.baseUrl
        // in front.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ImgBean> mList = picAdapter.getData();
            List<LocalMedia> selectList = new ArrayList<>();
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgBean = mList.get(i);
                LocalMedia media = new LocalMedia();
                media.setPath(ApiConfig.baseUrl + imgBean.getImageUrl());
                selectList.add(media);
            }
            PictureSelector.create(WorkPictureActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, selectList);
        });
        recyclerView.setAdapter(picAdapter);

        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setHasFixedSize(true);
        picAdapter1 = new ImgAdapter(R.layout.item_photo_scene, imgList1);
        // Unlike the read-only grid, a picture with imageId above 0 is stored on the server and
        // gets the base URL in front, while one without an id keeps its local path, as
        // uploadImages assumes when it encodes it. Example: id 7 with url a.jpg previews as
        // baseUrl + a.jpg, and id 0 with a file path previews that path.
        picAdapter1.setOnItemClickListener((adapter, view, position) -> {
            List<ImgBean> mList = picAdapter1.getData();
            List<LocalMedia> selectList = new ArrayList<>();
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgBean = mList.get(i);
                LocalMedia media = new LocalMedia();
                media.setPath(imgBean.getImageId() > 0 ? ApiConfig.baseUrl + imgBean.getImageUrl() : imgBean.getImageUrl());
                selectList.add(media);
            }
            PictureSelector.create(WorkPictureActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, selectList);
        });
        recyclerView1.setAdapter(picAdapter1);

        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        picAdapter2 = new ImgAdapter(R.layout.item_photo_scene, imgList2);
        // Same preview rule as grid 1, for type 2.
        picAdapter2.setOnItemClickListener((adapter, view, position) -> {
            List<ImgBean> mList = picAdapter2.getData();
            List<LocalMedia> selectList = new ArrayList<>();
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgBean = mList.get(i);
                LocalMedia media = new LocalMedia();
                media.setPath(imgBean.getImageId() > 0 ? ApiConfig.baseUrl + imgBean.getImageUrl() : imgBean.getImageUrl());
                selectList.add(media);
            }
            PictureSelector.create(WorkPictureActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, selectList);
        });
        recyclerView2.setAdapter(picAdapter2);

        recyclerView3.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView3.setHasFixedSize(true);
        picAdapter3 = new ImgAdapter(R.layout.item_photo_scene, imgList3);
        // Same preview rule as grid 1, for type 3.
        picAdapter3.setOnItemClickListener((adapter, view, position) -> {
            List<ImgBean> mList = picAdapter3.getData();
            List<LocalMedia> selectList = new ArrayList<>();
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgBean = mList.get(i);
                LocalMedia media = new LocalMedia();
                media.setPath(imgBean.getImageId() > 0 ? ApiConfig.baseUrl + imgBean.getImageUrl() : imgBean.getImageUrl());
                selectList.add(media);
            }
            PictureSelector.create(WorkPictureActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, selectList);
        });
        recyclerView3.setAdapter(picAdapter3);

        recyclerView4.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView4.setHasFixedSize(true);
        picAdapter4 = new ImgAdapter(R.layout.item_photo_scene, imgList4);
        // Same preview rule as grid 1, for type 4.
        picAdapter4.setOnItemClickListener((adapter, view, position) -> {
            List<ImgBean> mList = picAdapter4.getData();
            List<LocalMedia> selectList = new ArrayList<>();
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgBean = mList.get(i);
                LocalMedia media = new LocalMedia();
                media.setPath(imgBean.getImageId() > 0 ? ApiConfig.baseUrl + imgBean.getImageUrl() : imgBean.getImageUrl());
                selectList.add(media);
            }
            PictureSelector.create(WorkPictureActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(position, selectList);
        });
        recyclerView4.setAdapter(picAdapter4);

        ordersId = getIntent().getIntExtra("ordersId", 0);
        memberOrdersTakeId = getIntent().getIntExtra("memberOrdersTakeId", 0);

        // With no take id the four labels are gone, so no picker, upload or save can start from
        // this screen.
        if (memberOrdersTakeId == 0) {
            tvPicNum1.setVisibility(View.GONE);
            tvPicNum2.setVisibility(View.GONE);
            tvPicNum3.setVisibility(View.GONE);
            tvPicNum4.setVisibility(View.GONE);
        }

        // Runs after ordersId is read, because the request sends it.
        loadImages();
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.tv_pic_num_1, R.id.tv_pic_num_2, R.id.tv_pic_num_3, R.id.tv_pic_num_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.tv_pic_num_1:
                // picType is set before the picker opens, and the request code equals the type, so
                // onActivityResult and the later upload both know which list changed.
                picType = 1;
                Intent intent1 = new Intent(WorkPictureActivity.this, SelectWorkPictureActivity.class);
                // The type's current list goes in as imgs, so the picker starts from it.
                intent1.putExtra("imgs", imgList1);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_pic_num_2:
                picType = 2;
                Intent intent2 = new Intent(WorkPictureActivity.this, SelectWorkPictureActivity.class);
                intent2.putExtra("imgs", imgList2);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_pic_num_3:
                picType = 3;
                Intent intent3 = new Intent(WorkPictureActivity.this, SelectWorkPictureActivity.class);
                intent3.putExtra("imgs", imgList3);
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_pic_num_4:
                picType = 4;
                Intent intent4 = new Intent(WorkPictureActivity.this, SelectWorkPictureActivity.class);
                intent4.putExtra("imgs", imgList4);
                startActivityForResult(intent4, 4);
                break;
        }
    }

    /**
     * Fetches the stored pictures for ordersId and appends each to the list for its type, dropping
     * any type outside 1 to 4. setNewData then points each adapter at its list.
     */
    public final void loadImages() {
        HttpHelper.execute(OkGo.post("http://api.example/memberOrdersTakeImage/listByOrdersId")
                        .params("ordersId", ordersId),
                new DialogJsonCallback<ResultInfo<List<WorkPictureBean>>>(this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<List<WorkPictureBean>>> response) {
                        // On failure the server message is shown and the lists stay as they were.
                        if (response.body().getSuccess()) {
                            for (WorkPictureBean bean : response.body().getData()) {
                                // Only id and url are copied, so loaded pictures carry a server id
                                // and preview with the base URL.
                                ImgBean img = new ImgBean();
                                img.setImageId(bean.getImageId());
                                img.setImageUrl(bean.getImageUrl());
                                switch (bean.getType()) {
                                    case 1:
                                        imgList1.add(img);
                                        break;
                                    case 2:
                                        imgList2.add(img);
                                        break;
                                    case 3:
                                        imgList3.add(img);
                                        break;
                                    case 4:
                                        imgList4.add(img);
                                        break;
                                }
                            }
                            picAdapter1.setNewData(imgList1);
                            picAdapter2.setNewData(imgList2);
                            picAdapter3.setNewData(imgList3);
                            picAdapter4.setNewData(imgList4);
                        } else {
                            ToastUtils.show(WorkPictureActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    imgList1 = (ArrayList<ImgBean>) data.getSerializableExtra("imgs");
                    picAdapter1.setNewData(imgList1);
                    uploadImages(imgList1);
                    break;
                case 2:
                    imgList2 = (ArrayList<ImgBean>) data.getSerializableExtra("imgs");
                    picAdapter2.setNewData(imgList2);
                    uploadImages(imgList2);
                    break;
                case 3:
                    imgList3 = (ArrayList<ImgBean>) data.getSerializableExtra("imgs");
                    picAdapter3.setNewData(imgList3);
                    uploadImages(imgList3);
                    break;
                case 4:
                    imgList4 = (ArrayList<ImgBean>) data.getSerializableExtra("imgs");
                    picAdapter4.setNewData(imgList4);
                    uploadImages(imgList4);
                    break;
            }
        }
    }

    /**
     * Splits the edited list into stored and new pictures. The new ones go out as one JSON array
     * string of base64 with imageType 5. On success the returned pictures are appended to the kept
     * ones and that merged list becomes the list for picType. Example: [id 4, local, local] sends
     * two strings and, with two returned, ends as [id 4, new, new].
     */
    public final void uploadImages(final ArrayList<ImgBean> imgBeans) {
        final ArrayList<ImgBean> imgBeanList = new ArrayList<>();
        List<String> base64 = new ArrayList<>();
        // Images with an id are already stored; only new local ones are uploaded as base64
        for (ImgBean imgBean : imgBeans) {
            if (imgBean.getImageId() > 0) {
                imgBeanList.add(imgBean);
            } else {
                base64.add(Base64Utils.imageToBase64(imgBean.getImageUrl()));
            }
        }

        // A list with nothing new ends here, so removing pictures alone sends no request.
        if (base64.size() == 0) {
            return;
        }

        HttpHelper.execute(OkGo.post("http://api.example/image/imageListBase64Upload")
                        .params("imageBase64ListStr", new Gson().toJson(base64))
                        .params("imageType", 5),
                new DialogJsonCallback<ResultInfo<List<ImgBean>>>(this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<List<ImgBean>>> response) {
                        if (response.body().getSuccess()) {
                            imgBeanList.addAll(response.body().getData());
                            // picType still holds the type tapped before the picker opened, so the
                            // merged list replaces that type's list.
                            switch (picType) {
                                case 1:
                                    imgList1 = imgBeanList;
                                    break;
                                case 2:
                                    imgList2 = imgBeanList;
                                    break;
                                case 3:
                                    imgList3 = imgBeanList;
                                    break;
                                case 4:
                                    imgList4 = imgBeanList;
                                    break;
                            }
                            // Only the newly returned pictures are saved; the kept ones are not
                            // sent again.
                            saveImages(response.body().getData());
                        } else {
                            ToastUtils.show(WorkPictureActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Records uploaded pictures against the order as one JSON object per picture, all sent
     * together as one array string. Null or empty input sends nothing, and on success or failure
     * the server message is shown.
     */
    public final void saveImages(List<ImgBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        JsonArray imageListJson = new JsonArray();
        for (ImgBean imgBean : list) {
            JsonObject jsonObject = new JsonObject();
            // Every record gets the same picType, ordersId and memberOrdersTakeId, so one call
            // saves pictures of a single type.
            jsonObject.addProperty("type", picType);
            jsonObject.addProperty("ordersId", ordersId);
            jsonObject.addProperty("memberOrdersTakeId", memberOrdersTakeId);
            jsonObject.addProperty("imageId", imgBean.getImageId());
            jsonObject.addProperty("imageUrl", imgBean.getImageUrl());

            imageListJson.add(jsonObject);
        }

        HttpHelper.execute(OkGo.post("http://api.example/memberOrdersTakeImage/save")
                        .params("imageListJson", imageListJson.toString()),
                new DialogJsonCallback<ResultInfo<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<String>> response) {
                        if (response.body().getSuccess()) {
                            ToastUtils.show(WorkPictureActivity.this, response.body().getMessage());
                        } else {
                            ToastUtils.show(WorkPictureActivity.this, response.body().getMessage());
                        }
                    }
                });
    }
}
