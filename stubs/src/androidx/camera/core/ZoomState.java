// Stand-in for CameraX's ZoomState.
package androidx.camera.core;

public final class ZoomState {
    static final float MIN = 1f;
    static final float MAX = 8f;
    private final float zoomRatio;

    ZoomState(float zoomRatio) {
        this.zoomRatio = Math.max(MIN, Math.min(MAX, zoomRatio));
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    /**
     * Fixed at 1 here; in CameraX a device can report a lower minimum.
     */
    public float getMinZoomRatio() {
        return MIN;
    }
}
