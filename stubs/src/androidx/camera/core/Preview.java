// Stand-in for CameraX's Preview: while bound, it hands the camera to its surface provider, which
// shows what the lens sees.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    private final Size targetResolution;
    private SurfaceProvider surfaceProvider;

    private Preview(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(getBoundCamera(), targetResolution);
        }
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(camera, targetResolution);
        }
    }

    /** Shows the frames of a camera (null: none) at about the given resolution (null: the view's size). */
    public interface SurfaceProvider {
        void onSurfaceRequested(Camera camera, Size resolution);
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
