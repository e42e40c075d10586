/*
 * Runs one-shot AMap location requests for three separate flows, each holding its own
 * GDLocationHelper in a companion field: a plain first fix passed to a LocationListener, an
 * asynchronous clock-in fix packed into a LocationAmpBaiduParam, and a store-bound fix that can
 * fall back to a cached Store record. Each entry point stops its own flow's previous helper before
 * starting a new one, so each flow runs at most one request through these methods, and
 * stopLocation halts all three. Results reach callers only through callbacks, while sendLocInfo
 * and sendLocCacheInfo forward coordinates to UmentEventTools as event records.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import android.text.TextUtils
import bluemoon.com.lib_x5.bean.BaseParam
import bluemoon.com.lib_x5.bean.LocationParam
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.db.storedao.Store
import cn.com.daltator.sfa.db.storedao.StoreRepository
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import java.io.Serializable
import java.util.UUID

/**
 * 定位相关封装工具
 */
class LocationUtil {
    companion object {

        /**
         * 做登录时账号的定位记录 -- 异步
         */
        private const val LOC_ASYNC_EVENT = "location_info_record"

        /**
         * 做登录时账号的定位记录 -- 缓存
         */
        private const val LOC_CACHE_EVENT = "location_info_record"

        /**
         * 做登录时账号的定位记录 -- 缓存次数统计
         */
        private const val LOC_CACHE_COUNT_EVENT = "location_info_record_cache_count"

        /**
         * 登录时账号的定位记录 -- 高德首次定位
         */
        const val LOC_EVENT = "location_info_record"

        // 测试此场景人员定位
        private const val TEST_EVENT = "location_info_one_user"


        /**
         * 异步拍照打卡记录
         * 专门用于记录定位信息的变量
         */
        private var ampBaiduParam: LocationAmpBaiduParam? = null


        //高德首次定位-用于定位记录的保存
        private var locationByAmapFirstClient: GDLocationHelper? = null

        /**
         * Each call creates a new UUID that goes with the request under LOC_EVENT, so every
         * request can be told apart in its records.
         */
        @JvmStatic
        fun locationByAmapFirst(mContext: Context?, callback: LocationListener) {
            val uuid = UUID.randomUUID().toString()

            // The old helper is stopped before the field is overwritten; otherwise its request
            // would keep running with no reference left to stop it.
            if (locationByAmapFirstClient != null) {
                locationByAmapFirstClient!!.stopLocation()
            }
            locationByAmapFirstClient = GDLocationHelper()
            // mContext must be non-null because the !! throws otherwise. The success flag is
            // dropped, so the listener has to judge the result from param itself.
            locationByAmapFirstClient?.getAddress(mContext!!, true, LOC_EVENT, uuid, object : GDLocateCallback {
                override fun onLocated(success: Boolean, param: LocationParam) {
                    callback.onLocated(param)
                }
            })
        }


        /**
         * 外部方法停止定位 , 全部定位均停止
         */
        @JvmStatic
        fun stopLocation() {
            // Each call is null-safe, so flows that were never started are skipped. The helpers
            // stay assigned after stopping.
            locationByAmapFirstClient?.stopLocation()
            locationAsyncClient?.stopLocation()
            locationByCacheClient?.stopLocation()
        }

        //地锁异步定位
        private var locationAsyncClient: GDLocationHelper? = null

        /**
         * Replaces the shared ampBaiduParam. The callback below fills it, and asyncLocHandle then
         * hands it out and clears it.
         */
        @JvmStatic
        fun locationAsync(mContext: Context?, callBack: LocationAmpBaiduCallBack) {
            ampBaiduParam = LocationAmpBaiduParam()
            val uuid = UUID.randomUUID().toString()

            if (locationAsyncClient != null) {
                locationAsyncClient!!.stopLocation()
            }
            locationAsyncClient = GDLocationHelper()
            locationAsyncClient?.getAddress(mContext!!, true, LOC_EVENT, uuid, object : GDLocateCallback {
                override fun onLocated(success: Boolean, param: LocationParam) {
                    //请确定高德定位成功时 ，非 0.0 即可
                    ampBaiduParam?.isSuccess = param.isSuccess
                    //百度的用高德的定位信息 - 记录用，不该变数据
                    ampBaiduParam?.baiduParam = LocationAmpBaiduParam.Param(param)
                    //高德的
                    ampBaiduParam?.amapParam = LocationAmpBaiduParam.Param(param)

                    // Both amapParam and baiduParam were assigned just above, so asyncLocHandle
                    // delivers the object and sets the field to null. A later callback from the
                    // same request then finds ampBaiduParam null, its assignments do nothing, and
                    // nothing more is delivered.
                    asyncLocHandle(callBack)
                }
            })
        }

        /**
         * 高德百度都好了以后才处理发送
         */
        private fun asyncLocHandle(callBack: LocationAmpBaiduCallBack) {
            //此处需要判断一下 高德的参数是否为null
            if (ampBaiduParam?.amapParam != null && ampBaiduParam?.baiduParam != null) {
                //打卡数据
                ampBaiduParam?.responesMsg = ""
                // responesMsg is emptied before the object is logged as JSON and passed to the
                // callback.
                LogUtils.debug("locx", FastJsonInstrumentation.toJSONString(ampBaiduParam))

                //回调自己的数据
                callBack.result(ampBaiduParam)
                //安全操作，注意解空指针
                ampBaiduParam = null
            }
        }


        /**
         * 缓存中是否存在店铺的缓存，有则取缓存，无则定位
         * storecode 店铺code
         * needStore 不存在是否需要缓存定位信息
         *
         * 0 定位数据
         * 1 最新定位数据
         * 2 缓存数据
         * 3 异常，附近无打卡点，定位信息为空
         * 6 异常，定位失败，
         */
        private var locationByCacheClient: GDLocationHelper? = null

        /**
         * Result codes: 1 for a fix with an address, 2 for the cached store with its distance, 3
         * for a fix with no address and no cache, and 6 for a failed fix.
         */
        @JvmStatic
        fun locationByCache(mContext: Context?, storeCode: String, needStore: Boolean, callBack: LocationCacheCallBack) {
            val uuid = UUID.randomUUID().toString()
            val storeRep = StoreRepository()
            // The cache is read once, before locating starts. Even if the code-1 branch inserts a
            // new record, this call's fallback still uses the record as it stood at call time.
            val storeCache = getStoreCache(storeCode, storeRep)

            if (locationByCacheClient != null) {
                locationByCacheClient!!.stopLocation()
            }
            locationByCacheClient = GDLocationHelper()
            locationByCacheClient?.getAddress(mContext!!, true, LOC_CACHE_EVENT, uuid, object : GDLocateCallback {
                override fun onLocated(success: Boolean, param: LocationParam) {

                    // Only a successful fix with a non-empty address counts as fresh. With
                    // needStore, it is written to the repository under storeCode before the code-1
                    // result is sent.
                    if (success && !TextUtils.isEmpty(param.gpsAddress)) {
                        //需要缓存时，更新或者插入这条最新的数据
                        if (needStore) {
                            LogUtils.debug("locx", "高德定位缓存更新")
                            storeRep.insert(Store(storeCode, param.gpsLatitude, param.gpsLongitude, param.gpsHeight, param.gpsAddress))
                        }
                        callBack.result(LocationCacheParam(param, 1))
                    } else if (success) {
                        //缓存是否包含此打卡点
                        if (storeCache != null) {
                            // This is the straight-line distance between the fix and the cached
                            // coordinates. A fix exactly on the cached point gives 0.0, and that
                            // same value goes into both the count event and the code-2 result.
                            val d = AMapUtils.calculateLineDistance(
                                LatLng(param.gpsLatitude, param.gpsLongitude),
                                LatLng(storeCache.latitude, storeCache.longitude)).toDouble()

                            // The event code is fixed at 0 here, and the type is "amap".
                            sendLocCacheInfo(mContext, LOC_CACHE_COUNT_EVENT, "amap", 0, uuid, param
                                .gpsLatitude, param.gpsLongitude, d)
                            callBack.result(LocationCacheParam(storeCache, 2, d))
                        } else {
                            //缓存不存在，还是使用定位数据
                            callBack.result(LocationCacheParam(param, 3))
                        }
                    }else{
                        //定位失败
                        callBack.result(LocationCacheParam(param, 6))
                    }
                }
            })
        }

        /**
         * 发送定位记录信息 -- 定位记录
         * @param mContext
         * @param type 高德amap 百度baidu
         * @param lat 纬度
         * @param lng 经度
         */
        fun sendLocInfo(mContext: Context?, eventId: String?, type: String?, code: String, uuid: String?, lat: Double = 999.0,
                        lng: Double = 999.0) {
            //还是要区分账号登录和异步打卡
            if (lat != 999.0 && (code.startsWith("9997") || code.startsWith("0-"))) {
                // Only a latitude other than the 999.0 default, together with a code starting with
                // "9997" or "0-", selects sendLocationInfoRecordEvent2. A call left at the default
                // coordinates always takes the else branch.
                UmentEventTools.getInstance(mContext).sendLocationInfoRecordEvent2(eventId, type, code, uuid, lat, lng)
            } else {
                UmentEventTools.getInstance(mContext).sendLocationInfoRecordEvent(eventId, type, code, uuid, lat, lng)
            }
        }

        /**
         * 缓存的统计
         */
        fun sendLocCacheInfo(
            mContext: Context?,
            eventId: String?,
            type: String?,
            code: Int,
            uuid: String?,
            lat: Double,
            lng: Double,
            distance: Double
        ) {
            // Unlike sendLocInfo, this always uses one event method and also records the computed
            // distance.
            UmentEventTools.getInstance(mContext).sendLocationInfoRecordEvent(eventId, type, code, uuid, lat, lng, distance)
        }


        interface LocationListener {
            fun onLocated(param: LocationParam)
        }

        interface LocateCallback {
            fun onLocated(lat: Double, lng: Double, address: String)
        }

        interface LocationCallBack {
            fun result(param: LocationParam)
        }

        /**
         * Holds one asynchronous clock-in result, with isSuccess and responesMsg inherited from
         * BaseParam; amapParam and baiduParam are filled from the same fix.
         */
        class LocationAmpBaiduParam : BaseParam() {
            var status: String? = null
            var amapParam: Param? = null
            var baiduParam: Param? = null

            class Param {
                var latitude: Double
                var longitude: Double
                var height: Double
                var address: String?
                var gpsType: String?

                constructor(latitude: Double, longitude: Double, height: Double, address: String?, gpsType: String?) {
                    this.height = height
                    this.latitude = latitude
                    this.longitude = longitude
                    this.address = address
                    this.gpsType = gpsType
                }

                /**
                 * Gives zero coordinates and empty strings.
                 */
                constructor() : this(0.0, 0.0, 0.0, "", "")

                /**
                 * Copies the gps fields of a LocationParam, including gpsType.
                 */
                constructor(param: LocationParam) : this(
                    param.gpsLatitude,
                    param.gpsLongitude,
                    param.gpsHeight,
                    param.gpsAddress,
                    param.gpsType
                )
            }
        }

        interface LocationAmpBaiduCallBack {
            fun result(bean: LocationAmpBaiduParam?)
        }


        /**
         * 判断缓存中是否存在打卡点经纬度。返回
         */
        private fun getStoreCache(storeCode: String, storeRep: StoreRepository): Store? {
            // An empty store code skips the database query and reports no cache.
            if (TextUtils.isEmpty(storeCode)) {
                return null
            }
            val list = storeRep.loadAllByStoreName(AppContext.getInstance(), storeCode)
            // A null or empty list gives null. When several records share the code, only the first
            // is used.
            return if (list == null || list.isEmpty()) null else list[0]
        }

        /**
         * distance stays at -1.0 unless the three-argument Store constructor sets it, which
         * locationByCache does only for code 2.
         */
        class LocationCacheParam : Serializable {
            //距离
            var distance: Double = -1.0

            //定位状态
            var code: Int = 0

            var address: String
            var lat: Double = 0.0
            var lng: Double = 0.0
            var alt: Double = 0.0

            /**
             * Used for codes 1, 3 and 6. On failure (code 6) it copies whatever values the
             * LocationParam carries.
             */
            constructor(param: LocationParam, code: Int) {
                this.code = code
                address = param.gpsAddress
                lat = param.gpsLatitude
                lng = param.gpsLongitude
                alt = param.gpsHeight
            }

            constructor(param: Store, code: Int) {
                this.code = code
                address = param.storeAddress
                lat = param.latitude
                lng = param.longitude
                alt = param.alt
            }

            constructor(param: Store, code: Int, distance: Double) : this(param, code) {
                this.distance = distance
            }
        }

        interface LocationCacheCallBack {
            fun result(bean: LocationCacheParam)
        }
    }
}
