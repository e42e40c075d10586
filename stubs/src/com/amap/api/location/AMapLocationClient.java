// Stand-in for AMap location (com.amap.api:location), which needs the device's location service: it answers the
// position of the setting amap.location ("lat,lng"), with the address of the nearest POI of the search stand-in's
// data file; without the setting every fix fails with error code 13.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable locate = this::locate;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    private void locate() {
        if (!started) return;
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(locate, option.getInterval());
        AMapLocation location = fix(option.isNeedAddress());
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
    }

    /** The fix of the setting amap.location, with its address when asked. */
    static AMapLocation fix(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        LatLonPoint point = LocalPoiData.position();
        if (point == null) {
            location.setErrorCode(13);
            location.setErrorInfo("no position: the setting amap.location is not set");
            return location;
        }
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        List<PoiItem> near = LocalPoiData.byDistance(point);
        if (needAddress && !near.isEmpty()) {
            PoiItem p = near.get(0);
            location.setProvince(p.getProvinceName());
            location.setCity(p.getCityName());
            location.setCityCode(p.getCityCode());
            location.setDistrict(p.getAdName());
            location.setPoiName(p.getTitle());
            location.setAddress(p.getProvinceName() + p.getCityName() + p.getAdName() + p.getSnippet() + "靠近" + p.getTitle());
        }
        return location;
    }
}
