// Stand-in for CameraX's Camera: one lens of the plain stand-in device (see StandInSensor).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Camera {
    private final boolean front;
    private final CameraInfo cameraInfo;
    private final CameraControl cameraControl;

    public Camera(CameraSelector selector) {
        front = selector.lensFacing == CameraSelector.LENS_FACING_FRONT;
        cameraInfo = new CameraInfo(!front);
        cameraControl = new CameraControl(cameraInfo);
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    /** Stand-in only: what this lens sees now. */
    public Bitmap frame(int width, int height) {
        return StandInSensor.frame(width, height, front);
    }
}
