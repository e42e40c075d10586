// Stand-in for the AMap 3D map (com.amap.api:3dmap): an arc that the map view draws as two straight pieces.
package com.amap.api.maps.model;

public class Arc {
    private final ArcOptions options;
    private final Marker.Host host;

    public Arc(ArcOptions options, Marker.Host host) {
        this.options = options;
        this.host = host;
    }

    public LatLng[] getPoints() { return new LatLng[]{options.start, options.passed, options.end}; }
    public int getStrokeColor() { return options.strokeColor; }

    public void remove() {
        host.remove(this);
    }
}
