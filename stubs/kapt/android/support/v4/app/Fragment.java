// Stand-in for the support library's Fragment (com.android.support, which this AndroidX build does not
// hold), seen by kapt alone: arouter-compiler looks the type up to tell fragment routes apart and fails
// without it. On a phone build Jetifier points that look-up at androidx.fragment.app.Fragment.
package android.support.v4.app;

public class Fragment {
}
