/*
 * Shows one place on an AMap map along with the user's own position, and hands both to an external
 * navigation app. The target comes from a serialized MapMarker in the launching Intent. With no
 * detail address, its coordinates are converted from the Baidu system and marked directly; with
 * one, an asynchronous POI search by address and city supplies the position. The marker's info
 * window offers a choice of map apps. The activity is its own location source, so turning on
 * my-location makes the map call activate, which goes through the permission hook to a one-shot,
 * high-accuracy location client whose fixes draw an accuracy circle and a position marker.
 * Navigation is refused until a fix has produced locMarker, and subclasses supply the title and
 * may replace the title bar layout and the permission flow.
 */
package cn.com.daltator.mapnavigation.lib;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback;
import cn.com.daltator.mapnavigation.lib.model.MapMarker;
import cn.com.daltator.mapnavigation.lib.utils.LogUtils;
import cn.com.daltator.mapnavigation.lib.utils.MapUtils;
import cn.com.daltator.mapnavigation.lib.utils.SensorEventHelper;
import cn.com.daltator.mapnavigation.lib.widget.ImageViewForClick;
import cn.com.daltator.mapnavigation.lib.widget.InfoWinAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 本Activity只对外提供一个公开的传参，以MapMarker的方式发送Intent，即
 * Intent intent = new Intent(context,BaseMapActivity.class);
 * intent.putExtra(BaseMapActivity.MARKER_DATA, new
 * MapMarker(修改/bm_lib_map/src/main/model/MapMarker));
 * context.startActivity(intent);
 */
public abstract class BaseMapActivity extends FragmentActivity implements LocationSource, AMapLocationListener,
        PoiSearch.OnPoiSearchListener, InfoWinAdapter.MapChooseClick {
    private static final int LOCATION_PERMISSION_CODE = 100;
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Accuracy circle outline: blue at alpha 180 of 255, about 71% opaque.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Accuracy circle fill: alpha 10 of 255, about 4% opaque, so the map shows through it.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Intent extra key under which init reads the serialized MapMarker.
     */
    public static String MARKER_DATA = "data";
    public static String TITLE_DATA = "title";

    /**
     * Built with the marker's title and subtitle; it reports the chosen map app back through
     * onClick, and its choose dialog is hidden in onPause.
     */
    private InfoWinAdapter infoWinAdapter;
    private MapView mapView;
    private AMap amap;
    /**
     * Null before initLocation, after a failed construction, or after destroyLocation;
     * startLocation rebuilds it when needed.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * The user's own position; null until the first successful fix, and used both as the
     * navigation start point and as the sign that a fix exists.
     */
    private Marker locMarker;
    /**
     * Created together with locMarker on the first fix, so it is non-null whenever locMarker is.
     */
    private Circle mCircle;
    private SensorEventHelper mSensorHelper;

    /**
     * Target place from the Intent; its coordinates are overwritten with converted or searched
     * values before navigation reads them.
     */
    private MapMarker mapMarker;

    /**
     * Order matters here. `setContentView` must run before any `findViewById`. `initLocation` must
     * run before `init`, because `init` enables my-location and the map may then call `activate`,
     * which leads to `startLocation` on `mlocationClient` (it builds a missing client itself).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_component_map);
        LogUtils.init(this);
        setActionBar();
        initLocation();
        mapView = findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.image_location)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MethodInfo.onClickEventEnter(v, BaseMapActivity.class);
                checkLocationPermission();
                MethodInfo.onClickEventEnd();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init() {
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // Guards against setting up the map and placing the target marker a second time.
        if (amap == null) {
            amap = mapView.getMap();
            setUpMap();
            // Reads the target that the launcher stored under MARKER_DATA.
            mapMarker = (MapMarker) getIntent().getSerializableExtra(MARKER_DATA);
            String detailAddress = mapMarker.getDetailAddress();
            infoWinAdapter = new InfoWinAdapter(this, this, mapMarker.getTitle(), mapMarker.getSubTitle());
            amap.setInfoWindowAdapter(infoWinAdapter);
            // With no detail address, the marker's stored latitude and longitude are treated as
            // Baidu coordinates and converted (isChange true). With an address, it is geocoded
            // instead.
            if (mapMarker != null && TextUtils.isEmpty(detailAddress)) {
                setMarker(mapMarker, true);
            } else if (!TextUtils.isEmpty(detailAddress)) {
                PoiSearch.Query query = new PoiSearch.Query(mapMarker.getDetailAddress(), "", mapMarker.getCity());
                // onPoiSearched uses only the first hit, so one result per page is enough.
                query.setPageSize(1);
                PoiSearch poiSearch = null;
                try {
                    poiSearch = new PoiSearch(this, query);
                    poiSearch.setOnPoiSearchListener(this);
                    // The search runs asynchronously; the target marker is placed only when
                    // onPoiSearched arrives.
                    poiSearch.searchPOIAsyn();
                } catch (AMapException e) {
                    // If the search cannot be created, the error is only printed and no target
                    // marker is placed.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            if (pois != null && !pois.isEmpty()) {
                PoiItem item = poiResult.getPois().get(0);
                LatLonPoint point = item.getLatLonPoint();
                mapMarker.setLatitude(point.getLatitude());
                mapMarker.setLongitude(point.getLongitude());
                setMarker(mapMarker, false);
            } else {
                toast(getString(R.string.address_error));
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onClick(int type) {
        if (locMarker == null) {
            toast(getString(R.string.location_error));
            return;
        }
        if (type == 1) {
            MapUtils.openAmap(this, mapMarker, locMarker);
        } else if (type == 2) {
            MapUtils.openBaiduMap(this, mapMarker, locMarker);
        } else if (type == 3) {
            MapUtils.openTencentMap(this, mapMarker, locMarker);
        }
    }

    /**
     * Places the target marker and centres on it. With isChange, the coordinates are converted
     * from Baidu's system into AMap's and written back into mapMarker, so navigation later hands
     * MapUtils the same converted point. Each call adds a new marker, opens its info window at
     * once and jumps the camera, without animation, to zoom 15.
     */
    private void setMarker(MapMarker mapMarker, boolean isChange) {
        LatLng latLng = new LatLng(mapMarker.getLatitude(), mapMarker.getLongitude());
        if (isChange) {
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(latLng);
            latLng = converter.convert();
            mapMarker.setLongitude(latLng.longitude);
            mapMarker.setLatitude(latLng.latitude);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactoryInstrumentation
                .decodeResource(getResources(), R.mipmap.contribution_poi_default_icon)));
        markerOptions.setFlat(true);
        Marker marker = amap.addMarker(markerOptions);
        marker.showInfoWindow();
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering this activity as location source makes the map call activate and deactivate
        // as my-location is turned on or off.
        amap.setLocationSource(this);
        amap.getUiSettings().setLogoPosition(1);
        amap.setMyLocationEnabled(true);
        amap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }


    private void checkLocationPermission() {
        // Asks for fine and coarse location through requirePermission. startLocation runs only
        // when that hook invokes the callback, whatever permissions list or isAll flag it passes.
        List<String> permList = new ArrayList<>();
        permList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        requirePermission(mapView.getContext(), true, (permissions, isAll) -> startLocation(), permList);
    }

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        // A failure is only printed. If the constructor itself failed, mlocationClient stays null
        // and startLocation tries again.
        try {
            //初始化client
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored. Error code 0 means success; any other code is only logged
        // with its code and info, and the map stays as it was.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                changeLocation(amapLocation);
            } else {
                String errorText = "\u5b9a\u4f4d\u5931\u8d25," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtils.e(errorText);
            }
        }
    }

    /**
     * The first fix creates the circle, then the marker (so mCircle exists whenever locMarker
     * does), and hands the marker to the sensor helper without moving the camera. Each later fix
     * moves both and animates to zoom 18. Example: a fix reporting accuracy 25 draws a circle of
     * radius 25 metres around the position.
     */
    private void changeLocation(AMapLocation amapLocation) {
        Double geoLat = amapLocation.getLatitude();
        Double geoLng = amapLocation.getLongitude();
        LatLng lng = new LatLng(geoLat, geoLng);
        if (locMarker == null) {
            addCircle(lng, amapLocation.getAccuracy());
            addMarker(lng);
            mSensorHelper.setCurrentMarker(locMarker);
        } else {
            mCircle.setCenter(lng);
            mCircle.setRadius(amapLocation.getAccuracy());
            locMarker.setPosition(lng);
            amap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 18));
        }
    }

    private void addMarker(LatLng lng) {
        // Keeps at most one position marker.
        if (locMarker != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.
                fromBitmap(BitmapFactoryInstrumentation.decodeResource
                        (this.getResources(), R.mipmap.navi_map_gps_locked)));
        // Anchoring at the icon's centre puts the middle of the icon on the point, not its bottom
        // edge.
        options.anchor(0.5f, 0.5f);
        options.position(lng);
        locMarker = (amap.addMarker(options));
        // Not clickable, so tapping the own-position icon opens nothing.
        locMarker.setClickable(false);
    }

    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        // Kept in mCircle so later fixes move and resize it instead of adding another circle.
        mCircle = amap.addCircle(options);
    }

    private void startLocation() {
        // Rebuilds a client that deactivate destroyed or that was never built; if rebuilding fails
        // too, locating is skipped without notice.
        if (mlocationClient == null) {
            initLocation();
            if (mlocationClient == null) {
                return;
            }
        }
        // Each call yields a single fix, because the client is set to locate once.
        mlocationClient.startLocation();
        LogUtils.i("startLocation");
    }

    private void stopLocation() {
        mlocationClient.stopLocation();
    }

    /**
     * Stopping, destroying and nulling the client lets startLocation build a fresh one if the map
     * activates again.
     */
    private void destroyLocation() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Re-registers the sensor listener removed in onPause and reattaches locMarker, which is
        // still null if no fix has arrived.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
            mSensorHelper.setCurrentMarker(locMarker);
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // Mirrors onResume: the sensor is unregistered and detached from the marker, and the
        // map-choice dialog is closed.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
        }
        if (mapView != null) {
            mapView.onPause();
        }
        if (infoWinAdapter != null) {
            infoWinAdapter.hideChooseDialog();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // The map view saves its own state into the same bundle it later receives in onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released before the map view.
        destroyLocation();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        checkLocationPermission();
    }

    @Override
    public void deactivate() {
        destroyLocation();
    }


    /**
     * The bar is left alone only when the title is empty and the default title layout is in use. A
     * non-empty title or an overridden layout installs the custom view, but only if the theme
     * provides a framework action bar, since getActionBar may return null.
     */
    public void setActionBar() {
        if (TextUtils.isEmpty(getTitleString()) && getCustomTitleView() == R.layout.map_top_action_bar) {
            return;
        }
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(getCustomTitleView());
        setTitleBarEvent(actionBar.getCustomView());
    }

    /**
     * Both views are optional in the layout. The back view must be an ImageViewForClick, and
     * tapping it finishes the activity.
     */
    public void setTitleBarEvent(View view) {
        View titleView = view.findViewById(R.id.tv_tbb_title);
        if (titleView != null) {
            ((TextView) titleView).setText(getTitleString());
        }
        View backView = view.findViewById(R.id.img_back);
        if (backView != null) {
            ((ImageViewForClick) backView).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    MethodInfo.onClickEventEnter(v, BaseMapActivity.class);
                    finish();
                    MethodInfo.onClickEventEnd();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * A subclass may return its own layout; it needs the tv_tbb_title and img_back ids to get the
     * title text and the back action.
     */
    protected int getCustomTitleView() {
        return R.layout.map_top_action_bar;
    }

    private void toast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        // The finish is reported to the tracing agent after the activity has been marked as
        // finishing.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Supplies the title text. An empty value together with the default layout skips the action
     * bar.
     */
    public abstract String getTitleString();

    @Override
    public void onRestart() {
        // These lifecycle overrides only wrap the super call in the tracing agent's begin and end
        // calls.
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the others, stop is reported only after super.onStop has run.
        super.onStop();
        ActivityInfo.stopActivity();
    }

    /**
     * Empty in this class, so the callback from checkLocationPermission never fires and locating
     * never starts, unless a subclass overrides this to request the permissions and then call
     * back.
     */
    public void requirePermission(Context context, boolean isMust, OnPermissionCallback callback, List<String> permissions) {
    }

    /**
     * Empty here; nothing in this class calls it.
     */
    public void startPermissionActivity(Context context, List<String> permissions) {
    }

}
