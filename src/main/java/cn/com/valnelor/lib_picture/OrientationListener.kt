/*
 * Listens at normal sensor rate and forwards only known angles to the subclass's
 * onSimpleOrientationChanged; listening still starts and stops through the inherited enable() and
 * disable().
 */
package cn.com.valnelor.lib_picture

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener

/**
 * 设备方向监听：只回调有效的方向角度（0..359），平放等无法判断方向时不回调
 */
abstract class OrientationListener(context: Context) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        onSimpleOrientationChanged(orientation)
    }

    abstract fun onSimpleOrientationChanged(orientation: Int)
}
