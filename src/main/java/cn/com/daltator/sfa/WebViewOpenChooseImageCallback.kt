package cn.com.daltator.sfa

import android.net.Uri

/** 选择图片的结果回调 */
internal class WebViewOpenChooseImageCallback(private val activity: WebViewActivity) : Function1<ArrayList<String>?, Unit> {

    override operator fun invoke(list: ArrayList<String>?) {
        // The dialog is hidden on both paths, whether images were chosen or not.
        activity.hideWaitDialog()
        /*
         * Return the url of the img selected to the page, which receives
         * the file path list after callback
         */
        if (list != null) {
            val length = list!!.size
            val results = arrayOfNulls<Uri>(length)
            for (i in 0 until length) {
                // Entries starting with "/" are local paths and become file URIs; anything else is
                // parsed as a URI string.
                if (list!![i].startsWith("/")) {
                    results[i] = Uri.fromFile(java.io.File(list!![i]!!))
                } else {
                    results[i] = Uri.parse(list!![i]!!)
                }
            }
            activity.setReceiveValue(results.requireNoNulls())
        } else {
            // A null list is passed on as null, not as an empty array.
            activity.setReceiveValue(null)
        }
    }
}
