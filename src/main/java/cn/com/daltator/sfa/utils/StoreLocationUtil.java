/*
 * Gets a one-shot location for a store and hands the caller a LocationParam with coordinates,
 * address and a result code, trying Baidu's LocationClient first and GDLocationUtil second.
 * location() builds and starts a Baidu client, and its listener does the rest of the work when the
 * first fix arrives. A fix that has an address is saved through StoreRepository under the store
 * code. A later fix without an address takes its address from the first stored row for that code.
 * Each outcome is also reported through sendLocationInfo under one request id per fix.
 */
package cn.com.daltator.sfa.utils;

import android.app.Application;
import android.text.TextUtils;

import bluemoon.com.lib_x5.bean.BaseParam;

import cn.com.daltator.sfa.AppContext;
import cn.com.daltator.sfa.db.storedao.Store;
import cn.com.daltator.sfa.db.storedao.StoreRepository;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;
import java.util.UUID;

public class StoreLocationUtil {

    /**
     * Holds the client from the most recent location() call. Registration and start below go
     * through this field, which still points at this call's client at that moment.
     */
    private static LocationClient sLocationClient;

    /**
     * Called once per location() call: from the Baidu branch when it resolves an address itself or
     * from the store cache, otherwise from the GDLocationUtil callback.
     */
    public interface LocationCallBack {
        void result(LocationParam param);
    }


    /**
     * Asynchronous: the result arrives later through callBack on the location listener, never as a
     * return value. storeCode is both the key written to the store cache and the name used to read
     * it back.
     */
    public static void location(String storeCode, LocationCallBack callBack) {
        // A client still running from an earlier call is left to stop itself after its own fix, so
        // that call's callback still runs; the static field is then replaced by this call's client.
        final LocationClient client = new LocationClient(AppContext.getInstance());
        sLocationClient = client;
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on the first fix means this listener handles only one location per
                // call.
                client.stop();
                //在使用SDK各组件之前初始化context信息，传入ApplicationContext
                SDKInitializer.initialize(AppContext.getInstance());

                StoreRepository repository = new StoreRepository();
                final Application application = AppContext.getInstance();
                // Shared by every sendLocationInfo report of this fix, whichever branch it takes,
                // so they can be matched up.
                final String requestId = UUID.randomUUID().toString();

                // One object carries the whole flow. The GDLocationUtil branch overwrites height,
                // latitude and longitude, but gpsType keeps whatever the Baidu branch set, or null
                // if it set nothing.
                LocationParam param = new LocationParam();
                int locType = location.getLocType();
                // Only these three locType values are read as a usable fix. Any other value skips
                // straight to the GDLocationUtil fallback after one report.
                if (locType == 61 || locType == 161 || locType == 66) {
                    double altitude = location.getAltitude();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Unknown altitude becomes 0 and unknown coordinates become 999. The check
                    // below still tests the raw values, so 999 is never stored or cached.
                    param.setGpsHeight(altitude == Constants.UNKNOW_VALUE.doubleValue() ? 0 : altitude);
                    param.setGpsLatitude(latitude == Constants.UNKNOW_VALUE.doubleValue() ? 999 : latitude);
                    param.setGpsLongitude(longitude == Constants.UNKNOW_VALUE.doubleValue() ? 999 : longitude);
                    param.setGpsType(locType == 61 ? "GPS_GPS" : "WIFI_GPS");

                    // If either coordinate is unknown, nothing is reported here and control falls
                    // through to GDLocationUtil.
                    if (latitude != Constants.UNKNOW_VALUE.doubleValue() && longitude != Constants.UNKNOW_VALUE.doubleValue()) {
                        if (!TextUtils.isEmpty(location.getAddrStr())) {
                            param.setGpsAddress(location.getAddrStr());
                            // The address is stored only when Baidu returned a non-empty one, so a
                            // later fix without an address can reuse it through getStoreCache.
                            repository.insert(new Store(storeCode, param.getGpsLatitude(), param.getGpsLongitude(), param.getGpsHeight(), param.getGpsAddress()));
                            param.setResult(true);
                            param.setCode(10);//百度成功 10
                            callBack.result(param);
                            return;
                        }

                        Store cache = getStoreCache(storeCode, repository, application);
                        if (cache != null) {
                            param.setGpsAddress(cache.getStoreAddress());
                            param.setResult(true);
                            param.setCode(11);
                            // The caller gets the result before the distance between the fix and
                            // the cached coordinates is worked out. That distance is used only for
                            // the report.
                            callBack.result(param);

                            double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(cache.getLatitude(), cache.getLongitude()));
                            sendLocationInfo("正常", "baidu", location.getLocType(), param.getCode(), distance, latitude, longitude, requestId);
                            return;
                        }
                        // No cached row: code 12 is reported, but param.code is left unset and the
                        // flow falls through to GDLocationUtil.
                        sendLocationInfo("异常", "baidu", location.getLocType(), 12, 0, latitude, longitude, requestId);
                    }
                } else {
                    sendLocationInfo("异常", "baidu", location.getLocType(), 0, 0, 999, 999, requestId);
                }

                //高德GPS定位
                GDLocationUtil.Companion.getAddress(application, true, true, (success, locationSuccess, type, latitude, longitude, address, str, gpsHeight, aMapLocation) -> {
                    param.setGpsHeight(gpsHeight);
                    param.setGpsLatitude(latitude);
                    param.setGpsLongitude(longitude);
                    // Code 20 needs both flags true and a non-empty address. Only in that case is
                    // a new row written to the store cache.
                    if (success && locationSuccess && !TextUtils.isEmpty(address)) {
                        param.setGpsAddress(address);
                        param.setResult(true);
                        param.setCode(20);
                        repository.insert(new Store(storeCode, latitude, longitude, gpsHeight, address));
                        //正常
                        sendLocationInfo("正常", "amap", type, param.getCode(), 0, latitude, longitude, requestId);
                    } else {
                        Store cache = getStoreCache(storeCode, repository, application);
                        if (success && locationSuccess && cache != null) {
                            param.setResult(true);
                            param.setGpsAddress(cache.getStoreAddress());
                            param.setCode(21);

                            double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(cache.getLatitude(), cache.getLongitude()));
                            sendLocationInfo("正常", "amap", type, param.getCode(), distance, latitude, longitude, requestId);
                        } else {
                            // Example: success=true, locationSuccess=true, empty address and no
                            // cache gives 22. locationSuccess=false gives 23 whatever success is.
                            // success=false with locationSuccess=true gives 24.
                            if (success && locationSuccess && cache == null) {
                                param.setCode(22);
                            } else if (!locationSuccess) {
                                param.setCode(23);
                            } else {
                                param.setCode(24);
                            }
                            sendLocationInfo("异常", "amap", type, param.getCode(), 0, latitude, longitude, requestId);
                            // Type 6 gets a second report carrying the detail text from the
                            // GDLocationUtil location object.
                            if (type == 6) {
                                sendLocationInfo("异常[6]细化", "amap", aMapLocation.getLocationDetail(), requestId);
                            }
                        }
                    }
                    // Runs on every GDLocationUtil outcome, so param.result stays at its default
                    // when the code is 22, 23 or 24.
                    callBack.result(param);
                });
            }

        };

        sLocationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        // Address info is requested because the code-10 branch depends on getAddrStr. The bd09ll
        // coordinate type is the one the cached coordinates are stored in and measured against.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);//设置使用gps
        option.setIsNeedAddress(true);//设置需要地址信息
        sLocationClient.setLocOption(option);
        // start() only begins the request; the fix comes back later through the registered
        // listener.
        sLocationClient.start();
    }

    /**
     * Despite the parameter name, callers pass the store code. An empty value returns null without
     * a query, and when several rows match, the first one in the list wins.
     */
    private static Store getStoreCache(String storeName, StoreRepository repository, Application application) {
        if (TextUtils.isEmpty(storeName)) {
            return null;
        }
        List<Store> list = repository.loadAllByStoreName(application, storeName);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    private static void sendLocationInfo(String tag, String orgin, String msg, String requestId) {
    }


    private static void sendLocationInfo(String tag, String origin, int locType, int code, double distance, double latitude, double longitude, String requestId) {
    }


    public static class LocationParam extends BaseParam {
        /**
         * 结果码
         * 10 百度 详细地址
         * 11 百度 无 详细地址 走 缓存
         * 20 高德
         * 21 高德 无 详细地址，走缓存
         * 22 高德 无 详细地址，缓存无 地理位置
         * 23 高德 返回的 locationSuccess 无效
         * 24 高德 返回的 其他情况
         */
        private int code;
        /**
         * Set only on the Baidu branch: "GPS_GPS" for locType 61, "WIFI_GPS" for 161 or 66.
         */
        private String gpsType;
        private String gpsAddress;
        /**
         * The coordinate and height fields stay 0 until a branch sets them. Baidu may put 999 into
         * the coordinate fields, and GDLocationUtil replaces all three.
         */
        private double gpsLongitude;
        private double gpsLatitude;
        private double gpsHeight;
        private String status;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getGpsType() {
            return gpsType;
        }

        public void setGpsType(String gpsType) {
            this.gpsType = gpsType;
        }

        public String getGpsAddress() {
            return gpsAddress;
        }

        public void setGpsAddress(String gpsAddress) {
            this.gpsAddress = gpsAddress;
        }

        public double getGpsLongitude() {
            return gpsLongitude;
        }

        public void setGpsLongitude(double gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public double getGpsLatitude() {
            return gpsLatitude;
        }

        public void setGpsLatitude(double gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public double getGpsHeight() {
            return gpsHeight;
        }

        public void setGpsHeight(double gpsHeight) {
            this.gpsHeight = gpsHeight;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


}
