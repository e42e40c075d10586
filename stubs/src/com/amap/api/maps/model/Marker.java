// Stand-in for the AMap 3D map (com.amap.api:3dmap): a marker that the map view keeps and draws.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Host host;
    private boolean clickable = true;
    private float rotateAngle;

    public Marker(MarkerOptions options, Host host) {
        this.options = options.copy();
        this.host = host;
    }

    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng position) { options.position = position; host.changed(); }
    public BitmapDescriptor getIcon() { return options.icon; }
    public void setIcon(BitmapDescriptor icon) { options.icon = icon; host.changed(); }
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public MarkerOptions getOptions() { return options; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float angle) { rotateAngle = angle; host.changed(); }
    public float getAnchorU() { return options.anchorU; }
    public float getAnchorV() { return options.anchorV; }
    public boolean isInfoWindowEnable() { return options.infoWindowEnable; }

    public void remove() {
        host.remove(this);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    /** The map that holds overlays. */
    public interface Host {
        void changed();

        void remove(Object overlay);

        void showInfoWindow(Marker marker);
    }
}
