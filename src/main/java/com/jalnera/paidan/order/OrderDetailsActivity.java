/*
 * Shows one order's details and drives its lifecycle through the bottom and top-right buttons, for
 * either the order's publisher or another member. onCreate reads the order id and a starting
 * identity from the Intent. loadOrderDetails then fetches the order, fills the views, map,
 * contacts, logistics, tags and photos, and ends with refreshButtons. refreshButtons maps identity
 * plus order status to an actionState code and button texts, sometimes leaving the final choice to
 * loadGrabOffer, which fetches this member's quote. onViewClicked dispatches on actionState, so
 * each button acts on the last refresh; server calls and returned sub-screens update the local
 * status and refresh again.
 */
package com.jalnera.paidan.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import app.adapter.order.LogisticsAdapter;
import app.adapter.order.OrderContactAdapter;
import com.app.core.dialog.OrderOperateDialog;
import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.adapter.common.ImgAdapter;
import app.location.LocationHelper;
import app.util.SpUtils;
import com.app.core.util.DateUtils;
import app.util.HttpHelper;
import com.app.core.widget.ActionSheetDialog;
import app.util.ShapeDrawableBuilder;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOfferInfo;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.OrderDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.bean.VipSwitchBean;
import com.jalnera.paidan.map.MapDetailsActivity;
import com.jalnera.paidan.pay.PaymentActivity;
import com.jalnera.paidan.receive.GrabOfferActivity;
import com.jalnera.paidan.release.ServiceTimeSelectActivity;
import com.jalnera.paidan.view.FlowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so each
     * value must stay distinct.
     */
    private static final int REQUEST_GRAB_OFFER = 1;
    private static final int REQUEST_OFFER_WORKER = 2;
    private static final int REQUEST_SERVICE_TIME = 3;
    private static final int REQUEST_PAYMENT = 4;
    private static final int REQUEST_APPRAISE = 5;

    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_brand_name)
    public TextView tvBrandName;
    @BindView(R.id.tv_construction_type)
    public TextView tvConstructionType;
    @BindView(R.id.tv_construction_height)
    public TextView tvConstructionHeight;
    @BindView(R.id.tv_service_time)
    public TextView tvServiceTime;
    @BindView(R.id.tv_service_time_latest)
    public TextView tvServiceTimeLatest;
    @BindView(R.id.tv_construction_address)
    public TextView tvConstructionAddress;
    @BindView(R.id.mapView)
    public MapView mMapView;
    @BindView(R.id.tv_note)
    public TextView tvNote;
    @BindView(R.id.fl_require)
    public FlowLayout flRequire;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerViewContact)
    public RecyclerView recyclerViewContact;
    @BindView(R.id.recyclerViewLogistics)
    public RecyclerView recyclerViewLogistics;
    @BindView(R.id.ll_grab_order)
    public LinearLayout llGrabOrder;
    @BindView(R.id.btn_grab_order)
    public Button btnGrabOrder;
    @BindView(R.id.ll_update_price)
    public LinearLayout llUpdatePrice;
    @BindView(R.id.btn_update_price)
    public Button btnUpdatePrice;
    @BindView(R.id.ll_acceptance)
    public LinearLayout llAcceptance;
    @BindView(R.id.btn_acceptance_successful)
    public Button btnAcceptanceSuccessful;
    @BindView(R.id.btn_acceptance_failure)
    public Button btnAcceptanceFailure;
    @BindView(R.id.ll_pay_deposit)
    public LinearLayout llPayDeposit;
    @BindView(R.id.btn_pay_deposit)
    public Button btnPayDeposit;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;

    /**
     * Order returned by loadOrderDetails; null until that request succeeds, and refreshButtons
     * returns early while it is null. Later steps change its status in place instead of reloading
     * it.
     */
    public OrderDetailsInfo orderDetails;
    /**
     * Starts from the Intent extra, defaulting to 1001, and becomes 1002 once the loaded order's
     * member id equals the stored user's id; refreshButtons branches on only these two values.
     */
    public int identity;
    /**
     * Code written by refreshButtons, loadGrabOffer and updateAppointmentDate and read by
     * onViewClicked to choose what the top-right area and the bottom button do; it is 0 until the
     * first refresh, so earlier taps match no case.
     */
    public int actionState;
    /**
     * Holds the sheet built by the latest menu tap so that its item listeners can dismiss it.
     */
    public ActionSheetDialog popupWindow;
    public int orderId;
    public AMap aMap;
    public UiSettings uiSettings;
    /**
     * Stays null when the order has no images; every picture branch checks this before passing the
     * photo list on.
     */
    public ImgAdapter photoAdapter;
    /**
     * Starts as an empty object and is replaced by the quote loadGrabOffer receives; its id feeds
     * the appointment, start and completion requests, so those depend on the quote having loaded
     * first.
     */
    public GrabOfferInfo grabOffer = new GrabOfferInfo();
    /**
     * Last successful fix from startLocation; it stays null until one arrives, and while null,
     * starting construction is refused.
     */
    public AMapLocation location;
    /**
     * Read once in onCreate; the identity check and the contact-calling gate both use it.
     */
    public UserBean user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // The map view gets onCreate with the saved state before the rest of setup; the lifecycle
        // overrides below forward resume, pause, destroy and save to it in the same way.
        mMapView = findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ImmersionBar.with(this).init();
        tvBarTitle.setText("订单详情");
        //沉浸式
        View view = findViewById(R.id.layout_title);
        view.setBackgroundColor(Color.parseColor("#FAE64F"));

        // The order callback and the VIP gate call methods on this object without a null check, so
        // a stored user_info entry is expected here.
        user = SpUtils.getInstance().get("user_info", UserBean.class);
        // A missing extra yields -1, which is still sent to the server; the request callback then
        // handles a failed or empty result.
        orderId = getIntent().getIntExtra("orderId", -1);
        identity = getIntent().getIntExtra("identity", 1001);
        loadOrderDetails(orderId);
        // Location starts alongside the order request, and the two callbacks may finish in either
        // order.
        startLocation();
    }

    @OnClick({R.id.tv_construction_address, R.id.btn_acceptance_successful, R.id.rl_bar_right,
            R.id.rl_bar_left, R.id.btn_grab_order, R.id.btn_acceptance_failure, R.id.btn_update_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            // The top-right area has no fixed action: this inner switch reads actionState, and a
            // code with no case does nothing.
            case R.id.rl_bar_right:
                switch (actionState) {
                    case 2001: //撤销报价
                        // A confirmed withdrawal calls refreshButtons, which reloads the quote
                        // while the order is still at status 1.
                        if (grabOffer == null) {
                            ToastUtils.show(this, "尚无报价信息");
                            return;
                        }
                        OrderOperateDialog dialog = new OrderOperateDialog(this, 1);
                        dialog.setOrdersId(grabOffer.getOrdersId());
                        dialog.setGrabOfferId(grabOffer.getId());
                        dialog.setOnConfirmListener((code, msg) -> refreshButtons());
                        dialog.show();
                        break;
                    case 2002://取消订单
                        // Confirming this dialog closes the screen rather than refreshing it.
                        OrderOperateDialog revokeDialog = new OrderOperateDialog(this, 2);
                        revokeDialog.setOrdersId(orderDetails.getOrders().getId());
                        revokeDialog.setTitle("撤销订单");
                        revokeDialog.setOnConfirmListener((code, msg) -> finish());
                        revokeDialog.show();
                        break;
                    case 2003: //放弃接单
                        // Sends the give-up request; on success the buttons are rebuilt from a
                        // fresh quote.
                        cancelChoice();
                        break;
                    case 2005: //施工图片
                        // Both 2005 and 2006 pass the quote id as memberOrdersTakeId plus the
                        // current photo list when images exist, so the pictures screen starts from
                        // them.
                        Intent workPicture = new Intent(this, WorkPictureActivity.class);
                        workPicture.putExtra("ordersId", orderDetails.getOrders().getId());
                        workPicture.putExtra("memberOrdersTakeId", grabOffer.getId());
                        if (photoAdapter != null) {
                            workPicture.putExtra("pic", (Serializable) photoAdapter.getData());
                        }
                        startActivity(workPicture);
                        break;
                    case 2006: //施工图片
                        Intent workPic = new Intent(this, WorkPictureActivity.class);
                        workPic.putExtra("ordersId", orderDetails.getOrders().getId());
                        workPic.putExtra("memberOrdersTakeId", grabOffer.getId());
                        if (photoAdapter != null) {
                            workPic.putExtra("pic", (Serializable) photoAdapter.getData());
                        }
                        startActivity(workPic);
                        break;
                    // Codes 2007 and 2008 share a sheet with a pictures item and a complaint item;
                    // the braces scope the builder so the 2011 case can declare its own.
                    case 2007: //更多
                    case 2008: //更多
                    {
                        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(this);
                        builder.setLayout(R.layout.popup_order);
                        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        builder.setAnimationStyle(R.style.ActionSheetDialogAnimation);
                        builder.setOnViewBind((v, layoutResId) -> {
                            TextView tvMenu = v.findViewById(R.id.tvMenu);
                            tvMenu.setText("施工图片");
                            tvMenu.setOnClickListener(view1 -> {
                                // Unlike the 2005 and 2006 branches, no quote id is sent from this
                                // sheet.
                                Intent workPicture1 = new Intent(this, WorkPictureActivity.class);
                                workPicture1.putExtra("ordersId", orderDetails.getOrders().getId());
                                if (photoAdapter != null) {
                                    workPicture1.putExtra("pic", (Serializable) photoAdapter.getData());
                                }
                                startActivity(workPicture1);
                                popupWindow.dismiss();
                            });

                            TextView tvComplaint = v.findViewById(R.id.tvMenu2);
                            tvComplaint.setOnClickListener(view12 -> {
                                OrderOperateDialog complaintDialog = new OrderOperateDialog(this, 4);
                                complaintDialog.setOrdersId(orderDetails.getOrders().getId());
                                complaintDialog.setTitle("投诉");
                                complaintDialog.show();
                                popupWindow.dismiss();
                            });
                        });
                        builder.setCancelable(true);
                        popupWindow = builder.build();
                        popupWindow.showAsDropDown(view);
                    }
                    break;
                    case 2009: //施工图片
                    case 2010: //施工图片
                        Intent workPicture2 = new Intent(this, WorkPictureActivity.class);
                        workPicture2.putExtra("ordersId", orderDetails.getOrders().getId());
                        if (photoAdapter != null) {
                            workPicture2.putExtra("pic", (Serializable) photoAdapter.getData());
                        }
                        startActivity(workPicture2);
                        break;
                    case 2011: //取消订单
                    {
                        // Sheet for code 2011 with a cancel-order item and a complaint item that
                        // is gated on the latest construction time.
                        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(this);
                        builder.setLayout(R.layout.popup_order);
                        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        builder.setAnimationStyle(R.style.ActionSheetDialogAnimation);

                        builder.setOnViewBind((v, layoutResId) -> {
                            TextView tvMenu = v.findViewById(R.id.tvMenu);
                            tvMenu.setText("取消订单");
                            tvMenu.setOnClickListener(view1 -> {
                                OrderOperateDialog cancelDialog = new OrderOperateDialog(OrderDetailsActivity.this, 2);
                                cancelDialog.setOrdersId(orderDetails.getOrders().getId());
                                cancelDialog.setTitle("撤销订单");
                                cancelDialog.setOnConfirmListener((code, msg) -> finish());
                                cancelDialog.show();
                                popupWindow.dismiss();
                            });

                            TextView tvComplaint = v.findViewById(R.id.tvMenu2);
                            tvComplaint.setOnClickListener(view12 -> {

                                // Formats now in the same fixed-width pattern as the stored latest
                                // time, so plain string comparison follows time order: the fields
                                // have equal widths and run from year down to second.
                                String nowTime = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                                // A negative result means now is still before the latest
                                // construction time; the complaint is refused and the sheet
                                // closed.
                                if (nowTime.compareTo(orderDetails.getOrders().getConstructionLatestTime()) < 0) {
                                    ToastUtils.show(this,"师傅尚未超过规定时间");
                                    popupWindow.dismiss();
                                    return;
                                }
                                OrderOperateDialog complaintDialog = new OrderOperateDialog(this, 4);
                                complaintDialog.setOrdersId(orderDetails.getOrders().getId());
                                complaintDialog.setTitle("投诉");
                                complaintDialog.show();
                                popupWindow.dismiss();
                            });
                        });
                        builder.setCancelable(true);
                        popupWindow = builder.build();
                        popupWindow.showAsDropDown(view);
                    }
                    break;
                }
                break;
            case R.id.btn_grab_order:
                // The bottom button's action also comes from actionState, and its text was set by
                // the same refresh.
                switch (actionState) {
                    case 2001: //报价
                        Intent intent = new Intent(this, GrabOfferActivity.class);
                        intent.putExtra("ordersId", orderDetails.getOrders().getId());
                        startActivityForResult(intent, REQUEST_GRAB_OFFER);
                        break;
                    case 2002: //选择报价师傅
                        Intent offerWorker = new Intent(this, OfferWorkerActivity.class);
                        offerWorker.putExtra("ordersId", orderDetails.getOrders().getId());
                        startActivityForResult(offerWorker, REQUEST_OFFER_WORKER);
                        break;
                    case 2003: //进入支付
                        Intent payment = new Intent(this, PaymentActivity.class);
                        // The quote id goes as ctrlData; a RESULT_OK return is applied in
                        // onActivityResult as status 2.
                        payment.putExtra("amountChangeType", 3);
                        payment.putExtra("ctrlData", grabOffer.getId());
                        startActivityForResult(payment, REQUEST_PAYMENT);
                        break;
                    case 2004: //预约上门时间
                        // The picked time returns through onActivityResult and is then sent by
                        // updateAppointmentDate.
                        Intent serviceTime = new Intent(this, ServiceTimeSelectActivity.class);
                        serviceTime.putExtra("title", "预约时间选择");
                        startActivityForResult(serviceTime, REQUEST_SERVICE_TIME);
                        break;
                    case 2006: //施工完毕
                        confirmConstructionAcceptance();
                        break;
                    case 2005: //开始施工
                        // Starting requires a known position, and location is set only by a
                        // successful startLocation callback.
                        if (location == null) {
                            ToastUtils.show(this, "请先打开定位才能开始施工");
                            return;
                        }
                        // The order stores its coordinates as strings; Double.parseDouble throws
                        // NumberFormatException on a non-numeric value.
                        LatLng latLng = new LatLng(Double.parseDouble(orderDetails.getOrders().getLatitude()),
                                Double.parseDouble(orderDetails.getOrders().getLongitude())); // 施工地经纬度
                        LatLng ctrlLatLng = new LatLng(location.getLatitude(), location.getLongitude()); // 当前经纬度
                        // 计算两点之间的直线距离，单位：米
                        float distance = AMapUtils.calculateLineDistance(latLng, ctrlLatLng);
                        // The distance is straight-line metres: 2500 is refused with a toast,
                        // while 1800 or exactly 2000 goes on to startConstruction.
                        if (distance > 2000) {
                            ToastUtils.show(this, "请在2千米范围内操作");
                            return;
                        }

                        startConstruction();
                        break;
                    case 2009: //立即评价
                        Intent appraise = new Intent(this, AppraiseActivity.class);
                        appraise.putExtra("ordersId", orderDetails.getOrders().getId());
                        startActivityForResult(appraise, REQUEST_APPRAISE);
                        break;
                }
                break;
            case R.id.btn_update_price: //更新报价
                // Reopens the quote screen with the current quote for editing; RESULT_OK reuses
                // the REQUEST_GRAB_OFFER path, which reloads the quote.
                Intent updateOffer = new Intent(this, GrabOfferActivity.class);
                updateOffer.putExtra("GrabOfferInfo",grabOffer);
                startActivityForResult(updateOffer, REQUEST_GRAB_OFFER);
                break;
            case R.id.btn_acceptance_successful: //验收通过
                passAcceptance();
                break;
            case R.id.btn_acceptance_failure: //验收不通过
                // On confirm the order is put back to status 3 locally, the acceptance row is
                // hidden and the buttons are recomputed.
                OrderOperateDialog rejectDialog = new OrderOperateDialog(this, 3);
                rejectDialog.setOrdersId(orderDetails.getOrders().getId());
                rejectDialog.setOnConfirmListener((code, msg) -> {
                    llAcceptance.setVisibility(View.GONE);
                    orderDetails.getOrders().setStatus(3);
                    refreshButtons();
                });
                rejectDialog.show();
                break;
            case R.id.tv_construction_address: //复制地址
                // Copies the address exactly as displayed, which is province, city, district and
                // detail joined by single spaces.
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tvConstructionAddress.getText().toString());
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.show(this, "复制成功");
                break;

        }
    }

    /**
     * Each lifecycle callback is forwarded to the MapView after the activity's own, since the map
     * view manages its rendering through them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    public final void showMap(String latitude, String longitude) {
        // If either coordinate is empty, the map is left untouched.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }

        double lat = Double.parseDouble(latitude);
        double lng = Double.parseDouble(longitude);
        // The map controller and its settings are fetched once and kept in fields, so later calls
        // reuse them.
        if (aMap == null) {
            aMap = mMapView.getMap();
            uiSettings = aMap.getUiSettings();
        }

        aMap.setTrafficEnabled(true);//显示实时路况图层，aMap是地图控制器对象。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//设置普通地图
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放控件
        uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        uiSettings.setLogoBottomMargin(-200);//隐藏logo
        uiSettings.setLogoLeftMargin(-200);
        // Gestures are off so the small map stays fixed; a tap still reaches clickListener, which
        // opens the full map screen.
        uiSettings.setAllGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);// 不显示当前位置
        aMap.setOnMapClickListener(clickListener);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14));
        MarkerOptions markerOption = new MarkerOptions()
                .position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location)))
                .title("施工地")
                .draggable(true);
        // Each call adds a marker and never clears earlier ones, so two calls leave two markers.
        aMap.addMarker(markerOption);

    }

    /**
     * Opens the full map screen with the order's coordinates parsed to doubles and the shown
     * address; taps are ignored until the order has loaded.
     */
    private AMap.OnMapClickListener clickListener = new AMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            if (orderDetails == null || orderDetails.getOrders() == null) {
                return;
            }
            Intent intent = new Intent(OrderDetailsActivity.this, MapDetailsActivity.class);
            intent.putExtra("latitude", Double.parseDouble(orderDetails.getOrders().getLatitude()));
            intent.putExtra("longitude", Double.parseDouble(orderDetails.getOrders().getLongitude()));
            intent.putExtra("address", tvConstructionAddress.getText().toString());
            startActivity(intent);
        }
    };


    /**
     * 加载订单信息
     */
    public final void loadOrderDetails(int id) {
        // Posts the order id; the callback is given this activity and hands the parsed ResultInfo
        // to onSuccess.
        PostRequest httpRequest = OkGo.post("http://server.example/orders/get")
                .params("id", id);
        HttpHelper.execute(httpRequest, new DialogJsonCallback<ResultInfo<OrderDetailsInfo>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<OrderDetailsInfo>> response) {
                // On a failed result only the server message appears and the fields stay empty.
                if (response.body().getSuccess()) {
                    orderDetails = response.body().getData();
                    if (orderDetails == null || orderDetails.getOrders() == null) {
                        ToastUtils.show(OrderDetailsActivity.this, "订单数据有误");
                        return;
                    }
                    // Marks the viewer as the publisher when the ids match; this must come before
                    // refreshButtons at the end, which branches on identity.
                    if (user.getId() == orderDetails.getOrders().getMemberId()) {
                        identity = 1002;
                    }
                    tvOrderNum.setText(orderDetails.getOrders().getOrdersNo());
                    tvBrandName.setText(orderDetails.getOrders().getConstructionBrand());
                    tvConstructionType.setText(orderDetails.getOrders().getOrdersTypeName());
                    tvConstructionHeight.setText(orderDetails.getOrders().getConstructionHeightName());
                    tvServiceTime.setText(orderDetails.getOrders().getConstructionTime());
                    tvServiceTimeLatest.setText(orderDetails.getOrders().getConstructionLatestTime());
                    // The four address parts joined with spaces; the copy action and the map
                    // screen reuse this text.
                    tvConstructionAddress.setText(orderDetails.getOrders().getProvinceName() + " " + orderDetails.getOrders().getCityName() + " " + orderDetails.getOrders().getDistrictName() + " " + orderDetails.getOrders().getAddressDetail());
                    tvNote.setText(orderDetails.getOrders().getRemarks());
                    showMap(orderDetails.getOrders().getLatitude(), orderDetails.getOrders().getLongitude());
                    // Contacts are shown only after the VIP switch request returns, because the
                    // adapter needs to know whether calling is restricted.
                    if (orderDetails.getOrdersDirectorList().size() > 0) {
                        loadVipSwitch();
                    }
                    if (orderDetails.getOrdersLogisticsList().size() > 0) {
                        recyclerViewLogistics.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                        recyclerViewLogistics.setHasFixedSize(true);
                        LogisticsAdapter mAdapter = new LogisticsAdapter(R.layout.item_contact_call, orderDetails.getOrdersLogisticsList());
                        recyclerViewLogistics.setAdapter(mAdapter);
                    }
                    if (orderDetails.getOrdersRequirementList().size() > 0) {
                        // Each requirement becomes a grey outlined tag appended to the flow
                        // layout.
                        for (OrderDetailsInfo.OrdersRequirementListBean item : orderDetails.getOrdersRequirementList()) {
                            addRequirementTag(flRequire, item.getRequirementName(), "#AAAAAA");
                        }
                    }
                    if (orderDetails.getOrdersImageList().size() > 0) {
                        // Copies id and url into ImgBean so the grid adapter and the pictures
                        // screen share one list type.
                        ArrayList<ImgBean> images = new ArrayList<>();
                        for (OrderDetailsInfo.OrdersImageListBean ordersImage : orderDetails.getOrdersImageList()) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setImageId(ordersImage.getImageId());
                            imgBean.setImageUrl(ordersImage.getImageUrl());
                            images.add(imgBean);
                        }
                        // Photos appear in a 3-column grid.
                        recyclerView.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, 3));
                        recyclerView.setHasFixedSize(true);
                        photoAdapter = new ImgAdapter(R.layout.item_photo_scene, images);
                        // Tapping a photo previews all of them, starting at the tapped index; each
                        // stored url is prefixed with ApiConfig.baseUrl to form the preview path.
                        photoAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            List<ImgBean> mList = photoAdapter.getData();
                            List<LocalMedia> imgList = new ArrayList<>();
                            for (ImgBean imgBean : mList) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(ApiConfig.baseUrl + imgBean.getImageUrl());
                                imgList.add(localMedia);
                            }
                            PictureSelector.create(OrderDetailsActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, imgList);
                        });
                        recyclerView.setAdapter(photoAdapter);
                    }
                    // Button state is computed only after every field is filled and identity is
                    // final.
                    refreshButtons();
                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());

                }
            }
        });
    }

    /**
     * 刷新底部状态按钮
     */
    public final void refreshButtons() {
        // Nothing can be decided before the order has loaded.
        if (orderDetails == null) {
            return;
        }
        // For a non-publisher, statuses 1 to 3 set a provisional code and let loadGrabOffer finish
        // the bottom bar once the quote arrives. For example, status 2 sets 2004, which
        // loadGrabOffer changes to 2005 when an appointment exists. Status 5 or any other value
        // leaves the views unchanged.
        if (identity == 1001) {  //非订单发布者视图
            if (orderDetails.getOrders().getStatus() == 1) { //待抢单
                actionState = 2001;
                loadGrabOffer(orderDetails.getOrders().getId());
            } else if (orderDetails.getOrders().getStatus() == 2) { //待开始
                actionState = 2004;
                loadGrabOffer(orderDetails.getOrders().getId());
            } else if (orderDetails.getOrders().getStatus() == 3) { //施工中
                actionState = 2006;
                loadGrabOffer(orderDetails.getOrders().getId());
            } else if (orderDetails.getOrders().getStatus() == 4) { //待验收
                // Status 4 needs no quote: the bottom bar hides, the pictures label shows, and
                // code 2008 opens the menu sheet.
                actionState = 2008;
                llGrabOrder.setVisibility(View.GONE);
                tvState.setText("待验收");
                tvBarRight.setText("施工图片");
                tvBarRight.setVisibility(View.VISIBLE);
            }
        }

        // The publisher branch sets everything from the order alone and fetches no quote.
        if (identity == 1002) { //订单发布者视图
            if (orderDetails.getOrders().getStatus() == 1) { //待抢单
                // The select-worker button is shown only when the quote count is above 0;
                // otherwise only cancelling from the top right is offered.
                if(orderDetails.getOrders().getQuoteNumber()>0){
                    llGrabOrder.setVisibility(View.VISIBLE);
                    btnGrabOrder.setText("选择报价师傅");
                }
                actionState = 2002;
                tvBarRight.setText("取消订单");
                tvBarRight.setVisibility(View.VISIBLE);
            } else if (orderDetails.getOrders().getStatus() == 2) { //待施工
                tvState.setText("待处理");
                actionState = 2011;
                // The same menu label is used for codes 2011, 2007 and 2008, each of which opens a
                // sheet in onViewClicked.
                tvBarRight.setText("。。。");
                tvBarRight.setVisibility(View.VISIBLE);
            } else if (orderDetails.getOrders().getStatus() == 3) { //施工中
                actionState = 2007;
                tvState.setText("处理中");
                tvBarRight.setText("。。。");
                tvBarRight.setVisibility(View.VISIBLE);
            } else if (orderDetails.getOrders().getStatus() == 4) { //待验收
                // Shows the pass and fail buttons; both handlers hide this row again after
                // success.
                llAcceptance.setVisibility(View.VISIBLE);
                actionState = 2008;
                tvState.setText("待验收");
                tvBarRight.setText("。。。");
                tvBarRight.setVisibility(View.VISIBLE);
            } else if (orderDetails.getOrders().getStatus() == 5) { //待评价
                // An appraised order gets 2010, which only opens pictures; otherwise 2009 shows
                // the appraise button.
                if (orderDetails.getOrders().isIfAppraise()) {
                    actionState = 2010;
                    llGrabOrder.setVisibility(View.GONE);
                    tvState.setText("已评价");
                } else {
                    actionState = 2009;
                    llGrabOrder.setVisibility(View.VISIBLE);
                    btnGrabOrder.setText("立即评价");
                    tvState.setText("待评价");
                }
                tvBarRight.setText("施工图片");
                tvBarRight.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GRAB_OFFER: //报价
                    // A new or edited quote is picked up because refreshButtons reloads the quote
                    // while status is 1.
                    refreshButtons();
                    break;
                case REQUEST_SERVICE_TIME: //预约
                    String time = data.getStringExtra("time");
                    // Appends a seconds field, so the value sent is the picked string followed by
                    // ":00".
                    updateAppointmentDate(time + ":00");
                    break;
                case REQUEST_PAYMENT: //缴纳押金
                    // Payment success is applied locally as status 2 rather than refetched;
                    // refreshButtons then loads the quote for the appointment step.
                    orderDetails.getOrders().setStatus(2);
                    refreshButtons();
                    break;
                case REQUEST_APPRAISE: //已评论
                    orderDetails.getOrders().setIfAppraise(true);
                    refreshButtons();
                    break;
                case REQUEST_OFFER_WORKER: //选择报价师傅
                    // The chosen worker's price string only replaces the state label; the buttons
                    // are not recomputed.
                    String price = data.getStringExtra("price");
                    tvState.setText(price);
                    break;
            }
        }

    }

    /**
     * 加载报价信息
     */
    public final void loadGrabOffer(int orderId) {
        // Fetches this member's quote and lays out the bottom bar for statuses 1 to 3. The status
        // is read from orderDetails when the callback runs, so a status changed meanwhile decides
        // the layout.
        PostRequest request = OkGo.post("http://server.example/memberOrdersTake/getForMember")
                .params("ordersId", orderId);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<GrabOfferInfo>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<GrabOfferInfo>> response) {
                // Past status 1 the steps below need this worker's quote; without it only the message shows.
                if (orderDetails.getOrders().getStatus() != 1 && (!response.body().getSuccess() || response.body().getData() == null)) {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                    return;
                }
                switch (orderDetails.getOrders().getStatus()) {
                    // At status 1 a missing quote is an expected case and gets its own layout
                    // instead of ending at the guard above.
                    case 1:
                        if (response.body().getSuccess() && response.body().getData() != null) {
                            grabOffer = response.body().getData();
                            // A selected quote switches to 2003: the bottom button leads to
                            // payment and the top-right gives up the order.
                            if (grabOffer.isIfSelection()) { //已被选中
                                actionState = 2003;
                                llGrabOrder.setVisibility(View.VISIBLE);
                                llUpdatePrice.setVisibility(View.GONE);
                                tvBarRight.setText("放弃接单");
                                tvBarRight.setVisibility(View.VISIBLE);
                                btnGrabOrder.setText("接受并缴纳押金");
                                // costTotal is divided by 100 as a double: 12345 shows "￥：123.45"
                                // and 500 shows "￥：5.0".
                                double price = grabOffer.getCostTotal();
                                tvState.setText("￥：" + price / 100);
                            } else {
                                // When not selected, actionState stays 2001 from refreshButtons,
                                // so the top-right withdraws the quote and only the update-price
                                // row shows.
                                llGrabOrder.setVisibility(View.GONE);
                                llUpdatePrice.setVisibility(View.VISIBLE);
                                tvBarRight.setText("撤销报价");
                                tvBarRight.setVisibility(View.VISIBLE);
                                double price = grabOffer.getCostTotal();
                                tvState.setText("￥：" + price / 100);
                            }
                        } else {
                            // With no quote yet, code 2001 makes the bottom button open the quote
                            // screen.
                            ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                            llGrabOrder.setVisibility(View.VISIBLE);
                            llUpdatePrice.setVisibility(View.GONE);
                            tvBarRight.setVisibility(View.GONE);
                            tvState.setText("需报价");
                        }
                        break;
                    case 2:
                        grabOffer = response.body().getData();
                        // Without an appointment the code stays 2004, so the button opens the time
                        // picker; with one, 2005 makes it start construction.
                        if (!response.body().getData().isIfAppointmentDate()) {
                            double price = grabOffer.getCostTotal();
                            tvState.setText("￥：" + price / 100);
                            llGrabOrder.setVisibility(View.VISIBLE);
                            btnGrabOrder.setText("预约上门时间");
                            tvBarRight.setVisibility(View.GONE);
                        } else { //已经预约
                            actionState = 2005;
                            double price = grabOffer.getCostTotal();
                            tvState.setText("￥：" + price / 100);
                            llGrabOrder.setVisibility(View.VISIBLE);
                            btnGrabOrder.setText("开始施工");
                            tvBarRight.setText("施工图片");
                            tvBarRight.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        // The code stays 2006 from refreshButtons, so the button reports
                        // construction finished.
                        grabOffer = response.body().getData();
                        double price = grabOffer.getCostTotal();
                        tvState.setText("￥：" + price / 100);
                        llGrabOrder.setVisibility(View.VISIBLE);
                        btnGrabOrder.setText("施工完毕");
                        tvBarRight.setText("施工图片");
                        tvBarRight.setVisibility(View.VISIBLE);
                        break;
                }


            }
        });

    }

    /**
     * 预约上门时间
     */
    public final void updateAppointmentDate(String time) {
        // Sends the quote id with the time string.
        PostRequest request = (PostRequest) OkGo.post("http://server.example/memberOrdersTake/updateAppointmentDate")
                .params("id", grabOffer.getId())
                .params("appointmentDate", time);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                // On success the bar switches to start construction locally, without reloading;
                // the order status stays 2.
                if (response.body().getSuccess()) {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                    actionState = 2005;
                    btnGrabOrder.setText("开始施工");
                    tvBarRight.setText("施工图片");
                    tvBarRight.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 放弃接单
     */
    public final void cancelChoice() {
        // On success refreshButtons runs with status still 1, so loadGrabOffer fetches the quote
        // again and redraws.
        PostRequest request = OkGo.post("http://server.example/memberOrdersTakeChoice/cancleChoiceByArtisan")
                .params("ordersId", orderDetails.getOrders().getId());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    refreshButtons();
                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 开始施工
     */
    public final void startConstruction() {
        // Reached only after the location and distance checks; success sets local status 3, and
        // the refresh reloads the quote to show the completion button.
        PostRequest request = OkGo.post("http://server.example/memberOrdersTake/updateOrdersStatusForStartConstruction")
                .params("id", grabOffer.getId());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                    orderDetails.getOrders().setStatus(3);
                    refreshButtons();
                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 施工完毕
     */
    public final void confirmConstructionAcceptance() {
        // Success sets local status 4; the refresh then shows the pending-acceptance layout
        // without a quote request.
        PostRequest request = OkGo.post("http://server.example/memberOrdersTake/updateOrdersStatusForConstructionAcceptance")
                .params("id", grabOffer.getId());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    orderDetails.getOrders().setStatus(4);
                    refreshButtons();
                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 用户验收订单
     */
    public final void passAcceptance() {
        // The publisher passes acceptance by order id; success hides the pass and fail row and
        // sets status 5, which leads to the appraise button.
        PostRequest request = OkGo.post("http://server.example/memberOrdersTake/updateStatusForAcceptancePass")
                .params("ordersId", orderDetails.getOrders().getId());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    llAcceptance.setVisibility(View.GONE);
                    orderDetails.getOrders().setStatus(5);
                    refreshButtons();
                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                }
            }
        });

    }

    /**
     * VIP特权
     */
    public final void loadVipSwitch() {
        // Reads a global switch: when it is open, calling contacts requires user.isVip(); when it
        // is closed, everyone may call. The adapter flag and the tap check both follow this rule.
        PostRequest request = OkGo.post("http://server.example/configSwitch/getVipSwitch");
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<VipSwitchBean>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<VipSwitchBean>> response) {
                if (response.body().getSuccess()) {
                    boolean vipSwitchOpen = response.body().getData().isIfOpen();
                    recyclerViewContact.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                    recyclerViewContact.setHasFixedSize(true);
                    // The third argument becomes false only when the switch is open and the user
                    // is not a VIP; a closed switch always gives true.
                    OrderContactAdapter mAdapter = new OrderContactAdapter(R.layout.item_contact_call, orderDetails.getOrdersDirectorList(), vipSwitchOpen ? user.isVip() : true);
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        // Only taps on the phone icon react; other child views are ignored.
                        if (view.getId() == R.id.iv_phone) {
                            if (vipSwitchOpen) {
                                if (!user.isVip()) {
                                    ToastUtils.show(OrderDetailsActivity.this, "非会员无法使用该功能");
                                    return;
                                }
                            }
                            //意图跳转至系统电话界面，然后由用户确认拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAdapter.getData().get(position).getPhone()));
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user, so no call permission is needed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            OrderDetailsActivity.this.startActivity(intent);

                        }

                    });
                    recyclerViewContact.setAdapter(mAdapter);

                } else {
                    ToastUtils.show(OrderDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }

    public final void startLocation() {
        // Stores each successful fix. On failure it shows a toast and asks for coarse location
        // permission if it is missing, using request code 1; permission answers come through the
        // permission callback, not onActivityResult.
        LocationHelper.getInstance().start(this, (cityName, aMapLocation, isSuccess) -> {
            if (isSuccess) {
                location = aMapLocation;
            } else {
                ToastUtils.show(this, "定位失败");
                int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);//定位权限检查与申请
                if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            }
        });
    }

    /**
     * Builds one outlined tag whose text and border share the given color string; Color.parseColor
     * throws IllegalArgumentException on a malformed value.
     */
    public final void addRequirementTag(FlowLayout flowLayout, String name, String color) {
        TextView tv = new TextView(this, null);
        tv.setText(name);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(18);

        // The text size is 18 sp, while padding, corner radius and margins are raw pixels, so tags
        // look larger on low-density screens.
        tv.setPadding(15, 8, 15, 8);
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder();
        shapeBuilder.setCornerRadius(5);
        shapeBuilder.setStrokeColor(color);
        tv.setBackground(shapeBuilder.build());
        ViewGroup.MarginLayoutParams mParam = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        mParam.setMargins(10, 0, 10, 10);
        tv.setLayoutParams(mParam);
        flowLayout.addView(tv);
        flowLayout.requestLayout();

    }

}
