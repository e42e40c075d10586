/*
 * Data-binding adapters for images and backgrounds. They set an ImageView's image from a resource
 * id, drawable, bitmap, asset file name or URL string, set or replace view backgrounds, toggle
 * selected state and add a press ripple. Data binding picks the src overload by the type of the
 * bound value. The string variants pass the value to loadImg or ImageGlideUtil.
 */
package cn.com.daltator.lib_common.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import cn.com.daltator.lib_common.util.img.ImageGlideUtil
import cn.com.daltator.lib_common.util.img.loadImg
import cn.com.daltator.lib_common.util.log.loge

object DataBindingBgImg {

    /**
     * Pressed, focused and activated states share one ripple color, and the empty state set is the
     * fallback for every other state.
     */
    private val defRippleColor = ColorStateList(
        arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        ),
        intArrayOf(
            Color.parseColor("#999999"),
            Color.parseColor("#999999"),
            Color.parseColor("#999999"),
            Color.parseColor("#303F9F")
        )
    )

    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @BindingAdapter("background", "clearPadding", requireAll = false)
    @JvmStatic
    fun background(view: View, drawable: Drawable?, clearPadding: Boolean) {
        view.background = drawable;
        // Padding is zeroed after the drawable is set, so it also overrides any padding the new
        // background brings. With requireAll false, an unbound clearPadding arrives as false.
        if (clearPadding) {
            view.setPadding(0, 0, 0, 0)
        }
    }

    @BindingAdapter("background_resource")
    @JvmStatic
    fun br(view: View, colorRes: Int) {
        // The bound int goes straight to setBackgroundColor, so it is applied as a color value and
        // not looked up as a resource.
        view.setBackgroundColor(colorRes)
    }


    /**
     * 点击显示波纹特效
     */
    @BindingAdapter("ripple")
    @JvmStatic
    fun ripple(view: View, enable: Boolean) {
        // View.foreground needs API 23. Below that, or when enable is false, the view keeps
        // whatever foreground it already had.
        if (enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.foreground = RippleDrawable(defRippleColor, null, null)
        }
    }

    @BindingAdapter("asset_src")
    @JvmStatic
    fun assetSrc(iv: ImageView, fileName: String) {
        // Any exception from loading is logged and swallowed, so a bad asset name does not break
        // the binding pass.
        try {
            loadImg(iv, "file:///android_asset/$fileName", 0)
        } catch (e: Exception) {
            e.loge()
        }
    }

    @BindingAdapter("src")
    @JvmStatic
    fun src(iv: ImageView, urlString: String?) {
        loadImg(iv, urlString)
    }


    @BindingAdapter("srcNoLoading")
    @JvmStatic
    fun srcNoLoading(iv: ImageView, urlString: String?) {
        loadImg(iv, urlString, showLoading = false)
    }


    @BindingAdapter("srcRound")
    @JvmStatic
    fun srcRound(iv: ImageView, urlString: String?) {
        ImageGlideUtil.displayRoundedImage(urlString, iv)
    }

    @BindingAdapter("src")
    @JvmStatic
    fun src(iv: ImageView, resId: Int?) {
        // A null value leaves the current image in place, and the Drawable and Bitmap overloads do
        // the same.
        resId?.let { iv.setImageResource(resId) }
    }


    @BindingAdapter("src")
    @JvmStatic
    fun src(iv: ImageView, drawableRes: Drawable?) {
        drawableRes?.let { iv.setImageDrawable(drawableRes) }
    }

    /**
     * 这样就可以设置个性化的选择处理图片了
     */
    @BindingAdapter("isSelected")
    @JvmStatic
    fun isSelected(view: ImageView, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    @BindingAdapter("src")
    @JvmStatic
    fun src(iv: ImageView, bitmap: Bitmap?) {
        bitmap?.let { iv.setImageBitmap(it) }
    }
}
