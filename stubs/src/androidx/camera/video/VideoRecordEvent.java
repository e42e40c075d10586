// Stand-in for CameraX's VideoRecordEvent: a recording reports Start, then Finalize when its file is
// written.
package androidx.camera.video;

public class VideoRecordEvent {
    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
    }

    public static final class Finalize extends VideoRecordEvent {
    }
}
