// Stand-in only (no CameraX class): the scene that the stand-in camera device sees. Every picture,
// preview frame and recorded frame of the stand-in is taken from it.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class StandInSensor {
    private static volatile Bitmap scene;

    private StandInSensor() {
    }

    /** Sets what the lens sees (a test or a scanner puts a picture, e.g. a code, in front of it); null: a plain scene. */
    public static void setScene(Bitmap bitmap) {
        scene = bitmap;
    }

    /** One frame of the given size: the scene scaled, or a plain colour (blue behind, green in front). */
    public static Bitmap frame(int width, int height, boolean front) {
        Bitmap current = scene;
        if (current != null) {
            return Bitmap.createScaledBitmap(current, width, height, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(front ? 0xFF2E7D32 : 0xFF1565C0);
        return bitmap;
    }
}
