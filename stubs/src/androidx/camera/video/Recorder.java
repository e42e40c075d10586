// Stand-in for the early (1.1.0-alpha) CameraX Recorder on a plain device: a recording writes what
// the bound lens sees as a Motion-JPEG stream (one 240x320 JPEG frame per 100 ms recorded).
package androidx.camera.video;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Recorder implements VideoOutput {
    static final int FRAME_WIDTH = 240;
    static final int FRAME_HEIGHT = 320;
    static final long FRAME_MILLIS = 100;
    VideoCapture<?> videoCapture;

    private Recorder() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions outputOptions) {
        return new PendingRecording(this, outputOptions);
    }

    public static final class Builder {
        public Builder setExecutor(Executor executor) {
            return this;
        }

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            return this;
        }

        public Recorder build() {
            return new Recorder();
        }
    }
}
