// Stand-in for the AMap 3D map (com.amap.api:3dmap): the map's controls, kept as set.
package com.amap.api.maps;

public class UiSettings {
    private int logoPosition;
    private int logoBottomMargin;
    private boolean zoomControlsEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomInByScreenCenter;
    private boolean gestureScaleByMapCenter;

    public int getLogoPosition() { return logoPosition; }
    public void setLogoPosition(int position) { logoPosition = position; }
    /**
     * The logo position and bottom margin are only stored here and change no map, whereas AMap
     * moves its logo by them.
     */
    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
    public boolean isZoomInByScreenCenter() { return zoomInByScreenCenter; }
    public void setZoomInByScreenCenter(boolean enabled) { zoomInByScreenCenter = enabled; }
    public boolean isGestureScaleByMapCenter() { return gestureScaleByMapCenter; }
    public void setGestureScaleByMapCenter(boolean enabled) { gestureScaleByMapCenter = enabled; }
}
