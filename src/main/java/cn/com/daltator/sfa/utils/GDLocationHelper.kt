/*
 * Gets a single high-accuracy location fix from the AMap client and, when the fix has no address,
 * fills one in by reverse geocoding before reporting. getAddress lets one request run at a time
 * through the canLocation gate. Its listener reopens the gate, destroys the client, logs the
 * outcome and then branches on the error code: success, a service or permission error (reported,
 * then a settings dialog), a retryable code (retried once through recursion with lastCode set), or
 * any other failure. Every path that ends a request passes through resultBack, which turns the
 * AMapLocation into a LocationParam for the caller.
 */
package cn.com.daltator.sfa.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import bluemoon.com.lib_x5.bean.LocationParam

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.hjq.permissions.XXPermissions

import java.util.concurrent.atomic.AtomicBoolean

import cn.com.daltator.liblog.LogUtils

class GDLocationHelper {
    var client: AMapLocationClient? = null
    /**
     * Codes 12 and 13 report a failed result and then open the settings dialog, unless one is
     * already showing.
     */
    var errorCodeQueryPermission = arrayListOf(12, 13)
    /**
     * The retry runs only when lastCode is 0, so a request makes at most one extra attempt.
     */
    var errorCodeTrySecond = arrayListOf(4,6)   // 这些错误码会再尝试定位一次
    fun stopLocation() {
        this.client?.onDestroy()
    }

    /**
     * Sends the reverse-geocode query with a 200 m radius and the "autonavi" coordinate type. The
     * callback gets the formatted address, or null when the result or its address is missing. The
     * result code is ignored.
     */
    fun geoCode(context: Context, latLng: LatLonPoint, callback: GeoCodeCallback) {
        val search = GeocodeSearch(context)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                val formatAddress =
                    result?.regeocodeAddress?.formatAddress
                callback.onRegeocodeSearched(formatAddress)
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
        })
        val latLonPoint =
            latLng
        val query = RegeocodeQuery(latLonPoint, 200f, "autonavi")
        search.getFromLocationAsyn(query)
    }

    /**
     * This is true while no request is running. getAddress sets it to false, and the location
     * listener sets it back to true.
     */
    var canLocation = AtomicBoolean(true)
    fun getAddress(
        context: Context,
        needAddress: Boolean,
        eventId: String?,
        uuid: String?,
        callback: GDLocateCallback,
        lastCode: Int = 0
    ): AMapLocationClient? {
        // A call made while another request is still running returns null and starts no client.
        if (!canLocation.compareAndSet(true, false)) {
            return null
        }
        val option = AMapLocationClientOption()
        client = AMapLocationClient(context)
        option.isNeedAddress = needAddress
        // A single fix with the cache off means the listener fires once with a fresh location.
        option.isOnceLocation = true
        option.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isLocationCacheEnable = false
        this.client?.setLocationOption(option)
        client?.setLocationListener {
            // The gate reopens before anything else so that the retry at the end of this listener
            // can get past compareAndSet.
            canLocation.set(true)
            client?.onDestroy()
            // For code 6 a detail event is logged. A retried request carries the first code as a
            // suffix, for example "6-4".
            if (it.errorCode == 6) {
                UmentEventTools.getInstance(context).sendLocationErrorDetailEvent(
                    "amp_code_six_detail",
                    "amap",
                    it.errorCode.toString() + if (lastCode == 0) "" else "-$lastCode",
                    uuid,
                    it.locationDetail
                )
            }
            if (it.errorCode == 0) {

                // An empty address means the callback waits until reverse geocoding returns.
                if (TextUtils.isEmpty(it.address)) {
                    geoCode(context,
                        LatLonPoint(it.latitude, it.longitude),
                        object : GeoCodeCallback {
                            override fun onRegeocodeSearched(addr: String?) {
                                when {
                                    !TextUtils.isEmpty(addr) -> {
                                        LogUtils.debug("locx", "高德逆编码成功")
                                        it.setAddress(addr)
                                        // Geocoding outcomes are logged as 9997 on success and
                                        // 9998 on failure. The "-lastCode" suffix is always added,
                                        // so a first attempt logs "9997-0".
                                        LocationUtil.sendLocInfo(
                                            context,
                                            eventId,
                                            "amap",
                                            9997.toString() + "-$lastCode",
                                            uuid,
                                            it.latitude,
                                            it.longitude
                                        )
                                    }
                                    else -> LocationUtil.sendLocInfo(
                                        context,
                                        eventId,
                                        "amap",
                                        9998.toString() + "-$lastCode",
                                        uuid,
                                        it.latitude,
                                        it.longitude
                                    )
                                }

                                // The result is delivered whether or not an address was found, so
                                // it may still have an empty address.
                                resultBack(callback, it)
                            }
                        })


                } else {
                    // A direct success is logged only when it came from a retry, for example
                    // "0-4".
                    if (lastCode != 0)
                        LocationUtil.sendLocInfo(
                            context,
                            eventId,
                            "amap",
                            it.errorCode.toString() + "-$lastCode",
                            uuid,
                            it.latitude,
                            it.longitude
                        )
                    resultBack(callback, it)
                }
            } else if (errorCodeQueryPermission.contains(it.errorCode)) {
                LocationUtil.sendLocInfo(
                    context,
                    eventId,
                    "amap",
                    it.errorCode.toString() + if (lastCode == 0) "" else "-$lastCode",
                    uuid
                )
                // The caller gets the failed result before the dialog appears.
                resultBack(callback, it)
                // Only one dialog is kept, in the shared companion field, so it appears at most
                // once across all helpers.
                if (dialog == null || dialog?.isShowing == false)
                    showPermissionDialog(context, it, uuid)

            } else if (errorCodeTrySecond.contains(it.errorCode) && lastCode == 0) {
                // The first failure is logged as "*-" plus its code, for example "*-4". The
                // callback is not called here. The retry's listener delivers the final result.
                LocationUtil.sendLocInfo(
                    context,
                    eventId,
                    "amap",
                    "*-" + it.errorCode,
                    uuid
                )
                getAddress(context, needAddress, eventId, uuid, callback, it.errorCode)
            } else {
                // Any other code, or a retryable code that fails again, ends the request as a
                // failure.
                LocationUtil.sendLocInfo(
                    context,
                    eventId,
                    "amap",
                    it.errorCode.toString() + if (lastCode == 0) "" else "-$lastCode",
                    uuid
                )
                resultBack(callback, it)
            }
        }
        client?.startLocation()

        return client
    }


    /**
     * The user can close the dialog only through a button; each button logs the chosen action. The
     * screen's destruction closes it too.
     */
    private fun showPermissionDialog(
        context: Context,
        amapLocation: AMapLocation,
        uuid: String?
    ) {
        val builder =
            CommonAlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("定位服务未开启")
        builder.setMessage("请在系统设置中开启定位服务[${amapLocation.errorCode}]")
        builder.setPositiveButton("暂不") { dialog, which ->
            UmentEventTools.getInstance(context)
                .sendLocationErrorDetailEvent(
                    "amp_code_twelve_action",
                    "amap",
                    amapLocation.errorCode.toString(),
                    uuid,
                    "close"
                )
        }
        // Code 12 first opens the system location-source settings. FLAG_ACTIVITY_NEW_TASK allows
        // the screen to start from a non-activity context.
        builder.setNegativeButton("去设置") { dialogInterface, i ->
            if (amapLocation.errorCode == 12) {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    UmentEventTools.getInstance(context)
                        .sendLocationErrorDetailEvent(
                            "amp_code_twelve_action",
                            "amap",
                            amapLocation.errorCode.toString(),
                            uuid,
                            "gotoLocationService"
                        )
                } catch (e: Exception) { // 如果跳转定位设置页面失败，则跳转权限设置页面
                    XXPermissions.startPermissionActivity(
                        context, arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    )
                    UmentEventTools.getInstance(context)
                        .sendLocationErrorDetailEvent(
                            "amp_code_twelve_action",
                            "amap",
                            amapLocation.errorCode.toString(),
                            uuid,
                            "gotoLocationPermission"
                        )
                }
            } else {
                // Any code other than 12, here 13, goes straight to the app's location permission
                // page.
                XXPermissions.startPermissionActivity(
                    context, arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                )
                UmentEventTools.getInstance(context)
                    .sendLocationErrorDetailEvent(
                        "amp_code_twelve_action",
                        "amap",
                        amapLocation.errorCode.toString(),
                        uuid,
                        "gotoLocationPermission"
                    )
            }

        }
        val created = builder.create()
        dialog = created
        // The shared field is cleared only if it still points to this dialog, so a newer dialog
        // stays tracked.
        created.setOnDismissListener { if (dialog === created) dialog = null }
        // A dialog still open when its screen is destroyed is closed, which releases it too.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) created.dismiss()
        })
        created.show()

    }

    /**
     * Success means error code 0. The type is "GPS_GPS" for a GPS fix, "WIFI_GPS" for Wi-Fi and
     * "GPRS_GPS" for anything else.
     */
    private fun resultBack(callback: GDLocateCallback?, it: AMapLocation) {
        val result = it.errorCode == 0
        var locationType = "GPRS_GPS"
        when (it.locationType) {
            AMapLocation.LOCATION_TYPE_GPS -> {
                locationType = "GPS_GPS"
            }
            AMapLocation.LOCATION_TYPE_WIFI -> {
                locationType = "WIFI_GPS"
            }
        }
        val location = LocationParam()
        location.setGpsType(
            locationType
        )
        location.setGpsAddress(it.address)
        // On failure, latitude and longitude become 999.0 and height becomes 0.0. The address is
        // passed through unchanged.
        location.setGpsHeight(if (result) it.altitude else 0.0)
        location.setGpsLatitude(if (result) it.latitude else 999.0)
        location.setGpsLongitude(if (result) it.longitude else 999.0)
        location.setResult(result)
        callback?.onLocated(result, location)
    }

    companion object {
        /**
         * This field is static and shared by every helper instance.
         */
        var dialog: Dialog? = null
    }

}
