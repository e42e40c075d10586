// Stand-in for CameraX's CameraControl: zoom takes effect at once; the plain device has no lamp for the torch; exposure and focus always succeed.
package androidx.camera.core;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private final CameraInfo info;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public ListenableFuture<Integer> setExposureCompensationIndex(int index) {
        if (!info.exposureState.getExposureCompensationRange().contains(index)) {
            // This stub throws at once, unlike CameraX, which fails the returned future instead.
            throw new IllegalArgumentException("exposure index out of range: " + index);
        }
        return Futures.immediateFuture(index);
    }

    public ListenableFuture<Void> enableTorch(boolean torch) {
        return Futures.immediateFuture(null);
    }

    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // No range check here, unlike CameraX, which fails the future for ratios out of range.
        info.zoomState.setValue(new ZoomState(ratio));
        return Futures.immediateFuture(null);
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return setZoomRatio(ZoomState.MIN + (ZoomState.MAX - ZoomState.MIN) * linearZoom);
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return Futures.immediateFuture(new FocusMeteringResult(true));
    }
}
