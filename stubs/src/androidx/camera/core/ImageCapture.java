// Stand-in for CameraX's ImageCapture: taking a picture writes what the bound lens sees to the
// output file as a plain JPEG of the target resolution (portrait 1080x1920 when none is set).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    private final Size targetResolution;
    private int targetRotation;
    private int flashMode = FLASH_MODE_OFF;

    private ImageCapture(Builder builder) {
        targetResolution = builder.targetResolution != null ? builder.targetResolution : new Size(1080, 1920);
        targetRotation = builder.targetRotation;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    /**
     * Flash mode and target rotation are ignored here: the file is just the lens frame at the
     * target resolution, with no rotation applied and no EXIF orientation, unlike CameraX.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera camera = getBoundCamera();
        if (camera == null) {
            ImageCaptureException e = new ImageCaptureException("Not bound to a valid Camera", null);
            executor.execute(() -> callback.onError(e));
            return;
        }
        Bitmap frame = camera.frame(targetResolution.getWidth(), targetResolution.getHeight());
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException("Failed to write " + options.file, e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            frame.recycle();
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /**
     * Empty in this stub, so no saved location can be read back as it can in CameraX.
     */
    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        private Size targetResolution;
        private int targetRotation;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
