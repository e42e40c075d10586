// Stand-in for CameraX's VideoRecordEvent: a recording reports Start, then Finalize when its file is
// written.
package androidx.camera.video;

public class VideoRecordEvent {
    private final FileOutputOptions outputOptions;

    VideoRecordEvent(FileOutputOptions outputOptions) {
        this.outputOptions = outputOptions;
    }

    public FileOutputOptions getOutputOptions() {
        return outputOptions;
    }

    public static final class Start extends VideoRecordEvent {
        Start(FileOutputOptions outputOptions) {
            super(outputOptions);
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_UNKNOWN = 1;
        private final int error;

        Finalize(FileOutputOptions outputOptions, int error) {
            super(outputOptions);
            this.error = error;
        }

        public int getError() {
            return error;
        }
    }
}
