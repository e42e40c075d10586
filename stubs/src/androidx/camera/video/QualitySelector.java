// Stand-in for the early (1.1.0-alpha) CameraX QualitySelector: the qualities to try, in order. The
// stand-in device records one plain quality, so the choice is only kept.
package androidx.camera.video;

import java.util.ArrayList;
import java.util.List;

public final class QualitySelector {
    private final List<Integer> qualities = new ArrayList<>();
    private int fallbackStrategy;

    private QualitySelector() {
    }

    public static QualitySelector firstTry(int quality) {
        return new QualitySelector().thenTry(quality);
    }

    public QualitySelector thenTry(int quality) {
        qualities.add(quality);
        return this;
    }

    public QualitySelector finallyTry(int quality, int fallbackStrategy) {
        this.fallbackStrategy = fallbackStrategy;
        return thenTry(quality);
    }

    public List<Integer> getQualities() {
        return qualities;
    }
}
