package cn.com.daltator.sfa

import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.util.reflector.Accessor
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.net.InetAddress

// Parts of the host (named in robolectric.properties) that behave as a phone does where Robolectric's own do not.

/**
 * As a phone's renderer does on the first frame that shows the view, gives a TextureView its SurfaceTexture
 * and reports it to the view's listener; Robolectric's never does.
 */
@Implements(TextureView::class)
class DeviceTextureView : ShadowTextureView() {

    @Implementation
    protected fun onVisibilityChanged(changedView: View, visibility: Int) {
        val view = realView as TextureView
        reflector(Real::class.java, view).onVisibilityChanged(changedView, visibility)
        view.post {
            val listener = view.surfaceTextureListener
            if (view.isShown && !view.isAvailable && listener != null) {
                val surface = SurfaceTexture(false)
                reflector(Real::class.java, view).setSurface(surface)
                listener.onSurfaceTextureAvailable(surface, view.width, view.height)
            }
        }
    }

    @ForType(TextureView::class)
    private interface Real {
        @Direct
        fun onVisibilityChanged(changedView: View, visibility: Int)

        @Accessor("mSurface")
        fun setSurface(surface: SurfaceTexture)
    }
}

/**
 * As on a phone, only an address literal is numeric (`android.net.InetAddresses.isNumericAddress`);
 * Robolectric's looks the name up, so every host name that resolves counted as an IP address.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
class DeviceInetAddressUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun parseNumericAddressNoThrow(address: String): InetAddress? {
            val literal = address.removeSurrounding("[", "]")
            return if (':' in literal || literal.matches(Regex("\\d{1,3}(\\.\\d{1,3}){3}"))) InetAddress.getByName(literal) else null
        }
    }
}
