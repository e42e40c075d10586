// Stand-in for CameraX's ViewPort: the crop that the preview shows; the stand-in's frames are
// already cropped to each view.
package androidx.camera.core;

public final class ViewPort {
}
