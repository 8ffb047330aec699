/*
 * Drives a location-picking screen: onCreate sets up the map and an empty list, then starts a
 * location request through LocationHelper whose callback feeds showLocation. showLocation stores
 * the fix in the location field, centres the map on it and fills the list with one row, and a tap
 * on that row calls selectAddress, which builds the result from the stored fix. The list stays
 * empty until a fix arrives, so selectAddress cannot run while location is unset. The remaining
 * overrides forward each lifecycle event to the MapView, which needs them for its own state.
 */
package com.jalnera.paidan.map;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationHelper;
import app.location.PoiAdapter;
import app.util.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MyPoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place: locates the device, shows the fix on the map and lists the located address. Tapping a row
 * returns RESULT_OK with "address" (RegeocodeAddress), "townShip" (the place after the district: street and number), "latitude" and
 * "longitude".
 */
public class AddressSelectActivity extends AppCompatActivity {

    private MapView mMapView;
    private AMap aMap;
    private PoiAdapter poiAdapter;
    /**
     * Set only by showLocation and read by selectAddress; null until the first successful fix.
     */
    private AMapLocation location; //当前定位

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        ImmersionBar.with(this).init();
        ((TextView) findViewById(R.id.tv_bar_title)).setText("选择地址");
        findViewById(R.id.rl_bar_left).setOnClickListener(v -> finish());

        mMapView = findViewById(R.id.mapView);
        // The MapView must get onCreate with the saved state before getMap() is used, and each
        // later lifecycle override passes its event on in turn.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter(R.layout.item_poi, new ArrayList<MyPoiItem>());
        poiAdapter.setOnItemClickListener((adapter, view, position) -> selectAddress(poiAdapter.getItem(position)));
        recyclerView.setAdapter(poiAdapter);

        LocationHelper.getInstance().start(this, (title, amapLocation, status) -> {
            // The callback can arrive after the user has left; a finishing activity ignores it so
            // the map and list are not touched.
            if (isFinishing()) {
                return;
            }
            // On failure the title is the message shown to the user, and the list stays empty.
            if (!status) {
                ToastUtils.show(this, title);
                return;
            }
            showLocation(amapLocation);
        });
    }

    /**
     * 在地图上标出定位点，并列出定位到的地址
     */
    private void showLocation(AMapLocation amapLocation) {
        location = amapLocation;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Clearing first removes the marker of an earlier fix, so only one marker shows if the
        // callback fires again.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        aMap.addMarker(new MarkerOptions().position(latLng).title(location.getAddress()));

        List<MyPoiItem> items = new ArrayList<>();
        MyPoiItem item = new MyPoiItem();
        // The row's poi is street plus number, and its second line is province, city and district
        // joined with no separator.
        item.setPoi(location.getStreet() + location.getStreetNum());
        item.setAddress(location.getProvince() + location.getCity() + location.getDistrict());
        items.add(item);
        poiAdapter.setNewData(items);
    }

    private void selectAddress(MyPoiItem item) {
        // Only the administrative fields of the stored fix are copied; the tapped row adds just
        // its street text as townShip.
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress(location.getAddress());
        address.setProvince(location.getProvince());
        address.setCity(location.getCity());
        address.setCityCode(location.getCityCode());
        address.setDistrict(location.getDistrict());
        address.setAdCode(location.getAdCode());

        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("townShip", item.getPoi());
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("longitude", location.getLongitude());
        setResult(RESULT_OK, intent);
        finish();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
