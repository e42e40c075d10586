// Stand-in for CameraX's UseCase: a use case works while it is bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    /** Stand-in only: called by ProcessCameraProvider when it binds (camera) or unbinds (null) this use case. */
    public void onBind(Camera camera) {
        this.camera = camera;
    }

    /** Stand-in only: the bound camera, or null. */
    public Camera getBoundCamera() {
        return camera;
    }
}
