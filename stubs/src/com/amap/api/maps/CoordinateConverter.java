// Stand-in for the AMap 3D map (com.amap.api:3dmap): converts Baidu (BD-09) points to AMap's (GCJ-02) ones.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    private LatLng point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        this.point = point;
        return this;
    }

    public LatLng convert() {
        double[] p = fromBaidu(point.latitude, point.longitude);
        return new LatLng(p[0], p[1]);
    }

    /** BD-09 to GCJ-02: Baidu's offset taken off again. */
    public static double[] fromBaidu(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public enum CoordType {
        BAIDU
    }
}
