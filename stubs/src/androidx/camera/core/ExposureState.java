// Stand-in for CameraX's ExposureState.
package androidx.camera.core;

import android.util.Range;

public final class ExposureState {
    private final Range<Integer> range = new Range<>(-12, 12);
    int index;

    public Range<Integer> getExposureCompensationRange() {
        return range;
    }

    public int getExposureCompensationIndex() {
        return index;
    }
}
