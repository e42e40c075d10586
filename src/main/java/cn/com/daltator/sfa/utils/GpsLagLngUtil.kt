/*
 * Converts points between WGS-84, GCJ-02 and BD-09 as [lat, lng] arrays. WGS-84 and GCJ-02 differ
 * by an offset computed in delta, applied only inside the outOfChina box. GCJ-02 and BD-09 differ
 * by a small polar-coordinate perturbation plus a fixed shift, applied everywhere. bd09_To_Gps84
 * chains the two steps.
 */
package cn.com.daltator.sfa.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换：WGS-84（GPS）、GCJ-02（国测局）、BD-09（百度）。返回 [纬度, 经度]；中国境外的点不做偏移。
 */
object GpsLagLngUtil {

    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = PI * 3000.0 / 180.0

    @JvmStatic
    fun gps84_To_Gcj02(lat: Double, lng: Double): DoubleArray {
        // Outside the box the point comes back unchanged; for example, lat 60 exceeds 55.8271.
        if (outOfChina(lat, lng)) return doubleArrayOf(lat, lng)
        val d = delta(lat, lng)
        return doubleArrayOf(lat + d[0], lng + d[1])
    }

    /**
     * The offset is evaluated at the given GCJ-02 point itself and then subtracted.
     */
    private fun gcj02_To_Gps84(lat: Double, lng: Double): DoubleArray {
        if (outOfChina(lat, lng)) return doubleArrayOf(lat, lng)
        val d = delta(lat, lng)
        return doubleArrayOf(lat - d[0], lng - d[1])
    }

    @JvmStatic
    fun gcj02_To_Bd09(lat: Double, lng: Double): DoubleArray {
        // Treats lng as x and lat as y, takes the radius z and angle theta, and nudges both by
        // small sine and cosine terms.
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI)
        // Back to Cartesian, then lat is shifted by 0.006 and lng by 0.0065; bd09_To_Gcj02 removes
        // this shift before its own polar step.
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    @JvmStatic
    fun bd09_To_Gcj02(lat: Double, lng: Double): DoubleArray {
        val x = lng - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return doubleArrayOf(z * sin(theta), z * cos(theta))
    }

    @JvmStatic
    fun bd09_To_Gps84(lat: Double, lng: Double): DoubleArray {
        val gcj = bd09_To_Gcj02(lat, lng)
        // The box check inside gcj02_To_Gps84 sees the GCJ-02 point, not the BD-09 input.
        return gcj02_To_Gps84(gcj[0], gcj[1])
    }

    /**
     * A plain bounding box: for example, lng 139.7 is above 137.8347 and counts as outside.
     */
    private fun outOfChina(lat: Double, lng: Double) = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    /**
     * Only called for points inside the box, so lat never exceeds 55.8271 and cos(radLat) is never
     * zero.
     */
    private fun delta(lat: Double, lng: Double): DoubleArray {
        // Both raw terms are taken about lng 105 and lat 35.
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Dividing by A(1−EE)/(magic·sqrtMagic) for latitude and by A/sqrtMagic·cos(radLat) for
        // longitude, times 180/π, turns the raw terms into degree offsets.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(dLat, dLng)
    }

    private fun transformLat(x: Double, y: Double): Double {
        // abs keeps sqrt defined west of lng 105, where x is negative.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
