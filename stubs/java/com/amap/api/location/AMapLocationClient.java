// Stand-in for AMap location (com.amap.api.location.AMapLocationClient). This machine has no location device:
// the position is the system property "location" ("lat,lng", e.g. -Dlocation=31.23,121.47), reported with a
// made-up address (示例省 / 示例市 / 示例区) and error code 0. When the property is unset or unreadable the fix
// fails (error code 12). Fixes go to the listener on the main thread: one after startLocation when the option
// says onceLocation, else one every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final int ERROR_NO_POSITION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(locate(option.isNeedAddress()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty("location");
        String[] parts = value == null ? new String[0] : value.split(",");
        try {
            if (parts.length != 2) {
                throw new NumberFormatException();
            }
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                throw new NumberFormatException();
            }
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("no position: system property location (\"lat,lng\") is unset or unreadable");
            return location;
        }
        location.setErrorCode(0);
        if (needAddress) {
            location.setProvince("示例省");
            location.setCity("示例市");
            location.setDistrict("示例区");
            location.setCityCode("0000");
            location.setAdCode("990101");
            location.setAddress("示例省示例市示例区示例路1号");
            location.setStreet("示例路");
            location.setStreetNum("1号");
        }
        return location;
    }
}
