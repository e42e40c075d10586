// Stand-in for the early (1.1.0-alpha) CameraX Recorder on a plain device: a recording writes what
// the bound lens sees as a Motion-JPEG stream (one 240x320 JPEG frame per 100 ms recorded).
package androidx.camera.video;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Recorder implements VideoOutput {
    static final int FRAME_WIDTH = 240;
    static final int FRAME_HEIGHT = 320;
    static final long FRAME_MILLIS = 100;
    final Executor executor;
    final QualitySelector qualitySelector;
    VideoCapture<?> videoCapture;

    private Recorder(Builder builder) {
        executor = builder.executor;
        qualitySelector = builder.qualitySelector;
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions outputOptions) {
        return new PendingRecording(this, outputOptions);
    }

    public static final class Builder {
        private Executor executor;
        private QualitySelector qualitySelector;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            this.qualitySelector = qualitySelector;
            return this;
        }

        public Recorder build() {
            return new Recorder(this);
        }
    }
}
