/*
 * Starts route planning in an installed map app, from the start marker's position to a MapMarker.
 * Each openX builds that app's route link with String.format and hands it to open, which checks
 * that the package is installed, shows a toast if not, and limits the view intent to that package.
 */
package cn.com.daltator.mapnavigation.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import cn.com.daltator.mapnavigation.lib.R;
import cn.com.daltator.mapnavigation.lib.model.MapMarker;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * 调起第三方地图app，从当前位置导航到目标点（坐标为高德坐标）
 */
public class MapUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A successful lookup means installed; NameNotFoundException means not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAmap(Context context, MapMarker end, Marker start) {
        LatLng from = start.getPosition();
        // %s on a double prints its toString, so a start at 31.23, 121.47 gives
        // slat=31.23&slon=121.47; the title is percent-encoded, e.g. a space becomes %20.
        open(context, "com.autonavi.minimap", String.format("amapuri://route/plan/?sname=%s&slat=%s&slon=%s&dname=%s&dlat=%s&dlon=%s&dev=0&t=0",
                context.getString(R.string.map_my_location), from.latitude, from.longitude,
                Uri.encode(end.getTitle()), end.getLatitude(), end.getLongitude()));
    }

    public static void openBaiduMap(Context context, MapMarker end, Marker start) {
        LatLng from = start.getPosition();
        // Same argument order as openAmap; the link names gcj02 as the coordinate type.
        open(context, "com.baidu.BaiduMap", String.format("baidumap://map/direction?origin=name:%s|latlng:%s,%s&destination=name:%s|latlng:%s,%s&mode=driving&coord_type=gcj02",
                context.getString(R.string.map_my_location), from.latitude, from.longitude,
                Uri.encode(end.getTitle()), end.getLatitude(), end.getLongitude()));
    }

    public static void openTencentMap(Context context, MapMarker end, Marker start) {
        LatLng from = start.getPosition();
        open(context, "com.tencent.map", String.format("qqmap://map/routeplan?type=drive&from=%s&fromcoord=%s,%s&to=%s&tocoord=%s,%s&policy=0&coord_type=1",
                context.getString(R.string.map_my_location), from.latitude, from.longitude,
                Uri.encode(end.getTitle()), end.getLatitude(), end.getLongitude()));
    }

    private static void open(Context context, String packageName, String uri) {
        if (!isAppInstalled(context, packageName)) {
            // A toast and no intent when the package is absent, so startActivity is never tried.
            Toast.makeText(context, R.string.not_find_map, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package keeps another app that handles the same scheme from opening the
        // link.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
