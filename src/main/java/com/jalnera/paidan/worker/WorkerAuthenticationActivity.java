/*
 * Collects a worker's verification details and posts them to the server. onCreate binds the views
 * and fills the read-only phone field from the stored user info. onViewClicked opens pickers for
 * brand, location, entry type, certificates and ID-card photos, whose results come back through
 * onActivityResult keyed by request code; it also adds service-area districts through a dialog.
 * The chosen values build up in the activity's fields and FlowLayout tags, and ID photos are
 * uploaded as soon as they are picked so that only the returned ids are kept. submit checks those
 * fields and then sends everything in one form request.
 */
package com.jalnera.paidan.worker;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import app.util.GlideEngine;
import app.util.HttpHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.util.SpUtils;
import app.util.Base64Utils;
import app.http.DialogJsonCallback;
import app.client.core.dialog.AddressPickerDialog;
import app.util.ShapeDrawableBuilder;
import app.util.ToastUtils;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AddressInfo;
import com.jalnera.paidan.bean.CerInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.IntoTypeInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.map.AddressSelectActivity;
import com.jalnera.paidan.release.BrandSelectActivity;
import com.jalnera.paidan.view.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkerAuthenticationActivity extends AppCompatActivity {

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
    @BindView(R.id.iv_idcard_front)
    public ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_reverse)
    public ImageView ivIdcardReverse;
    @BindView(R.id.tv_certificatee)
    public TextView tvCertificatee;
    @BindView(R.id.flow_certificatee)
    public FlowLayout flowCertificatee;
    @BindView(R.id.tv_into_type)
    public TextView tvIntoType;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.tv_scope)
    public TextView tvScope;
    @BindView(R.id.flow_scope)
    public FlowLayout flowScope;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.flow_brand)
    public FlowLayout flowBrand;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Created in onCreate with centerCrop and applied to both ID-card previews.
     */
    public RequestOptions requestOptions;
    /**
     * Set only by the location picker result (request code 2), together with townShip and the
     * coordinates. submit refuses to send while it is null and reads the province, city and
     * district values from it.
     */
    public RegeocodeAddress regeocode;
    public String townShip;
    public double latitude, longitude;

    /**
     * Stays null until the entry-type picker returns. submit substitutes an empty IntoTypeInfo so
     * the request can still be built when nothing was picked.
     */
    public IntoTypeInfo intoTypeInfo;
    /**
     * Filled in place by uploadIdCardImage after a successful upload. submit treats an image id of
     * 0 as not yet uploaded.
     */
    public ImgBean idCardFrontImg = new ImgBean();
    public ImgBean idCardReverseImg = new ImgBean();
    /**
     * certList is handed to the certificate picker and replaced by its result. addressList and
     * brandList only grow, and each rejects duplicates before adding.
     */
    public List<CerInfo> certList = new ArrayList<>();
    public List<AddressInfo> addressList = new ArrayList<>();
    public List<String> brandList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_authentication);
        // Binding has to happen before any use of the annotated view fields below; until then
        // those fields are null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        tvBarTitle.setText("");

        requestOptions = new RequestOptions().centerCrop();

        // Removing the key listener stops the EditText from taking typed input, so the phone
        // number shown is the stored one.
        etPhone.setKeyListener(null);
        // The stored user info is parsed with Gson only when it is not empty, and its user name
        // fills the phone field.
        String userInfo = SpUtils.getInstance().getString("user_info");
        if (!TextUtils.equals(userInfo, "")) {
            UserBean userInfoObj = new Gson().fromJson(userInfo, UserBean.class);
            etPhone.setText(userInfoObj.getUserName());
        }
    }

    /**
     * One handler serves every listed clickable view and branches on the view id.
     */
    @OnClick({R.id.rl_bar_left, R.id.iv_idcard_front, R.id.iv_idcard_reverse, R.id.tv_into_type, R.id.tv_location, R.id.tv_scope, R.id.btn_submit, R.id.tv_certificatee, R.id.tv_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.tv_brand:
                // Request codes 1 to 4 here, and 10001/10002 for the photo picks, choose the
                // branch in onActivityResult that handles the returned data.
                startActivityForResult(new Intent(this, BrandSelectActivity.class), 1);
                break;
            case R.id.tv_location:
                startActivityForResult(new Intent(this, AddressSelectActivity.class), 2);
                break;
            case R.id.tv_into_type:
                startActivityForResult(new Intent(this, IntoTypeActivity.class), 3);
                break;
            case R.id.tv_certificatee:
                Intent intent = new Intent(this, CertificateTypeActivity.class);
                // The current certificate list is sent with the request. The list returned under
                // the same key replaces it in onActivityResult.
                intent.putExtra("", (Serializable) certList);
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_idcard_front: {
                // The two ID-card branches differ only in request code, which tells
                // onActivityResult which preview and which ImgBean to update. Each branch allows a
                // single image, lets the camera be used and turns compression on.
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage());
                pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine());
                pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
                pictureSelectionModel.isCamera(true);
                pictureSelectionModel.isCompress(true);
                pictureSelectionModel.minimumCompressSize(100);
                pictureSelectionModel.forResult(10001);
                break;
            }
            case R.id.iv_idcard_reverse: {
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage());
                pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine());
                pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
                pictureSelectionModel.isCamera(true);
                pictureSelectionModel.isCompress(true);
                pictureSelectionModel.minimumCompressSize(100);
                pictureSelectionModel.forResult(10002);
                break;
            }
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_scope: {
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(this);
                addressPickerDialog.setOnSelectListener((province, city, district) -> {

                    // A district already in addressList is rejected with a toast. The dialog stays
                    // open because return skips the dismiss below.
                    for (AddressInfo addressInfo : addressList) {
                        if (TextUtils.equals(addressInfo.getDistrict().getI(), district.getI())) {
                            ToastUtils.show(this, "");
                            return;
                        }
                    }

                    AddressInfo addressInfo = new AddressInfo();
                    addressInfo.setProvince(province);
                    addressInfo.setCity(city);
                    addressInfo.setDistrict(district);
                    addressList.add(addressInfo);
                    // For the four listed province ids the tag reads province-district, and for
                    // all other provinces it reads city-district. The stored AddressInfo is the
                    // same in both cases.
                    if (province.getI().equals(String.valueOf(110000)) || province.getI().equals(String.valueOf(120000)) || province.getI().equals(String.valueOf(310000)) || province.getI().equals(String.valueOf(500000))) {
                        addFlowTag(addressList, flowScope, province.getN() + "-" + district.getN(), addressList.size() - 1);
                    } else {
                        addFlowTag(addressList, flowScope, city.getN() + "-" + district.getN(), addressList.size() - 1);
                    }
                    // The dialog is dismissed only after a new district has been added.
                    addressPickerDialog.dismiss();
                });
                addressPickerDialog.show();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier selections stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // For example, picking the same brand twice shows a toast on the second pick
                    // and leaves brandList and its tags unchanged.
                    String brand = data.getStringExtra("brandName");
                    for (String brandName : brandList) {
                        if (TextUtils.equals(brandName, brand)) {
                            ToastUtils.show(this, "");
                            return;
                        }
                    }
                    brandList.add(brand);
                    addFlowTag(brandList, flowBrand, brand, brandList.size() - 1);
                    break;
                }
                case 2: {
                    regeocode = data.getParcelableExtra("address");
                    townShip = data.getStringExtra("townShip");
                    // Missing coordinates default to 0.0 and are sent as that value.
                    latitude = data.getDoubleExtra("latitude", 0.0D);
                    longitude = data.getDoubleExtra("longitude", 0.0D);
                    tvLocation.setText(townShip);
                    break;
                }
                case 3: {
                    intoTypeInfo = (IntoTypeInfo) data.getSerializableExtra("IntoType");
                    tvIntoType.setText(intoTypeInfo.getBusinessName());
                    break;
                }
                case 4: {
                    // The layout is cleared and rebuilt from scratch because the returned list
                    // replaces the old one rather than adding to it. Index i matches each tag's
                    // position.
                    certList = (List<CerInfo>) data.getSerializableExtra("");
                    flowCertificatee.removeAllViews();
                    for (int i = 0; i < certList.size(); i++) {
                        addFlowTag(certList, flowCertificatee, certList.get(i).getCertName(), i);
                    }
                    break;
                }
                case 10001: {
                    // Only the first selected item is used. An empty or null selection leaves the
                    // preview and the ImgBean untouched.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia image = selectList.get(0);
                        Glide.with(this).load(image.getCompressPath()).apply(requestOptions).into(ivIdcardFront);
                        // The preview is shown before the upload result arrives. If the upload
                        // fails, the image stays visible while the ImgBean keeps its previous id.
                        uploadIdCardImage(image, idCardFrontImg);
                    }
                    break;
                }
                case 10002: {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia image = selectList.get(0);
                        Glide.with(this).load(image.getCompressPath()).apply(requestOptions).into(ivIdcardReverse);
                        uploadIdCardImage(image, idCardReverseImg);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 上传身份证图片
     */
    public final void uploadIdCardImage(LocalMedia image, ImgBean imgBean) {

        // Sends the compressed image as Base64 in a POST form. On success, the returned id, URL
        // and URL prefix are copied into the ImgBean passed by the caller. On failure, the server
        // message is shown instead.
        PostRequest request = (PostRequest) OkGo.post("").params("imageBase64", Base64Utils.imageToBase64(image.getCompressPath()))
                .params("imageType", 2);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<ImgBean>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<ImgBean>> response) {
                if (response.body().getSuccess()) {
                    if (imgBean != null) {
                        imgBean.setImageId(response.body().getData().getImageId());
                        imgBean.setImageUrl(response.body().getData().getImageUrl());
                        imgBean.setImageUrlPre(response.body().getData().getImageUrlPre());
                    }
                } else {
                    ToastUtils.show(WorkerAuthenticationActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: name, location, front
     * photo, back photo, at least one service district, and at least one brand. Once all pass,
     * each collected piece is turned into JSON strings and sent as form fields in a single
     * request.
     */
    public final void submit() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "");
            return;
        }
        if (regeocode == null) {
            ToastUtils.show(this, "");
            return;
        }
        // The entry type is optional: an empty IntoTypeInfo is used so that getId can be called
        // below.
        if (intoTypeInfo == null) {
            intoTypeInfo = new IntoTypeInfo();
        }
        if (idCardFrontImg.getImageId() == 0) {
            ToastUtils.show(this, "");
            return;
        }
        if (idCardReverseImg.getImageId() == 0) {
            ToastUtils.show(this, "");
            return;
        }

        // This object is built before the district check, and it is simply discarded if that check
        // fails.
        JsonObject identificationJson = new JsonObject();
        identificationJson.addProperty("id_card_front", idCardFrontImg.getImageId());
        identificationJson.addProperty("id_card_front_url", idCardFrontImg.getImageUrl());
        identificationJson.addProperty("idCardBack", idCardReverseImg.getImageId());
        identificationJson.addProperty("idCardBackUrl", idCardReverseImg.getImageUrl());
        if (addressList.size() == 0) {
            ToastUtils.show(this, "");
            return;
        }
        JsonArray scopeArray = new JsonArray();
        for (AddressInfo addressInfo : addressList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("provinceId", addressInfo.getProvince().getI());
            jsonObject.addProperty("provinceName", addressInfo.getProvince().getN());
            jsonObject.addProperty("cityId", addressInfo.getCity().getI());
            jsonObject.addProperty("cityName", addressInfo.getCity().getN());
            jsonObject.addProperty("districtId", addressInfo.getDistrict().getI());
            jsonObject.addProperty("districtName", addressInfo.getDistrict().getN());
            scopeArray.add(jsonObject);
        }
        JsonArray certArray = new JsonArray();
        for (CerInfo cerInfo : certList) {
            // Certificates without an uploaded image (id 0 or less) are left out. For example,
            // three chosen with two photographed gives a two-element certListJson.
            if (cerInfo.getImageId() > 0) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("certId", cerInfo.getId());
                jsonObject.addProperty("imageId", cerInfo.getImageId());
                jsonObject.addProperty("imageUrl", cerInfo.getImageUrl());
                certArray.add(jsonObject);
            }
        }

        if (brandList.size() == 0) {
            ToastUtils.show(this, "");
            return;
        }

        JsonArray brandArray = new JsonArray();
        for (String brandName : brandList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("brandName", brandName);
            brandArray.add(jsonObject);
        }

        // Province, city and district come from the reverse-geocoded location, while addressDetail
        // is the township text shown in tvLocation.
        PostRequest request = (PostRequest) OkGo.post("").params("fullName", name).params("provinceId", "")
                .params("provinceName", regeocode.getProvince()).params("cityId", regeocode.getCityCode())
                .params("cityName", regeocode.getCity()).params("districtId", regeocode.getAdCode())
                .params("districtName", regeocode.getDistrict()).params("addressDetail", townShip)
                .params("latitude", latitude).params("longitude", longitude)
                .params("businessId", intoTypeInfo.getId()).params("identificationJson", identificationJson.toString())
                .params("scopeListJson", scopeArray.toString()).params("certListJson", certArray.toString())
                .params("brandListJson", brandArray.toString());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                // On success the activity closes after showing the server message. On failure it
                // stays open with that message so the user can submit again.
                if (response.body().getSuccess()) {
                    ToastUtils.show(WorkerAuthenticationActivity.this, response.body().getMessage());
                    WorkerAuthenticationActivity.this.finish();
                } else {
                    ToastUtils.show(WorkerAuthenticationActivity.this, response.body().getMessage());
                }
            }
        });

    }

    /**
     * Appends one rounded, padded TextView tag with the given text to the FlowLayout and requests
     * a new layout. Tags are only ever appended here; only the certificate result clears the
     * layout before re-adding them.
     */
    public final void addFlowTag(List list, FlowLayout flowLayout, String text, int index) {
        TextView textView = new TextView(this, null);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(""));
        textView.setTextSize(18);
        textView.setPadding(15, 8, 15, 8);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setCornerRadius(5);
        shapeDrawableBuilder.setSolidColor("");
        textView.setBackground(shapeDrawableBuilder.build());
        // The margin values, like the padding above, are in pixels, while the text size 18 is in
        // scaled pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(20, 15, 20, 15);
        textView.setLayoutParams(params);
        flowLayout.addView(textView);
        flowLayout.requestLayout();
    }

}
