// Stand-in for the AMap 3D map (com.amap.api:3dmap): how an arc through three points is made.
package com.amap.api.maps.model;

public class ArcOptions {
    LatLng start;
    LatLng passed;
    LatLng end;
    int strokeColor = 0xFF000000;

    public ArcOptions point(LatLng start, LatLng passed, LatLng end) {
        this.start = start;
        this.passed = passed;
        this.end = end;
        return this;
    }

    public ArcOptions strokeColor(int color) { strokeColor = color; return this; }
}
