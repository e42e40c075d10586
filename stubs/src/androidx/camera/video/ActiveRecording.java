// Stand-in for the early (1.1.0-alpha) CameraX ActiveRecording (renamed Recording in 1.1.0): stop()
// writes one frame of what the lens sees per 100 ms since start() to the output file and reports
// Finalize.
package androidx.camera.video;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.camera.core.Camera;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ActiveRecording {
    private final PendingRecording pending;
    private final Camera camera;
    private final long startMillis = SystemClock.uptimeMillis();
    private boolean stopped;

    ActiveRecording(PendingRecording pending, Camera camera) {
        this.pending = pending;
        this.camera = camera;
        report(new VideoRecordEvent.Start());
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        long frames = Math.max(1, (SystemClock.uptimeMillis() - startMillis) / Recorder.FRAME_MILLIS);
        Bitmap frame = camera.frame(Recorder.FRAME_WIDTH, Recorder.FRAME_HEIGHT);
        try (FileOutputStream out = new FileOutputStream(pending.outputOptions.getFile())) {
            for (long i = 0; i < frames; i++) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException e) {
            // A failed write is only printed and Finalize still follows, whereas CameraX reports
            // the failure through the Finalize event's error.
            e.printStackTrace();
        } finally {
            frame.recycle();
        }
        report(new VideoRecordEvent.Finalize());
    }

    private void report(VideoRecordEvent event) {
        if (pending.listener != null) {
            Runnable delivery = () -> pending.listener.accept(event);
            if (pending.listenerExecutor != null) {
                pending.listenerExecutor.execute(delivery);
            } else {
                delivery.run();
            }
        }
    }
}
