// Stand-in for Baidu location (com.baidu.location), which needs the device's location service: it answers one
// fix a start at the position of the setting amap.location ("lat,lng" in GCJ-02, as for the AMap stand-in),
// converted to BD-09 when the option asks for "bd09ll". It has no address (that is Baidu's remote service);
// without the setting the fix fails with location type 62.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable locate = this::locate;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private void locate() {
        if (!started) return;
        BDLocation location = fix();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }

    private BDLocation fix() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("amap.location");
        if (value == null || !value.contains(",")) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        String[] parts = value.split(",");
        LatLng point = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        if ("bd09ll".equals(option.getCoorType())) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(point).convert();
        }
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setLocType(option.isOpenGps() ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        return location;
    }
}
