// Stand-in for AMap location (com.amap.api:location): converts Baidu (BD-09) points to AMap's (GCJ-02) ones.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() {
        double[] p = com.amap.api.maps.CoordinateConverter.fromBaidu(point.getLatitude(), point.getLongitude());
        return new DPoint(p[0], p[1]);
    }

    public enum CoordType {
        BAIDU
    }
}
