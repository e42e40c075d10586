/*
 * Hosts a Tencent X5 WebView inside a fragment and routes its page, chrome and download events to
 * overridable hooks. getExtraData reads the arguments that the companion getBundle writes into
 * fields, filling gaps from the config values homeUrl, homeTitle and titleStyle. initView builds
 * the web view and its title bar from those fields, and initData then loads the URL, so the
 * arguments must be read first. The anonymous clients share state with the fragment: isError is
 * set by error callbacks and consumed on page finish. Whether webTitleTxt is null decides between
 * a wait dialog and the title bar's progress bar.
 */
package bluemoon.com.lib_x5.base

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import bluemoon.com.lib_x5.R
import bluemoon.com.lib_x5.bean.ShareItem
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.bean.WorkOrderItem
import bluemoon.com.lib_x5.interfaces.IActionBarListener
import bluemoon.com.lib_x5.interfaces.IWebConfig
import bluemoon.com.lib_x5.interfaces.IWebUI
import bluemoon.com.lib_x5.utils.JsBridgeUtil
import bluemoon.com.lib_x5.utils.JsUtil
import bluemoon.com.lib_x5.utils.ToastUtil
import bluemoon.com.lib_x5.utils.WebViewUtil
import bluemoon.com.lib_x5.utils.download.X5DownLoadListener
import bluemoon.com.lib_x5.utils.download.X5DownloadManager
import bluemoon.com.lib_x5.widget.WebViewActionBar
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

abstract class BaseSimpleWebViewFragment : BaseX5Fragment(), IWebConfig, IWebUI, X5DownLoadListener {
    /**
     * Assigned in onBeforeSetContentLayout; every client callback checks it for null, so events
     * arriving before that assignment are dropped.
     */
    protected var fragment: BaseSimpleWebViewFragment? = null
    protected var url: String? = null
    /**
     * Set by the error callbacks and read and cleared in onPageFinished, so a failed main-frame
     * load shows the empty view once and the next clean load hides it.
     */
    protected var isError = false
    /**
     * Zero means no overlay; a subclass returns a layout resource to have it inflated into the
     * vs_above ViewStub.
     */
    open val aboveLayoutId: Int
        get() = 0
    private var aboveView: View? = null
    /**
     * When true, back presses go to the page through JsBridgeUtil.keyBack instead of the WebView
     * history.
     */
    protected var isBackByJs = false
    /**
     * Name of the page's JS function that onDownFinish calls with the success flag; nothing in
     * this class assigns it.
     */
    protected var downloadCallbackName: String? = null
    protected var downloadManager: X5DownloadManager? = null
    protected var workOrderItem: WorkOrderItem? = null
    protected var webTitleTxt: String? = null
    protected var isFullToWeb = false
    protected var style: TitleStyle? = null
    protected var shareItem: ShareItem? = null
    protected var layoutTop: View? = null
    protected var titleBar: WebViewActionBar? = null
    protected var mWebLayout: FrameLayout? = null
    protected var webView: WebView? = null
    protected var viewEmpty: TextView? = null
    override fun getLayoutId(): Int = R.layout.activity_x5webview

    override fun initData() {
        load(url)
        if (isResetWebBack()) WebViewUtil.addJsWebBack(aty, webView)
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        fragment = this
        aty?.window?.setFormat(PixelFormat.TRANSLUCENT)
        getExtraData()
    }

    /**
     * Keys match those written by getBundle. The URL falls back when it is null or empty, but the
     * title and style fall back only when null. For example, a title of "" stays non-null, so the
     * title bar is shown empty and progress is reported on its bar rather than through the wait
     * dialog.
     */
    open fun getExtraData() {
        val bundle = arguments
        if (null != bundle) {
            url = bundle.getString("url")
            webTitleTxt = bundle.getString("title")
            isFullToWeb = bundle.getBoolean("isFull", false)
            isBackByJs = bundle.getBoolean("back", false)
            // as? yields null for a missing or wrong-typed value instead of throwing, which lets
            // the titleStyle fallback below apply.
            style = bundle.getSerializable("style") as? TitleStyle
            shareItem = bundle.getSerializable("shareItem") as? ShareItem
            workOrderItem = bundle.getSerializable("workOrderItem") as? WorkOrderItem
        }
        if (TextUtils.isEmpty(url)) {
            url = homeUrl
        }
        if (null == webTitleTxt) {
            webTitleTxt = homeTitle
        }
        if (null == style) {
            style = titleStyle
        }
    }

    override fun initView(view: View) {
        layoutTop = view?.findViewById(R.id.layout_top)
        titleBar = view?.findViewById(R.id.title_bar)
        // The web view is created in code, added to the layout and configured before the title bar
        // and the clients are attached.
        webView = fetchWebView()
        mWebLayout = view?.findViewById(R.id.layout_web_view)
        mWebLayout?.addView(webView)
        viewEmpty = view?.findViewById(R.id.view_empty)
        initWebView(webView)
        initTop()
        initStatusBar()
        initTitleBar()
        initAboveView()
        // The client is installed through X5WebViewInstrumentation so the monitoring agent sees
        // page events.
        if (webView != null) if (webView !is WebView) webView!!.setWebViewClient(
            webViewClient
        ) else X5WebViewInstrumentation.setsetWebViewClient(
            webView,
            webViewClient
        )
        webView?.setWebChromeClient(chromeClient)
        webView?.setDownloadListener(downloadListener)
        WebViewUtil.setUserAgent(webView, source)
        if (isAcceptCookie) {
            WebViewUtil.setAcceptThirdPartyCookies(webView)
        }
        // The download manager exists only under this condition, and onDestroyView checks the same
        // condition before unregistering, so registerReceiver and unregisterReceiver stay paired.
        if (!TextUtils.isEmpty(downPath) && isUseDownloadManager) {
            downloadManager = X5DownloadManager(aty, this)
            downloadManager?.registerReceiver()
        }
    }

    fun fetchWebView(): WebView {
        return WebView(context)
    }

    /**
     * Consuming long clicks blocks the web view's default long-press handling. The touch listener
     * requests focus on down and up so page inputs can take the keyboard, and it returns false so
     * the touch still reaches the page.
     */
    open fun initWebView(webView: WebView?) {
        WebViewUtil.initWebViewSettings(webView)
        webView?.view?.isClickable = true
        webView?.setOnLongClickListener { true }
        webView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (!v.hasFocus()) {
                    v.requestFocus()
                }
            }
            false
        }
    }

    open fun initTitleBar() {
        titleBar?.setListener(object : IActionBarListener {
            override fun onBtnRight(v: View?) {
                onActionBarBtnRightClick()
            }

            override fun onBtnLeft(v: View?) {
                onActionBarBtnLeftClick()
            }
        })
        if (isFixTop) ToastUtil.setTopHead(titleBar, true)
        titleBar?.setStyle(style)
        if (null != shareItem) {
            titleBar?.imgRightView?.setImageResource(R.drawable.ic_share)
            titleBar?.imgRightView?.visibility = View.VISIBLE
        }
        titleBar?.titleView?.text = webTitleTxt
        // A null title hides the bar. The same null makes onPageStarted and onPageFinished use the
        // wait dialog and keeps onProgressChanged from reaching the progress bar.
        titleBar?.visibility = if (null == webTitleTxt) View.GONE else View.VISIBLE
        setActionBar(titleBar)
    }

    open fun initTop() {
        if (isFixTop) ToastUtil.initTop(activity)
    }

    // 适配顶部状态栏
    open fun initStatusBar() {
        // The status-bar header is painted only when there is no title bar and the page is not
        // full screen, using the style's start and end colours as a gradient.
        if (isFixTop && null == webTitleTxt && !isFullToWeb) {
            if (null != style) JsUtil.setBackgrounds(
                layoutTop,
                style!!.startColor,
                style!!.endColor
            )
            ToastUtil.setTopHead(layoutTop, true)
        }
    }

    private fun load(url: String?) {
        webView?.loadUrl(url)
    }

    private fun initAboveView() {
        // The cast with as? keeps a non-stub view that carries this id from throwing. A ViewStub
        // inflates only once, and aboveView keeps the result for getAboveView.
        if (0 != aboveLayoutId) {
            val vs_above = mainView?.findViewById<View>(R.id.vs_above)
            if (null != vs_above) {
                val stub = vs_above as? ViewStub
                stub?.layoutResource = aboveLayoutId
                aboveView = stub?.inflate()
                initAboveViewEvent(aboveView)
            }
        }
    }

    open fun initAboveViewEvent(above: View?) {}
    fun getAboveView(): View? {
        return aboveView
    }

    /**
     * The return value is true when the back press is consumed here. With JS back on and the error
     * view showing, it returns false so the host handles back instead of sending it to a page that
     * failed to load.
     */
    fun onBackPressed(): Boolean {
        if (isBackByJs) {
            if (viewEmpty?.visibility == View.VISIBLE) {
                return false
            }
        }
        if (isBackByJs) {
            JsBridgeUtil.keyBack(webView)
            return true
        }
        // Without JS back, the press pops WebView history if there is any; otherwise it returns
        // false.
        if (null != webView && webView!!.canGoBack()) {
            webBack()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Closes any wait dialog so it does not stay open when the page leaves the foreground.
        endLoading()
    }

    override fun onDestroyView() {
        if (null != webView) {
            // The view is hidden before destroy.
            ToastUtil.setViewVisibility(webView, View.GONE)
            webView?.destroy()
        }
        if (!TextUtils.isEmpty(downPath) && isUseDownloadManager && null != downloadManager) {
            downloadManager!!.unregisterReceiver()
            downloadManager!!.release()
        }
        super.onDestroyView()
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Delegates to the fragment's overload; returning false lets the WebView load the URL
            // itself.
            return if (null != fragment) fragment!!.shouldOverrideUrlLoading(
                view,
                url
            ) else false
        }

        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            // A wait dialog is shown only when there is no title bar to show progress.
            if (null == webTitleTxt) {
                if (null != fragment) fragment!!.startLoading()
            }
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            // The order matters: end loading, show or hide the error view from isError, then clear
            // isError so the next load starts fresh, reset web back, and finally notify
            // pageLoadFinish.
            X5WebViewInstrumentation.webViewPageFinished(webView, url)
            super.onPageFinished(webView, url)
            if (null == webTitleTxt) {
                if (null != fragment) fragment!!.endLoading()
            }
            if (isError) {
                if (null != fragment) fragment!!.showErrorView()
            } else {
                if (null != fragment) fragment!!.hideErrorView()
            }
            isError = false
            if (isResetWebBack()) WebViewUtil.resetWebBack(webView)
            if (null != fragment) fragment!!.pageLoadFinish()
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?,
            webResourceError: WebResourceError?
        ) {
            X5WebViewInstrumentation.onReceivedError(
                webView,
                webResourceRequest,
                webResourceError
            )
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            // Only main-frame failures flag the page, so a failed image or script on an otherwise
            // loaded page does not show the empty view.
            if (null != webResourceRequest && webResourceRequest.isForMainFrame) isError = true
        }

        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            X5WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl)
            super.onReceivedError(webView, errorCode, description, failingUrl)
            // On API 23 and later the request-based overload above already handles errors, so this
            // legacy overload flags errors only on older devices and avoids double handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return
            }
            isError = true
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError)
            // When isReceivedSslError is false, the load is cancelled explicitly instead of
            // deferring to the default handling.
            if (isReceivedSslError()) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            } else {
                sslErrorHandler?.cancel()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, response)
            X5WebViewInstrumentation.onReceivedHttpError(view, request, response)
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Skip titles that are just part of the page URL
            if (null != title && view?.url?.contains(title) != true) {
                if (null != fragment) fragment!!.onReceivedTitle(view, title)
            }
        }

        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            X5WebViewInstrumentation.setProgressChanged(webView, newProgress)
            super.onProgressChanged(webView, newProgress)
            // Progress is forwarded only when a title bar exists to show it.
            if (null != webTitleTxt) if (null != fragment) fragment!!.onProgressChanged(
                webView,
                newProgress
            )
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // The newer chooser path passes the multi-URI callback and its real params, with the
            // single-URI slot null. Returning true tells the web view the chooser was handled.
            if (null != fragment) fragment!!.openFileChooser(null, filePathCallback, fileChooserParams)
            return true
        }

        override fun openFileChooser(
            uploadFile: ValueCallback<Uri>?,
            acceptType: String?,
            captureType: String?
        ) {
            val acceptTypeArray =
                if (null == acceptType) null else acceptType.split(",")
                        .toTypedArray()
            val params: FileChooserParams = object : FileChooserParams() {
                override fun createIntent(): Intent? {
                    return null
                }

                override fun getAcceptTypes(): Array<String>? {
                    return acceptTypeArray
                }

                override fun isCaptureEnabled(): Boolean {
                    return false
                }

                override fun getFilenameHint(): String? {
                    return null
                }

                override fun getMode(): Int {
                    return 0
                }

                override fun getTitle(): CharSequence? {
                    return null
                }
            }
            if (null != fragment) fragment!!.openFileChooser(uploadFile, null, params)
        }
    }

    /**
     * Only the URL and MIME type are forwarded; the user agent, content disposition and length are
     * ignored, and the flag is always true.
     */
    private val downloadListener: DownloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> if (null != fragment) fragment!!.onDownFile(url, null, mimetype, true, null) }

    override fun onActionBarBtnLeftClick() {
        // The result is discarded, so when nothing consumes the press, the left button does
        // nothing further.
        onBackPressed()
    }

    override fun startLoading() {
        showWaitDialog()
    }

    override fun endLoading() {
        hideWaitDialog()
    }

    override fun showErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.VISIBLE)
    }

    override fun hideErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.GONE)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // The title bar text changes only when isReceivedTitle allows it; otherwise it keeps the
        // initial title.
        if (isReceivedTitle) {
            if (null != titleBar) {
                titleBar!!.titleView?.text = title
            }
        }
    }

    override fun webBack() {
        webView?.goBack()
    }

    override fun goBack() {
        aty?.finish()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (null != titleBar?.progressBar) {
            // A value below 100 shows the bar at that value, for example 45 shows 45. At 100 the
            // bar is hidden.
            if (newProgress < 100) {
                ToastUtil.setViewVisibility(titleBar?.progressBar, View.VISIBLE)
                titleBar?.progressBar?.progress = newProgress
            } else {
                ToastUtil.setViewVisibility(titleBar?.progressBar, View.GONE)
            }
        }
    }

    override fun onLoadUrl(url: String?): Boolean {
        // A null URL is reported as not handled; otherwise WebViewUtil.payByWeb decides.
        return if (null == url) false else WebViewUtil.payByWeb(aty, webView, url)
    }

    override fun onDownFinish(downloadId: Long, url: String?, isSuccess: Boolean) {
        // The downloadCallbackName may still be null if the page never set one.
        JsUtil.runJsMethod(webView, downloadCallbackName, isSuccess)
    }

    companion object {
        @JvmStatic
        fun getBundle(url: String?, title: String?): Bundle {
            // Produces back=false and isFull=false with no serializable extras, so the fragment
            // falls back to titleStyle. A null title is read back as null and replaced by
            // homeTitle.
            return getBundle(url, title, false, null, null, null)
        }

        private fun getBundle(
            url: String?,
            title: String?,
            isFullToWeb: Boolean,
            style: TitleStyle?,
            shareItem: ShareItem?,
            workOrderItem: WorkOrderItem?
        ): Bundle {
            // This overload always passes false for isBackByJs.
            return getBundle(url, title, false, isFullToWeb, style, shareItem, workOrderItem)
        }

        private fun getBundle(
            url: String?,
            title: String?,
            isBackByJs: Boolean,
            isFullToWeb: Boolean,
            style: TitleStyle?,
            shareItem: ShareItem?,
            workOrderItem: WorkOrderItem?
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putBoolean("back", isBackByJs)
            bundle.putBoolean("isFull", isFullToWeb)
            // Null extras are left out entirely, so getSerializable returns null and the
            // fragment's fallbacks apply.
            if (null != style) bundle.putSerializable("style", style)
            if (null != shareItem) bundle.putSerializable("shareItem", shareItem)
            if (null != workOrderItem) {
                bundle.putSerializable("workOrderItem", workOrderItem)
            }
            return bundle
        }
    }
}
