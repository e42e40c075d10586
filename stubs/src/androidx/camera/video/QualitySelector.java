// Stand-in for the early (1.1.0-alpha) CameraX QualitySelector: the stand-in device records one plain
// quality, whatever is asked.
package androidx.camera.video;

public final class QualitySelector {
    private QualitySelector() {
    }

    public static QualitySelector firstTry(int quality) {
        return new QualitySelector();
    }

    public QualitySelector thenTry(int quality) {
        return this;
    }

    public QualitySelector finallyTry(int quality, int fallbackStrategy) {
        return this;
    }
}
