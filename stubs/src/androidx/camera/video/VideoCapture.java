// Stand-in for CameraX's VideoCapture: the use case that feeds a bound lens to its output.
package androidx.camera.video;

import androidx.camera.core.UseCase;

public final class VideoCapture<T extends VideoOutput> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    public static <T extends VideoOutput> VideoCapture<T> withOutput(T output) {
        VideoCapture<T> videoCapture = new VideoCapture<>(output);
        if (output instanceof Recorder) {
            ((Recorder) output).videoCapture = videoCapture;
        }
        return videoCapture;
    }

    public T getOutput() {
        return output;
    }
}
