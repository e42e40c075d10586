/*
 * Opens route planning in an external map app. Each of the three methods builds a deep-link URI in
 * one app's scheme from the destination marker and, when one is given, a start marker. It sets
 * that URI as the data of an Intent with no action or component and starts it from the given
 * context. The destination marker is read unconditionally, so it must be non-null; a null start
 * marker drops the origin parameters and leaves the origin to the map app. Marker titles go
 * through Uri.encode, while latitude and longitude are inserted with %s as Java prints doubles.
 */
package cn.com.daltator.sfa.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.daltator.mapnavigation.lib.utils.MapUtils;
import cn.com.daltator.sfa.R;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class MapNavUtils extends MapUtils {

    public static void openAmap(Context mContext, MarkerOptions startMarker, MarkerOptions endMarker) {
        Intent intent = new Intent();
        String uri;
        LatLng endLL = endMarker.getPosition();
        if (startMarker == null) {
            uri = String.format("amapuri://route/plan/?dname=%s&dlat=%s&dlon=%s&t=1",
                Uri.encode(endMarker.getTitle()),
                endLL.latitude,
                endLL.longitude);
        } else {
            LatLng startLL = startMarker.getPosition();
            // Unlike the other two methods, the origin name here is the start marker's own title.
            uri = String.format("amapuri://route/plan/?sname=%s&slat=%s&slon=%s&dname=%s&dlat=%s&dlon=%s&t=1",
                Uri.encode(startMarker.getTitle()),
                startLL.latitude,
                startLL.longitude,
                Uri.encode(endMarker.getTitle()),
                endLL.latitude,
                endLL.longitude);
        }
        intent.setData(Uri.parse(uri));
        // If no installed app handles the scheme, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        mContext.startActivity(intent);
    }

    public static void openBaiduMap(Context mContext, MarkerOptions startMarker, MarkerOptions endMarker) {
        Intent intent = new Intent();
        String uri;
        LatLng endLL = endMarker.getPosition();
        if (startMarker == null) {
            uri = String.format("baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=transit&sy=3&index=0&target=1&coord_type=gcj02",
                Uri.encode(endMarker.getTitle()),
                endLL.latitude,
                endLL.longitude);
        } else {
            LatLng startLL = startMarker.getPosition();
            // The origin name is the localized map_my_location string rather than the start
            // marker's title.
            uri = String.format("baidumap://map/direction?origin=name:%s|latlng:%s,%s&destination=name:%s|latlng:%s,%s&mode=transit&sy=3&index=0&target=1&coord_type=gcj02",
                mContext.getString(R.string.map_my_location),
                startLL.latitude,
                startLL.longitude,
                Uri.encode(endMarker.getTitle()),
                endLL.latitude,
                endLL.longitude);
        }
        intent.setData(Uri.parse(uri));
        mContext.startActivity(intent);
    }

    public static void openTencentMap(Context mContext, MarkerOptions startMarker, MarkerOptions endMarker) {
        Intent intent = new Intent();
        String uri;
        LatLng endLL = endMarker.getPosition();
        if (startMarker == null) {
            uri = String.format("qqmap://map/routeplan?type=bus&to=%s&tocoord=%s,%s&policy=0&coord_type=1",
                Uri.encode(endMarker.getTitle()),
                endLL.latitude,
                endLL.longitude);
        } else {
            LatLng startLL = startMarker.getPosition();
            // As in openBaiduMap, the from name is the localized map_my_location string, and the
            // start marker's title is not used.
            uri = String.format("qqmap://map/routeplan?type=bus&from=%s&fromcoord=%s,%s&to=%s&tocoord=%s,%s&policy=0&coord_type=1",
                mContext.getString(R.string.map_my_location),
                startLL.latitude,
                startLL.longitude,
                Uri.encode(endMarker.getTitle()),
                endLL.latitude,
                endLL.longitude);
        }
        intent.setData(Uri.parse(uri));
        mContext.startActivity(intent);
    }
}
