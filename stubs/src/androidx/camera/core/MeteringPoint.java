// Stand-in for CameraX's MeteringPoint: a point of the preview, 0..1 on each axis.
package androidx.camera.core;

public final class MeteringPoint {
    final float x;
    final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
