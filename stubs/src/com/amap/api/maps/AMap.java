// Stand-in for the AMap 3D map (com.amap.api:3dmap), whose renderer is native: the map of a MapView keeps its
// markers, circles, arcs, camera and listeners, reports camera moves and clicks, and takes the own position from
// the LocationSource or, without one, from the location stand-in.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host {
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_NAVI = 4;

    private final MapView view;
    final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private InfoWindowAdapter infoWindowAdapter;
    Marker infoWindowMarker;
    private LocationSource locationSource;
    private AMapLocationClient ownLocation;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private OnCameraChangeListener cameraListener;
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnInfoWindowClickListener> infoWindowClickListeners = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private OnMapClickListener mapClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        overlays.add(marker);
        changed();
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> markers = new ArrayList<>();
        for (MarkerOptions o : options) markers.add(addMarker(o));
        if (moveToCenter && !options.isEmpty()) {
            double n = -90, s = 90, e = -180, w = 180;
            for (MarkerOptions o : options) {
                n = Math.max(n, o.getPosition().latitude);
                s = Math.min(s, o.getPosition().latitude);
                e = Math.max(e, o.getPosition().longitude);
                w = Math.min(w, o.getPosition().longitude);
            }
            double span = Math.max(Math.max(e - w, (n - s) * 1.5), 0.0005);
            float zoom = (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2) + 0.5));
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((n + s) / 2, (e + w) / 2), zoom));
        }
        return markers;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this);
        overlays.add(circle);
        changed();
        return circle;
    }

    public Arc addArc(ArcOptions options) {
        Arc arc = new Arc(options, this);
        overlays.add(arc);
        changed();
        return arc;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        changed();
        for (OnCameraChangeListener l : cameraListeners()) l.onCameraChange(camera);
        for (OnCameraChangeListener l : cameraListeners()) l.onCameraChangeFinish(camera);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** A drag on the map view: the camera follows, and the listeners hear of it; finish tells them it stopped. */
    void drag(LatLng target, boolean finish) {
        if (!finish) {
            camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
            changed();
            for (OnCameraChangeListener l : cameraListeners()) l.onCameraChange(camera);
        } else {
            for (OnCameraChangeListener l : cameraListeners()) l.onCameraChangeFinish(camera);
        }
    }

    void click(LatLng at, Marker hit) {
        if (hit != null) {
            for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
                if (l.onMarkerClick(hit)) return;
            }
            hit.showInfoWindow();
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(at);
        }
    }

    void infoWindowClick(Marker marker) {
        for (OnInfoWindowClickListener l : new ArrayList<>(infoWindowClickListeners)) l.onInfoWindowClick(marker);
    }

    private List<OnCameraChangeListener> cameraListeners() {
        List<OnCameraChangeListener> all = new ArrayList<>(cameraListeners);
        if (cameraListener != null) all.add(0, cameraListener);
        return all;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; changed(); }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraListener = l; }
    public void addOnCameraChangeListener(OnCameraChangeListener l) { cameraListeners.add(l); }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListeners.clear(); markerClickListeners.add(l); }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListeners.clear(); infoWindowClickListeners.add(l); }
    public void addOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListeners.add(l); }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setLocationSource(LocationSource source) { locationSource = source; }
    public void setMyLocationType(int type) { myLocationType = type; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        LocationSource.OnLocationChangedListener listener = location -> {
            myLocation = location;
            changed();
            for (OnMyLocationChangeListener l : new ArrayList<>(myLocationListeners)) l.onMyLocationChange(location);
        };
        if (enabled && locationSource != null) {
            locationSource.activate(listener);
        } else if (enabled) {
            ownLocation = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            ownLocation.setLocationOption(option);
            ownLocation.setLocationListener(location -> {
                if (location.getErrorCode() == 0) listener.onLocationChanged(location);
            });
            ownLocation.startLocation();
        } else if (locationSource != null) {
            locationSource.deactivate();
        } else if (ownLocation != null) {
            ownLocation.onDestroy();
            ownLocation = null;
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
    }

    @Override
    public void changed() {
        view.invalidate();
        view.requestLayout();
    }

    @Override
    public void remove(Object overlay) {
        overlays.remove(overlay);
        if (overlay == infoWindowMarker) view.showInfoWindow(null, null);
        changed();
    }

    @Override
    public void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null && marker.getTitle() != null) {
            android.widget.TextView text = new android.widget.TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setPadding(16, 8, 16, 8);
            window = text;
        }
        if (window != null && marker.isInfoWindowEnable()) {
            infoWindowMarker = marker;
            view.showInfoWindow(window, marker);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
