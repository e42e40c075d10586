/*
 * Turns preview touch gestures into camera actions on BMCameraActivity, reading the current zoom
 * from the supplied LiveData.
 */
package cn.com.valnelor.lib_picture

import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData

import cn.com.valnelor.lib_picture.widget.CameraXPreviewViewTouchListener

class TouchOperateListener(
    private val zoomState: LiveData<ZoomState?>,
    private val activity: BMCameraActivity
) : CameraXPreviewViewTouchListener.CustomTouchListener {

    override fun zoom(delta: Float) {
        with(zoomState) {
            // The ratio scales the current one multiplicatively: 2.0 with delta 1.1 gives 2.2, and
            // a missing state uses 1.
            val currentZoomRatio: Float = (this.value?.zoomRatio ?: 1F) * delta
            with(activity) {
                camera?.cameraControl?.setZoomRatio(currentZoomRatio)
            }
        }
    }

    override fun click(x: Float, y: Float) {
        with(activity) {
            focusIn(x, y, true)
        }
    }

    override fun doubleClick(x: Float, y: Float) {
        with(zoomState) {
            with(activity) {
                val currentZoomRatio: Float = zoomState.value?.zoomRatio ?: 1F
                // Double tap toggles the zoom: above the minimum it returns to linear zoom 0,
                // otherwise it moves to the midpoint 0.5.
                if (currentZoomRatio > zoomState.value?.minZoomRatio ?: 1F) {
                    camera?.cameraControl?.setLinearZoom(0F)
                } else {
                    camera?.cameraControl?.setLinearZoom(0.5F)
                }
            }
        }
    }

    override fun longPress(x: Float, y: Float) {
    }
}
