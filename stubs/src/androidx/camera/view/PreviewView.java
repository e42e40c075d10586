// Stand-in for CameraX's PreviewView: shows what the bound lens sees, as a picture filling the view.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ViewPort;

public class PreviewView extends FrameLayout {
    private Camera camera;
    private Size resolution;
    private final Preview.SurfaceProvider surfaceProvider = (camera, resolution) -> {
        this.camera = camera;
        this.resolution = resolution;
        showFrame();
    };

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory();
    }

    /** The frame now shown, at the view's size; null while no camera streams or before layout. */
    public Bitmap getBitmap() {
        if (camera == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        return camera.frame(getWidth(), getHeight());
    }

    public ViewPort getViewPort() {
        if (getWidth() <= 0 || getHeight() <= 0 || getDisplay() == null) {
            return null;
        }
        return new ViewPort();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showFrame();
    }

    private void showFrame() {
        if (camera == null) {
            setBackground(null);
            return;
        }
        int width = resolution != null ? resolution.getWidth() : getWidth();
        int height = resolution != null ? resolution.getHeight() : getHeight();
        if (width > 0 && height > 0) {
            // The preview is one still frame at a quarter of the size, set as the background on
            // each request or resize; CameraX shows live frames.
            setBackground(new BitmapDrawable(getResources(), camera.frame(Math.max(1, width / 4), Math.max(1, height / 4))));
        }
    }
}
