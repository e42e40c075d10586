/*
 * Runs one location request: it asks for location permission, calls GDLocationUtil, looks up a
 * missing address from the coordinates, shows failure tips and sends analytics events. startLocate
 * requests fine and coarse permission on the current activity. Once granted, it resets the shared
 * companion state (session UUID, flow builder, start time), then appends two-digit step codes to
 * locateFlow as the provider and reverse-geocoding callbacks arrive. locateEvent reads that state
 * to send one flow event per session. All results reach the caller through locateCallback.
 * startLocateWithCache wraps startLocate with a per-store address cache in StoreRepository.
 */
package cn.com.daltator.sfa.utils.location

import android.content.Context
import android.content.Intent
import android.provider.Settings
import bluemoon.com.lib_x5.bean.LocationParam
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.db.storedao.Store
import cn.com.daltator.sfa.db.storedao.StoreRepository
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog as RnCommonAlertDialog
import cn.com.daltator.sfa.utils.ObserveActivityUtil
import cn.com.daltator.sfa.utils.UmentEventTools
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.UUID

class AppLocationUtil {
    companion object {

        /**
         * Matches the provider's no-permission code and is also the code given to the synthetic
         * failure result when the permission request is refused.
         */
        private const val ERROR_CODE_NO_PERMISSION = "12"
        /**
         * Put on a successful result whose address was taken from the store cache, so callers can
         * tell the address is cached rather than geocoded.
         */
        const val ERROR_CODE_CACHE_ADDRESS = "-1"

        // 流程统计相关
        private var startLocateTime = 0L
        private var locateUUID: String = ""
        private var locateFlow = StringBuilder()

        private val storeRep = StoreRepository()


        @JvmStatic
        fun init(applicationContext: Context) {
            GDLocationUtil.init(applicationContext)
        }

        @JvmStatic
        fun stopLocate() {
            GDLocationUtil.stopLocation()
        }

        @JvmStatic
        fun requestLocationPermission(permissionCallback: (granted:Boolean, never: Boolean) -> Unit) {
            val currentActivity = ObserveActivityUtil.currentActivity?.get()
            if (currentActivity == null) {
                permissionCallback(false, false)
                return
            }
            XXPermissions.with(currentActivity)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(object : OnPermissionCallback {
                    // The all flag is ignored, so a partial grant (for example coarse only) still
                    // counts as granted.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        permissionCallback(true, false)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        permissionCallback(false, never)
                    }
                })
        }

        @JvmStatic
        fun startLocate(applicationContext: Context, callback: (LocationResult) -> Unit) {
            requestLocationPermission { granted, never ->
                if (!granted) {
                    // A refused permission never reaches the provider and sends no flow event;
                    // only the tip toast and, for a permanent denial, the settings dialog.
                    LocationResult().run {
                        errorCode = "12"
                        isSuccess = false
                        locateCallback(callback, this)
                        if (never) {
                            showNoPermissionDialog()
                        }
                    }
                } else {
                    locateUUID = UUID.randomUUID().toString()
                    locateFlow = StringBuilder()
                    locateFlow.append("01")
                    startLocateTime = System.currentTimeMillis()
                    GDLocationUtil.startLocate(applicationContext, true) { locationResult ->
                        if (locationResult.isSuccess) {
                            locateFlow.append("02")
                            // Flow examples: an address from the provider gives "010200"; a
                            // missing address that reverse geocoding fills gives "01020300"; one
                            // it cannot fill gives "0102030499".
                            if (locationResult.gpsAddress.isNullOrEmpty()) {
                                locateFlow.append("03")
                                GDLocationUtil.getAddressByLatLng(
                                    applicationContext, locationResult.gpsLatitude,
                                    locationResult.gpsLongitude
                                ) { success,address ->
                                    if (!address.isNullOrEmpty()) {
                                        locateFlow.append("00")
                                        locateEvent()
                                        locationResult.gpsAddress = address
                                        locateCallback(callback, locationResult)
                                    } else {
                                        locateFlow.append("04")
                                        locateFlow.append("99")
                                        locateEvent()
                                        locationResult.gpsAddress = ""
                                        locateCallback(callback, locationResult)
                                    }
                                }
                            } else {
                                locateFlow.append("00")
                                locateEvent()
                                locateCallback(callback, locationResult)
                            }
                        } else {
                            // The provider's no-permission code skips the flow event entirely and
                            // goes straight to the callback and dialog.
                            if (locationResult.errorCode == ERROR_CODE_NO_PERMISSION) {
                                // 高德定位错误码为12时
                                locateCallback(callback, locationResult)
                                showNoPermissionDialog()
                            } else {
                                locateFlow.append("05")
                                val errorCode = locationResult.errorCode
                                // Single-character codes are zero-padded, so "4" appends "04"
                                // giving "010504", while "13" stays "13". An empty code appends
                                // nothing and null appends the text "null".
                                locateFlow.append(if (errorCode.isNullOrEmpty() || errorCode.length != 1)  errorCode else "0${errorCode}")
                                locateEvent()
                                locateCallback(callback, locationResult)
                            }
                        }
                    }
                }
            }
        }

        // 提供带缓存机制的定位流程，如果定位成功但没有地址时提供基于门店Code的地址缓存
        @JvmStatic
        fun startLocateWithCache(applicationContext: Context, storeCode: String?, callback: (LocationResult) -> Unit) {
            startLocate(applicationContext) { locationResult ->
                if (locationResult.isSuccess) {
                    // Only a result with an address refreshes the cache; failed results pass
                    // through unchanged.
                    if (!locationResult.gpsAddress.isNullOrEmpty()) {
                        // 记录缓存
                        saveStoreCache(storeCode, locationResult)
                    } else {
                        // 没有获取到地址，提供缓存地址并上报事件
                        getStoreCache(storeCode)?.let { store ->
                            locationResult.errorCode = ERROR_CODE_CACHE_ADDRESS
                            locationResult.gpsAddress = store.storeAddress

                            locateCacheEvent(applicationContext, locationResult, store)
                        }
                    }
                }
                // Runs for every outcome, after locateCallback has already shown any failure
                // toast.
                callback.invoke(locationResult)
            }
        }

        // 将定位结果转换为LocationParam
        @JvmStatic
        fun getLocationParamObj(context: Context, locationResult: LocationResult): LocationParam {
            return LocationParam().apply {
                isResult = locationResult.isSuccess
                gpsAddress = locationResult.gpsAddress
                gpsLatitude = locationResult.gpsLatitude
                gpsLongitude = locationResult.gpsLongitude
                gpsHeight = locationResult.gpsHeight
                gpsType = locationResult.gpsType
                // The status reflects the current permission state, not whether this particular
                // result succeeded.
                this.status = if (XXPermissions.isGranted(
                        context,
                        arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                    )) {
                    "LOCATION_OPEN"
                } else {
                    "LOCATION_CLOSE"
                }
            }
        }

        private fun getStoreCache(storeCode: String?): Store? {
            if (storeCode.isNullOrEmpty()) {
                return null
            }
            // The store code is passed to loadAllByStoreName; when several rows come back, the
            // first one wins.
            val stores = storeRep.loadAllByStoreName(AppContext.getInstance(), storeCode)
            return if (stores.isNullOrEmpty()) null else stores[0]
        }

        private fun saveStoreCache(storeCode: String?, locationResult: LocationResult) {
            if (storeCode.isNullOrEmpty()) {
                return
            }
            // A null address is stored as an empty string so the entity always has a value.
            val store: Store = Store(
                storeCode,
                locationResult.gpsLatitude,
                locationResult.gpsLongitude,
                locationResult.gpsHeight,
                locationResult.gpsAddress?:""
            )
            storeRep.insert(store)
        }

        private fun locateCacheEvent(context: Context, locationResult: LocationResult, store: Store) {
            try {
                // 上报定位点与缓存门店坐标的距离
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(
                        locationResult.gpsLatitude,
                        locationResult.gpsLongitude
                    ),
                    LatLng(
                        store.latitude,
                        store.longitude
                    )
                ).toDouble()
                UmentEventTools.getInstance(context).sendLocationInfoRecordEvent(
                    "location_info_record_cache_count",
                    "amap-tencent",
                    0,
                    locateUUID,
                    locationResult.gpsLatitude,
                    locationResult.gpsLongitude,
                    distance
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun locateCallback(callback: (LocationResult) -> Unit, result: LocationResult) {
            // Failures show a tip first. Exceptions thrown by the caller's callback are caught
            // here too, so they never propagate back into the provider callback.
            try {
                if (!result.isSuccess) {
                    toast(getTipMessageByErrorCode(result.errorCode))
                }
                callback.invoke(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun getTipMessageByErrorCode(errorCode: String?): String {
            // Unknown codes fall through to the raw message; for example "20" shows "定位失败，错误码：20"
            // and null shows "null". The cache code "-1" is set only after this callback, so it
            // never reaches this mapping.
            return when (errorCode) {
                "8", "1", "3", "7", "10" -> {
                    "请截图提报工单"
                }
                "4", "2", "5", "9", "6" -> {
                    "请检查当前网络状态是否正常，重新尝试定位"
                }
                "15" -> {
                    "请检查并关闭虛拟定位软件，并重新尝试定位"
                }
                "16", "14" -> {
                    "请检查当前网络状态是否正常，重新尝试定位"
                }
                ERROR_CODE_NO_PERMISSION -> {
                    "请打开定位权限，并重新尝试定位"
                }
                "13", "11", "18", "19" -> {
                    "请检查是否插入SIM卡，打开WIFI，重新尝试定位"
                }
                "17" -> {
                    "请关闭飞行模式，打开WIFI重新尝试定位"
                }
                else -> {
                    "定位失败，错误码：$errorCode"
                }
            }
        }

        /** 显示未授权对话框
         */
        private fun showNoPermissionDialog() {
            val activity = ObserveActivityUtil.currentActivity?.get()
            // Without a foreground activity, nothing is shown.
            if (activity == null) {
                return
            }
            val builder: RnCommonAlertDialog.Builder =
                RnCommonAlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setTitle("定位服务未开启")
            builder.setMessage("获取定位信息，记录您考勤打卡、门店出勤等位置信息。")
            // The positive button, labelled 取消, only closes the dialog; the negative button opens
            // location settings.
            builder.setPositiveButton("取消") { di, i -> }
            builder.setNegativeButton("去设置") { di, i ->
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // NEW_TASK lets the settings screen start regardless of the activity's task
                    // state.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // If the system location settings screen cannot be started, the library opens
                    // its own permission page for the two location permissions instead.
                    XXPermissions.startPermissionActivity(
                        activity,
                        arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                    )
                }
            }
            val dialog: RnCommonAlertDialog? = builder.create()
            dialog?.show()
        }

        private fun locateEvent() {
            try {
                val endTime = System.currentTimeMillis()
                // Elapsed time since the granted request started; a start at 1000 ms and an end at
                // 3500 ms report 2500.
                val usedTime = endTime - startLocateTime
                val locateFlowStr = locateFlow.toString()
                val info = UmentEventTools.getInfo()
                // The format is uuid_info_elapsed_flow, for example "<uuid>_<info>_2500_010200".
                val appFlow = "${locateUUID}_${info}_${usedTime}_${locateFlowStr}"
                UmentEventTools.getInstance(AppContext.getInstance()).sendAppLocationFlowEvent(appFlow)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
