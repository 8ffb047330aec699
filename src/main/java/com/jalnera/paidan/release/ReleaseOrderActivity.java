/*
 * Collects the fields of a new order through dialogs and child activities, checks them, and posts
 * the order as form parameters that carry nested JSON arrays. onCreate binds the views and fetches
 * the selectable requirements into a three-column grid. onViewClicked sends each row tap either to
 * a dialog or to startActivityForResult with request codes 1 to 7, and onActivityResult stores the
 * returned value in a field and updates that row's label. Scene photos are uploaded as Base64 as
 * soon as they come back, and submitOrder checks the server ids written into sceneImages. Contacts
 * for the responsible person are fetched once and cached in contactInfos, so later picks reuse the
 * same list with its selection flags.
 */
package com.jalnera.paidan.release;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.common.ConstructionHeightAdapter;
import app.http.DialogJsonCallback;
import app.ordertype.HeightDialog;
import app.ordertype.OrderTypeDialog;
import app.util.Base64Utils;
import app.util.HttpHelper;
import app.util.SpUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ConstructionHeightBean;
import com.jalnera.paidan.bean.ContactInfo;
import com.jalnera.paidan.bean.ExpressInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.OrderTypeItemBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.map.AddressSelectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//创建订单
public class ReleaseOrderActivity extends AppCompatActivity {
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;

    /**
     * Despite its id, a click on this button runs submitOrder through onViewClicked.
     */
    @BindView(R.id.btn_phone)
    public Button btnPhone;

    @BindView(R.id.rl_order_type)
    public RelativeLayout rlOrderType;

    @BindView(R.id.rl_brand_name)
    public RelativeLayout rlBrandName;

    @BindView(R.id.rl_service_time)
    public RelativeLayout rlServiceTime;

    @BindView(R.id.rl_service_time_latest)
    public RelativeLayout rlServiceTimeLatest;

    @BindView(R.id.rl_task_height)
    public RelativeLayout rlTaskHeight;

    @BindView(R.id.rl_service_address)
    public RelativeLayout rlServiceAddress;

    @BindView(R.id.rl_service_scene)
    public RelativeLayout rlServiceScene;

    @BindView(R.id.rl_responsible)
    public RelativeLayout rlResponsible;

    @BindView(R.id.rl_logistics)
    public RelativeLayout rlLogistics;

    /**
     * Labels that show the current choice for each row; the dialog listeners and onActivityResult
     * write them, but submitOrder reads the fields instead of these views.
     */
    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;

    @BindView(R.id.tv_brand_name)
    public TextView tvBrandName;

    @BindView(R.id.tv_service_time)
    public TextView tvServiceTime;

    @BindView(R.id.tv_service_time_latest)
    public TextView tvServiceTimeLatest;

    @BindView(R.id.tv_task_height)
    public TextView tvTaskHeight;

    @BindView(R.id.tv_service_address)
    public TextView tvServiceAddress;

    @BindView(R.id.tv_service_scene)
    public TextView tvServiceScene;

    @BindView(R.id.tv_responsible)
    public TextView tvResponsible;

    @BindView(R.id.tv_logistics)
    public TextView tvLogistics;

    /**
     * Sent unchecked as the remarks parameter, so an empty note is posted as an empty string.
     */
    @BindView(R.id.et_note)
    public EditText etNote;

    /**
     * Grid of selectable construction requirements, backed by requirementAdapter.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Null until OrderTypeDialog reports a choice; submitOrder refuses to post while it is null
     * and reads its id and item name.
     */
    public OrderTypeItemBean orderType;                                 //订单类别
    public String brandName;                                            //施工品牌
    public String serviceStartTime;                                     //服务开始时间
    public String serviceLatestTime;                                    //服务最晚完工时间
    /**
     * Set from request code 5; submitOrder takes the province, city code, city, ad code and
     * district from it.
     */
    public RegeocodeAddress serviceAddress;                             //服务地点
    public String serviceTownship;                                      //详细地址
    /**
     * Both coordinates are 0.0 until an address returns, and stay 0.0 if the result lacks the
     * extra, because getDoubleExtra is given 0 as its default.
     */
    public double serviceLatitude;                                      //服务地点的纬度
    public double serviceLongitude;                                     //服务地点的经度


    /**
     * Entries with imageId > 0 are already on the server; the others hold a local path in
     * imageUrl, which uploadSceneImages encodes. The whole list is replaced by result code 6 and
     * again by a successful upload.
     */
    public ArrayList<ImgBean> sceneImages = new ArrayList<>();          //施工前照片多张
    /**
     * Optional; it is handed to SelectExpressActivity and replaced by its result, and every entry
     * is sent.
     */
    public ArrayList<ExpressInfo> expressInfos = new ArrayList<>();     //订单物流
    public ConstructionHeightBean constructionHeight;                   //施工高度
    /**
     * The same list instance is given to the adapter, so loadRequirements appending to it and item
     * clicks toggling isSelect both act on what submitOrder reads.
     */
    public List<ConstructionHeightBean> requirements = new ArrayList<>();    //施工要求详情列表
    /**
     * Null means the contacts have not been fetched yet; selectResponsible uses this to decide
     * whether to query the server or reuse the cached list.
     */
    public List<ContactInfo> contactInfos = null;
    public ConstructionHeightAdapter requirementAdapter;

    /**
     * Views must be bound before anything touches them, and the adapter must exist before
     * loadRequirements so that its callback has something to refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_order);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("创建订单");
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffa012"));
        // Three requirement cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        requirementAdapter = new ConstructionHeightAdapter(R.layout.item_requirements, requirements);
        // Selection is kept on the bean itself, so flipping the flag and redrawing is the only
        // record of it; no separate selected set exists.
        requirementAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            ConstructionHeightBean bean = requirements.get(position);
            bean.setSelect(!bean.isSelect());
            requirementAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(requirementAdapter);
        loadRequirements();
    }

    /**
     * Request codes used here must match the cases in onActivityResult: 1 start time, 2 latest
     * time, 3 contacts (sent from selectResponsible), 4 brand, 5 address, 6 photos, 7 logistics.
     */
    @OnClick({R.id.rl_bar_left, R.id.btn_phone, R.id.rl_order_type, R.id.rl_brand_name, R.id.rl_service_time, R.id.rl_service_time_latest,
            R.id.rl_service_address, R.id.rl_responsible, R.id.rl_task_height, R.id.rl_service_scene, R.id.rl_logistics})
    public void onViewClicked(View view)
    {
        switch(view.getId())
        {
            case R.id.btn_phone:
                submitOrder();
                break;

            case R.id.rl_bar_left:
                finish();
                break;

            case R.id.rl_order_type:                                                //订单类别选择
                // Dialog choices arrive through a listener rather than a request code, so they are
                // stored as soon as the user picks.
                OrderTypeDialog typeDialog = new OrderTypeDialog(this);
                typeDialog.setOnSelectListener(info ->
                {
                    orderType = info;
                    tvOrderType.setText(orderType.getItemName());
                });
                typeDialog.show();
                break;

            case R.id.rl_brand_name:                                                //施工品牌选择
                startActivityForResult(new Intent(this, BrandSelectActivity.class), 4);
                break;

            case R.id.rl_service_time:                                              //服务开始时间
                // The same picker serves both times; only the title extra and request code 1 or 2
                // decide which field the result fills.
                Intent startIntent = new Intent(this, ServiceTimeSelectActivity.class);
                startIntent.putExtra("title", "服务开始时间选择");
                startActivityForResult(startIntent, 1);
                break;

            case R.id.rl_service_time_latest:                                       //服务结束时间
                Intent endIntent = new Intent(this, ServiceTimeSelectActivity.class);
                endIntent.putExtra("title", "服务结束时间选择");
                startActivityForResult(endIntent, 2);
                break;

            case R.id.rl_task_height:                                               //施工高度
                HeightDialog heightDialog = new HeightDialog(this);
                heightDialog.setOnSelectListener(info ->
                {
                    constructionHeight = info;
                    tvTaskHeight.setText(constructionHeight.getName());
                });
                heightDialog.show();
                break;

            case R.id.rl_service_address:                                           //服务地点
                Intent addressIntent = new Intent(this, AddressSelectActivity.class);
                startActivityForResult(addressIntent, 5);
                break;

            case R.id.rl_service_scene:                                             //施工前照片
                Intent sceneIntent = new Intent(this, SelectWorkPictureActivity.class);
                // The current list is passed in so the picker starts from earlier choices,
                // including images that already have server ids.
                sceneIntent.putExtra("imgs", sceneImages);
                startActivityForResult(sceneIntent, 6);
                break;

            case R.id.rl_responsible:                                               //订单负责人选择
                selectResponsible();
                break;

            case R.id.rl_logistics:                                                 //物流信息
                Intent logisticsIntent = new Intent(this, SelectExpressActivity.class);
                // The current logistics list is passed so the picker can start from it; its result
                // replaces the whole list under code 7.
                logisticsIntent.putExtra("ExpressInfo", expressInfos);
                startActivityForResult(logisticsIntent, 7);
                break;
        }
    }

    /**
     * Only RESULT_OK results are applied, so a cancelled child activity leaves the stored field
     * and its label unchanged. Each case reads extras from data directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK)
        {
            switch(requestCode)
            {
                case 1:                                                 //服务开始时间
                    serviceStartTime = data.getStringExtra("time");
                    tvServiceTime.setText(serviceStartTime);
                    break;

                case 2:                                                 //服务结束时间
                    serviceLatestTime = data.getStringExtra("time");
                    tvServiceTimeLatest.setText(serviceLatestTime);
                    break;

                case 3:                                                 //订单负责人选择
                    // The returned list replaces the cache, so the selection flags carry over to
                    // the next opening and to submitOrder. The early return leaves the whole
                    // method, which is harmless because nothing follows the switch.
                    contactInfos = (List<ContactInfo>) data.getSerializableExtra("contactInfos");
                    for(ContactInfo contactInfo : contactInfos)
                        if(contactInfo.isSelect())
                        {
                            tvResponsible.setText("已选择");
                            return;
                        }
                    tvResponsible.setText("未选择");
                    break;

                case 4:                                                 //施工品牌选择
                    brandName = data.getStringExtra("brandName");
                    tvBrandName.setText(brandName);
                    break;

                case 5:                                                 //服务地点
                    // The address object, the detail text and the coordinates come back as
                    // separate extras; only the detail text is shown.
                    serviceAddress = data.getParcelableExtra("address");
                    serviceTownship = data.getStringExtra("townShip");
                    serviceLatitude = data.getDoubleExtra("latitude", 0);
                    serviceLongitude = data.getDoubleExtra("longitude", 0);
                    tvServiceAddress.setText(serviceTownship);
                    break;

                case 6:                                                 //施工前照片
                    // Uploading starts straight after the label is set. For example, three
                    // returned images of which one already has an id leads to two being encoded
                    // and sent.
                    sceneImages = (ArrayList<ImgBean>) data.getSerializableExtra("imgs");
                    if(sceneImages.size() > 0)
                        tvServiceScene.setText("已选择");
                    else
                        tvServiceScene.setText("未选择");
                    uploadSceneImages();
                    break;

                case 7:                                                 //订单物流
                    // An empty returned list marks the row as not chosen; logistics stay optional
                    // for submission.
                    expressInfos = (ArrayList<ExpressInfo>) data.getSerializableExtra("ExpressInfo");
                    if(expressInfos.size() > 0)
                        tvLogistics.setText("已选择");
                    else
                        tvLogistics.setText("未选择");
                    break;
            }
        }
    }

    //加载施工要求Requirements
    public final void loadRequirements()
    {
        // Fetches the requirement options once from onCreate.
        PostRequest request = OkGo.post("http://api.example/sysDictData/listForOrdersRequirement");
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<List<ConstructionHeightBean>>>(this)
        {
            @Override
            public void onSuccess(Response<ResultInfo<List<ConstructionHeightBean>>> response)
            {
                // The list changes only on a successful, non-empty response; otherwise the grid
                // stays empty and no requirements can be sent.
                if(response.body().getSuccess())
                    if(response.body().getData().size() > 0)
                    {
                        requirements.addAll(response.body().getData());
                        // Hands the adapter the list it already holds, after the append, so that
                        // it redraws.
                        requirementAdapter.setNewData(requirements);
                    }
            }
        });
    }

    //提交订单
    public final void submitOrder()
    {
        // Checks run in a fixed order and stop at the first gap. For example, with type and brand
        // set but no start time, only the start-time toast appears.
        if(orderType == null)
        {
            ToastUtils.show(this, "请选择订单类型");
            return;
        }
        if(TextUtils.isEmpty(brandName))
        {
            ToastUtils.show(this, "请选择施工品牌");
            return;
        }
        if(TextUtils.isEmpty(serviceStartTime))
        {
            ToastUtils.show(this, "请选择开始施工时间");
            return;
        }
        if(TextUtils.isEmpty(serviceLatestTime))
        {
            ToastUtils.show(this, "请选择最晚施工时间");
            return;
        }

        if(constructionHeight == null)
        {
            ToastUtils.show(this, "请选择施工高度");
            return;
        }
        if(serviceAddress == null)
        {
            ToastUtils.show(this, "请选择服务地点");
            return;
        }

        // At least one scene photo is required before the upload check further down.
        if(sceneImages.size() == 0)
        {
            ToastUtils.show(this, "请添加施工前图片");
            return;
        }
        // Only contacts flagged as selected are sent. If the picker was never opened, contactInfos
        // is null, the array stays empty, and the order is refused.
        JsonArray ordersDirectorListJson = new JsonArray();                         //订单负责人列表
        if(contactInfos != null)
            for(ContactInfo contactInfo : contactInfos)
                if(contactInfo.isSelect())
                {
                    JsonObject ordersDirectorJson = new JsonObject();
                    ordersDirectorJson.addProperty("fullName", contactInfo.getFullName());
                    ordersDirectorJson.addProperty("phone", contactInfo.getPhone());
                    ordersDirectorListJson.add(ordersDirectorJson);
                }
        if(ordersDirectorListJson.size() == 0)
        {
            ToastUtils.show(this, "请选择负责人");
            return;
        }
        // Only images with a server id are sent, each as its id and URL.
        JsonArray ordersImageListJson = new JsonArray();                                    //订单照片
        for(ImgBean imgBean : sceneImages)
        {
            if(imgBean.getImageId() > 0)
            {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("imageId", imgBean.getImageId());
                jsonObject.addProperty("imageUrl", imgBean.getImageUrl());
                ordersImageListJson.add(jsonObject);
            }
        }
        // The count check catches uploads that are still running or that failed. For example, with
        // three photos of which two have ids, 2 < 3 and nothing is posted.
        if(ordersImageListJson.size() < sceneImages.size())                        //照片上传未完成或失败
        {
            ToastUtils.show(this, "施工前图片未上传成功");
            return;
        }
        // Every logistics entry is sent; with none chosen the parameter is the string "[]".
        JsonArray ordersLogisticsListJson = new JsonArray();                                //订单物流
        for(ExpressInfo expressInfo : expressInfos)
        {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("logisticsId", expressInfo.getId());
            jsonObject.addProperty("logisticsName", expressInfo.getName());
            jsonObject.addProperty("logisticsNumber", expressInfo.getNumber());
            ordersLogisticsListJson.add(jsonObject);
        }
        // Only ticked requirements are sent; the array may be empty.
        JsonArray ordersRequirementListJson = new JsonArray();                                //施工要求
        for(ConstructionHeightBean bean : requirements)
            if(bean.isSelect())
            {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("requirementId", bean.getId());
                jsonObject.addProperty("requirementName", bean.getName());
                ordersRequirementListJson.add(jsonObject);
            }
        // Scalar fields go as plain form parameters, while the four lists are serialised to JSON
        // strings.
        PostRequest request = (PostRequest) OkGo.post("http://api.example/orders/save")
                                        .params("ordersTypeId", orderType.getId())
                                        .params("ordersTypeName", orderType.getItemName())
                                        .params("constructionBrand", brandName)
                                        .params("constructionTime", serviceStartTime)
                                        .params("constructionLatestTime", serviceLatestTime)
                                        .params("constructionHeightId", constructionHeight.getId())
                                        .params("constructionHeightName", constructionHeight.getName())
                                        .params("provinceId", "")
                                        .params("provinceName", serviceAddress.getProvince())
                                        .params("cityId", serviceAddress.getCityCode())
                                        .params("cityName", serviceAddress.getCity())
                                        .params("districtId", serviceAddress.getAdCode())
                                        .params("districtName", serviceAddress.getDistrict())
                                        .params("latitude", serviceLatitude)
                                        .params("longitude", serviceLongitude)
                                        .params("addressDetail", serviceTownship)
                                        .params("remarks", etNote.getText().toString())
                                        .params("ordersDirectorListJson", ordersDirectorListJson.toString())
                                        .params("ordersImageListJson", ordersImageListJson.toString())
                                        .params("ordersLogisticsListJson", ordersLogisticsListJson.toString())
                                        .params("ordersRequirementListJson", ordersRequirementListJson.toString());
        // On success the server message is shown and the screen closes. On failure the message is
        // shown and every field is kept, so the user can retry.
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this)
        {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response)
            {
                if(response.body().getSuccess())
                {
                    ToastUtils.show(ReleaseOrderActivity.this, response.body().getMessage());
                    ReleaseOrderActivity.this.finish();
                }
                else
                    ToastUtils.show(ReleaseOrderActivity.this, response.body().getMessage());
            }
        });
    }

    //选择订单负责人
    public final void selectResponsible()
    {
        // The intent is built first so that the async callback below can capture it and start the
        // picker once data arrives.
        Intent intent = new Intent(this, ResponsibleSelectActivity.class);
        if(contactInfos == null)
        {
            // The member id comes from the user record stored in SpUtils. The list is cached only
            // on success, so a failed fetch leaves contactInfos null and the next tap fetches
            // again.
            UserBean userBean = SpUtils.getInstance().get("user_info", UserBean.class);
            PostRequest request = OkGo.post("http://api.example/memberContacts/list").params("memberId", userBean.getId());
            HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<List<ContactInfo>>>(this)
            {
                @Override
                public void onSuccess(Response<ResultInfo<List<ContactInfo>>> response)
                {
                    if(response.body().getSuccess())
                    {
                        contactInfos = response.body().getData();
                        intent.putExtra("contactInfos", (Serializable) contactInfos);
                        startActivityForResult(intent, 3);
                    }
                }
            });
        }
        else
        {
            // Reusing the cached list keeps the earlier selection flags visible in the picker.
            intent.putExtra("contactInfos", (Serializable) contactInfos);
            startActivityForResult(intent, 3);
        }
    }

    //上传施工前照片
    public final void uploadSceneImages()
    {
        // Splits sceneImages: entries with a server id are kept as they are, and the rest have
        // their local image read and Base64-encoded.
        ArrayList<ImgBean> imgBeanList = new ArrayList<>();
        List<String> base64 = new ArrayList<>();
        for(ImgBean bean : sceneImages)
            if(bean.getImageId() > 0)
                imgBeanList.add(bean);
            else
                base64.add(Base64Utils.imageToBase64(bean.getImageUrl()));
        // With nothing new to encode, no request is made and sceneImages is left untouched.
        if(base64.size() == 0)
            return;
        // The encoded images go as one JSON array string.
        PostRequest request = (PostRequest) OkGo.post("http://api.example/image/imageListBase64Upload")
                                    .params("imageBase64ListStr", new Gson().toJson(base64))
                                    .params("imageType", 4);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<List<ImgBean>>>(this)
        {
            @Override
            public void onSuccess(Response<ResultInfo<List<ImgBean>>> response)
            {
                if(response.body().getSuccess())
                {
                    // Already-uploaded entries come first, followed by whatever the server
                    // returns. Replacing sceneImages with this list gives submitOrder entries that
                    // carry ids.
                    imgBeanList.addAll(response.body().getData());
                    sceneImages = imgBeanList;
                }
                else
                    ToastUtils.show(ReleaseOrderActivity.this, response.body().getMessage());
            }
        });
    }
}
