/*
 * Loads images into ImageViews through Glide, either circle-cropped or plain with a chosen
 * placeholder.
 */
package cn.com.daltator.lib_common.util.img

import android.widget.ImageView
import cn.com.daltator.lib_common.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object ImageGlideUtil {
    @JvmStatic
    fun displayRoundedImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).transform(CircleCrop()).into(imageView)
    }
}

/**
 * placeholder 为 0 时不显示占位图；showLoading 时加载中显示 lib_common_img_loading
 */
fun loadImg(iv: ImageView, url: String?, placeholder: Int = 0, showLoading: Boolean = true) {
    var request = Glide.with(iv).load(url)
    // With showLoading, a placeholder of 0 falls back to the loading drawable and a nonzero one is
    // used as given. Without showLoading, only a nonzero placeholder is set, so 0 shows nothing
    // while loading.
    if (showLoading) request = request.placeholder(if (placeholder != 0) placeholder else R.drawable.lib_common_img_loading)
    else if (placeholder != 0) request = request.placeholder(placeholder)
    request.into(iv)
}
