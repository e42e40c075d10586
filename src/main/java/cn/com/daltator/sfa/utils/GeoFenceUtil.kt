/*
 * Keeps one lazily built geofence client shared by every call, adds a circular fence around a
 * store's coordinates and reports fence events through UmentEventTools. addGeoFence clears the
 * client's fences, converts Baidu coordinates when asked, and adds the fence under an id built
 * from the user name and store code. The client's creation listener reports whether the fence was
 * created. Fence events arrive as the GEOFENCE_BROADCAST_ACTION broadcast, which the receiver only
 * hears between registerGeoFenceReceiver and unRegisterGeoFenceReceiver. removeGeoFence reports
 * the fence as closed before clearing it.
 */
package cn.com.daltator.sfa.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import cn.com.daltator.liblog.LogUtils
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.utils.manager.ClientStateManager

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint

import kotlin.jvm.JvmStatic

/**
 * @description: 电子围栏
 */
class GeoFenceUtil {

    companion object {

        //定义 广播的 Action
        const val GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofence.broadcast"

        private var mGeoFenceClient: GeoFenceClient? = null

        /**
         * Builds the client only on the first call and returns the same instance afterwards. It
         * asks for enter, exit and stay events, and ties its pending intent to
         * GEOFENCE_BROADCAST_ACTION so that fence events come back as that broadcast.
         */
        private fun getGeoFenceClient(): GeoFenceClient? {
            if (mGeoFenceClient == null) {
                mGeoFenceClient = GeoFenceClient(AppContext.getInstance())
                mGeoFenceClient?.let {
                    //设置希望侦测的围栏触发行为
                    it.activateAction = GeoFenceClient.GEOFENCE_IN or GeoFenceClient.GEOFENCE_OUT or GeoFenceClient.GEOFENCE_STAYED
                }
                mGeoFenceClient?.let {
                    //创建pendingIntent
                    it.createPendingIntent(GEOFENCE_BROADCAST_ACTION)
                }
            }
            return mGeoFenceClient
        }


        fun registerGeoFenceReceiver(context: Context) {
            // Connectivity changes also reach the receiver, but onReceive acts only on the
            // geofence action.
            var filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(GEOFENCE_BROADCAST_ACTION)
            context.registerReceiver(mGeoFenceReceiver, filter)
        }

        fun unRegisterGeoFenceReceiver(context: Context) {
            // Must follow a registerGeoFenceReceiver on the same context, because Android throws
            // IllegalArgumentException for a receiver that isn't registered.
            context.unregisterReceiver(mGeoFenceReceiver)
        }

        private val mGeoFenceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val bundle: Bundle? = intent.extras
                //获取广播action
                val action: String? = intent.getAction()
                //判断广播action是否为地理围栏广播
                if (GEOFENCE_BROADCAST_ACTION.equals(action)) {
                    //获取地理围栏的动作行为
                    val status: Int = bundle!!.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS)
                    // Only statuses 1, 2 and 3 are reported. The fence reported is always the
                    // first one the client holds, not one read from the broadcast, so it matches
                    // only while a single fence is registered.
                    if ((getGeoFenceClient()?.allGeoFence?.isNullOrEmpty() == false) && (status == 1 || status == 2 || status == 3)) {
                        val fence = getGeoFenceClient()?.allGeoFence?.get(0) as GeoFence

                        // Status 1 is labelled as entering the fence and 2 as leaving it; 3, the
                        // only other value that gets here, is labelled as staying. The label is
                        // logged and sent with the fence's id, centre and radius.
                        var s = when (status) {
                            1 -> {
                                "进入围栏"
                            }
                            2 -> {
                                "退出围栏"
                            }
                            else -> {
                                "停留"
                            }
                        }
                        LogUtils.debug("ttxxt", s)
                        UmentEventTools.getInstance(context).geoFenceReport(fence.customId, fence.center, fence.radius, s)
                    }
                }
            }
        }

        @JvmStatic
        fun addGeoFence(context: Context, strs: String) {
            // Expects latitude_longitude_type_radius_storeCode, e.g. "31.2_121.5_baidu_200_S01"
            // gives 31.2, 121.5, "baidu", 200f and "S01". Fewer than five parts throws
            // IndexOutOfBoundsException, a non-numeric number throws NumberFormatException, and
            // extra parts are ignored.
            val values: Array<String> = strs.split("_").toTypedArray()
            addGeoFence(
                context, values[0].toDouble(),
                values[1].toDouble(), values[2], values[3].toFloat(),
                values[4]
            )
        }

        /**
         * @param latitude  维度
         * @param longitude 经度
         * @param type      坐标系类型，"baidu"为百度坐标系
         * @param radius    radius
         */
        @JvmStatic
        fun addGeoFence(context: Context, latitude: Double, longitude: Double, type: String, radius: Float, StoreCode: String) {
            val customId = ClientStateManager.getUserName() + StoreCode
            // Clears the client's fences first, so at most one fence is held. This runs before the
            // conversion, so a failed conversion leaves no fence at all.
            getGeoFenceClient()?.removeGeoFence()
            var latLng: DPoint = DPoint(latitude, longitude)
            if ("baidu" == type) {
                try {
                    val coordinateConverter = CoordinateConverter(context)
                    // CoordType.BAIDU为bd09 经纬度坐标类型
                    coordinateConverter.from(CoordinateConverter.CoordType.BAIDU)
                    // latLng待转换坐标
                    coordinateConverter.coord(latLng)
                    latLng = coordinateConverter.convert()
                } catch (e: Exception) {
                    // On conversion failure the raw input coordinates are reported and no fence is
                    // added.
                    UmentEventTools.getInstance(context).geoFenceReport(customId, DPoint(latitude, longitude), radius, "转换失败")
                    return
                }
            }

            //接口回调
            getGeoFenceClient()?.setGeoFenceListener { _, errorCode, _ ->
                LogUtils.debug("ttxxt", if (errorCode == 0) "围栏创建" else "围栏失败")
                UmentEventTools.getInstance(context).geoFenceReport(customId, latLng, radius, if (errorCode == 0) "围栏创建" else "围栏失败")
            }
            // The listener set above replaces any earlier one. It reads latLng when it fires, so
            // it reports the converted point.
            latLng?.let { getGeoFenceClient()?.addGeoFence(it, radius, customId) }
        }

        @JvmStatic
        fun removeGeoFence(context: Context) {
            LogUtils.debug("ttxxt", "围栏关闭")
            // Reports the first held fence as closed before removing it, because the list is empty
            // once removeGeoFence has run.
            if ((getGeoFenceClient()?.allGeoFence?.isNullOrEmpty() == false)) {
                val fence = getGeoFenceClient()?.allGeoFence?.get(0) as GeoFence
                UmentEventTools.getInstance(context).geoFenceReport(fence.customId, fence.center, fence.radius, "围栏关闭")
            }
            getGeoFenceClient()?.removeGeoFence()
        }
    }
}
