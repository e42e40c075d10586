// Stand-in for CameraX's CameraInfo: the back lens has a flash; both lenses zoom 1x..8x and
// compensate exposure by -12..12 steps.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    private final boolean hasFlash;
    final ExposureState exposureState = new ExposureState();
    final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1f));

    CameraInfo(boolean hasFlash) {
        this.hasFlash = hasFlash;
    }

    public boolean hasFlashUnit() {
        return hasFlash;
    }

    public ExposureState getExposureState() {
        return exposureState;
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }
}
