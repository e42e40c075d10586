// Stand-in for CameraX's ExposureState.
package androidx.camera.core;

import android.util.Range;

public final class ExposureState {
    /**
     * Always -12..12 in this stub; CameraX reports the range the device supports.
     */
    private final Range<Integer> range = new Range<>(-12, 12);

    public Range<Integer> getExposureCompensationRange() {
        return range;
    }
}
