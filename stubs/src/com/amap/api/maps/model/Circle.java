// Stand-in for the AMap 3D map (com.amap.api:3dmap): a circle (radius in metres) that the map view draws.
package com.amap.api.maps.model;

public class Circle {
    private final CircleOptions options;
    private final Marker.Host host;

    public Circle(CircleOptions options, Marker.Host host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getCenter() { return options.center; }
    public void setCenter(LatLng center) { options.center = center; host.changed(); }
    public double getRadius() { return options.radius; }
    public void setRadius(double radius) { options.radius = radius; host.changed(); }
    public int getFillColor() { return options.fillColor; }
    public int getStrokeColor() { return options.strokeColor; }
    public float getStrokeWidth() { return options.strokeWidth; }
}
