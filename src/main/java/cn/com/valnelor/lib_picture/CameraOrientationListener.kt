/*
 * Turns raw device orientation degrees into one of four 90-degree bands and passes the result to
 * BMCameraActivity. It stores the photo degree and the raw reading, reports both through
 * setOrientationChanged, and sets the matching Surface rotation on imageCapture.
 */
package cn.com.valnelor.lib_picture

import android.annotation.SuppressLint
import android.hardware.SensorManager
import android.view.OrientationEventListener
import android.view.Surface

import androidx.camera.core.ImageCapture

class CameraOrientationListener(
    private val activity: BMCameraActivity
) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
    @SuppressLint("RestrictedApi")
    override fun onOrientationChanged(orientation: Int) {
        val value: Int
        // For example, 100 falls in 45..134 and gives 270 with ROTATION_270; 350, 10 and
        // ORIENTATION_UNKNOWN (-1) all fall to the else branch and give 0.
        when (orientation) {
            in 45..134 -> {
                activity.realTakePhotoDegree = 270
                value = Surface.ROTATION_270
            }
            in 135..224 -> {
                activity.realTakePhotoDegree = 180

                value = Surface.ROTATION_180
            }
            in 225..314 -> {
                activity.realTakePhotoDegree = 90

                value = Surface.ROTATION_90
            }
            else -> {
                activity.realTakePhotoDegree = 0

                value = Surface.ROTATION_0
            }
        }
        activity.currentOrientation = orientation
        activity.setOrientationChanged(orientation, activity.realTakePhotoDegree)

        // The target rotation is set on each callback, so the next capture uses the latest band.
        activity.imageCapture?.targetRotation = value
    }
}
