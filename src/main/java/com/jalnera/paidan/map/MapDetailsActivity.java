/*
 * Displays a single place passed in by the caller: onCreate reads the coordinates and address from
 * the intent, writes the address into the header text and drops one custom-icon marker at the
 * point with the camera at zoom 16. The remaining overrides only forward lifecycle events to the
 * MapView.
 */
package com.jalnera.paidan.map;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;

/**
 * Shows one place on the map: extras "latitude" and "longitude" (double) place the marker, "address"
 * (String) is shown above the map.
 */
public class MapDetailsActivity extends AppCompatActivity {

    private MapView mMapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        ImmersionBar.with(this).init();
        ((TextView) findViewById(R.id.tv_bar_title)).setText("位置详情");
        findViewById(R.id.rl_bar_left).setOnClickListener(v -> finish());

        // Missing extras default to 0, so an intent without coordinates centres the map at
        // latitude 0, longitude 0 instead of failing.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        // A missing address gives null, which leaves the address text view empty.
        String address = getIntent().getStringExtra("address");
        ((TextView) findViewById(R.id.tv_address)).setText(address);

        mMapView = findViewById(R.id.mapView);
        // onCreate must reach the MapView with the saved state before getMap() is called.
        mMapView.onCreate(savedInstanceState);
        AMap aMap = mMapView.getMap();
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location)))
                .title(address));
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
