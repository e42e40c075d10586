// Stand-in for the AMap 3D map (com.amap.api:3dmap): straight-line distance in metres.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LocalPoiData;

public class AMapUtils {
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return LocalPoiData.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
