// Stand-in for CameraX's MeteringPoint.
package androidx.camera.core;

public final class MeteringPoint {
}
