/*
 * Opens a public H5 link in this app's WebViewActivity and expects a result back. Also defines
 * ResultBean, a BaseParam that carries a success flag and a pdfCode.
 */
package cn.com.daltator.sfa.common

import android.app.Activity
import bluemoon.com.lib_x5.bean.BaseParam
import bluemoon.com.lib_x5.base.BaseSimpleWebViewActivity
import cn.com.daltator.sfa.WebViewActivity

/**
 * H5 的公共链接：链接地址在本 App 的网页容器中打开，关闭后把结果回传给发起的页面
 */
object PublicLinkManager {

    @JvmStatic
    fun gotoPage(activity: Activity, urlType: String?, code: String?, requestCode: Int) {
        // A null or empty code launches nothing, so the caller gets no result for requestCode.
        if (code.isNullOrEmpty()) return
        // Launches with startActivityForResult, so the result reaches the calling activity under
        // requestCode.
        activity.startActivityForResult(BaseSimpleWebViewActivity.getStartIntent(activity, code, null, false,
            null, null, null, WebViewActivity::class.java), requestCode)
    }

    /**
     * Only isSuccess is passed to BaseParam; pdfCode is a value of this subclass.
     */
    class ResultBean(isSuccess: Boolean, val pdfCode: Int) : BaseParam(isSuccess)
}
