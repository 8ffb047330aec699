/*
 * Runs one-shot, high-accuracy AMap location fixes and reports each result through a single stored
 * callback. getInstance lazily creates one shared helper. start replaces the callback, destroys
 * any earlier client, then configures and starts a new one. The listener reads the callback field
 * when a result arrives, so results go to whichever callback was set last.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    /**
     * Created lazily by getInstance and never cleared afterwards.
     */
    public static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Each call destroys the previous client, builds a new client and listener and replaces the
     * stored callback, which the new client's result reaches.
     */
    public void start(Context context, LocationCallback locationCallback) {
        // Assigned first because the listener below reads this field, not the argument, when a fix
        // arrives.
        this.callback = locationCallback;
        listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 marks success and passes the city name. A null location or any
                // nonzero code reports the failure text with a null location and success false.
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    if (callback != null) {
                        callback.onLocated(amapLocation.getCity(), amapLocation, true);
                    }
                } else {
                    //定位失败
                    if (callback != null) {
                        callback.onLocated("定位失败", null, false);
                    }
                }
            }
        };
        //初始化定位
        if (locationClient != null) locationClient.onDestroy();
        // The previous client was destroyed just above, so repeated start calls leave only one
        // live client.
        locationClient = new AMapLocationClient(context);
        //设置定位监听
        locationClient.setLocationListener(listener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息，只定位一次
        locationOption.setNeedAddress(true);
        // One-shot mode asks for a single fix per start call. The interval set below, 1000*60*30 =
        // 1,800,000 ms or 30 minutes, is passed along with it.
        locationOption.setOnceLocation(true);
        locationOption.setWifiScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        locationOption.setInterval(1000 * 60 * 30);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();


    }

    /**
     * Public and replaced on every start; setting it to null silences results without stopping the
     * client.
     */
    public LocationCallback callback;
    public AMapLocationListener listener;


    /**
     * title carries the city on success or the fixed failure text otherwise, and amapLocation is
     * null on failure.
     */
    public interface LocationCallback {
        void onLocated(String title, AMapLocation amapLocation, boolean success);
    }
}
