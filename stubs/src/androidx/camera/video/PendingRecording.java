// Stand-in for the early (1.1.0-alpha) CameraX PendingRecording.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    final Recorder recorder;
    final FileOutputOptions outputOptions;
    Executor listenerExecutor;
    Consumer<VideoRecordEvent> listener;

    PendingRecording(Recorder recorder, FileOutputOptions outputOptions) {
        this.recorder = recorder;
        this.outputOptions = outputOptions;
    }

    public PendingRecording withEventListener(Executor executor, Consumer<VideoRecordEvent> listener) {
        // Nulls pass unchecked here, unlike CameraX; with a null executor, report() delivers
        // events on the caller's thread.
        listenerExecutor = executor;
        this.listener = listener;
        return this;
    }

    /** Starts recording; the Recorder's VideoCapture must be bound to a camera. */
    public ActiveRecording start() {
        if (recorder.videoCapture == null || recorder.videoCapture.getBoundCamera() == null) {
            throw new IllegalStateException("The Recorder's VideoCapture is not bound to a camera");
        }
        return new ActiveRecording(this, recorder.videoCapture.getBoundCamera());
    }
}
