/*
 * Hosts an X5 WebView page whose URL, title, title style and share or work-order data come from
 * launch extras, with fallbacks to the configured home values. Before the content layout is set,
 * the activity stores itself in aty and reads the extras, because initView then uses those fields
 * to build the title bar, status bar and WebView. The anonymous WebView, Chrome and download
 * clients send page events back through aty to the IWebUI and IWebConfig methods. The isError flag
 * links the error callbacks to onPageFinished, and the companion builds the intents and starts
 * pages with RC_NEW_WEB_VIEW, which onActivityResult checks.
 */
package bluemoon.com.lib_x5.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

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
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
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

/**
 * 本文件描述：自定义WebViewActivity，可根据自己的需求对本文件进行修改
 */
abstract class BaseSimpleWebViewActivity : BaseX5Activity(), IWebConfig, IWebUI, X5DownLoadListener {

    /**
     * JS function names: the first is run with true when a page started with RC_NEW_WEB_VIEW
     * returns, the second with the success flag from onDownFinish.
     */
    protected var closePageCallbackName: String? = null
    protected var downloadCallbackName: String? = null

    /**
     * 获取web主容器
     */
    var webView: WebView? = null
        /**
         * Only this class and subclasses can assign it, which happens in initView from
         * fetchWebView.
         */
        protected set
    /**
     * 错误页面默认显示的view
     */
    protected var viewEmpty: TextView? = null
    /**
     * 顶部导航栏
     */
    protected var titleBar: WebViewActionBar? = null
    /**
     * 状态栏占位符
     */
    protected var layoutTop: View? = null
    /**
     * Set to this in onBeforeSetContentLayout; the anonymous clients call through it with ?., so
     * while it is null their forwarding calls do nothing.
     */
    protected var aty: BaseSimpleWebViewActivity? = null
    /** 返回是否通过js  */
    protected var isBackByJs = false
    /** 标志是否加载失败  */
    protected var isError = false
    /** 是否整体进行更改  */
    protected var isFullToWeb = false
    /** URL  */
    protected var url: String? = null
    /** 标题  */
    protected var webTitleTxt: String? = null
    /** 标题展示使用的样式，默认从配置获取统一值  */
    protected var style: TitleStyle? = null
    /** 分享的内容  */
    protected var shareItem: ShareItem? = null
    /** 工单信息  */
    protected var workOrderItem: WorkOrderItem? = null
    /** WebView布局容器  */
    protected var mWebLayout: FrameLayout? = null
    /** 可根据项目需求，加载一个view到webView的上方  */
    var aboveView: View? = null
        /**
         * Assigned only in initAboveView, so it stays null unless aboveLayoutId is non-zero and
         * the stub inflates.
         */
        private set
    /** 下载管理  */
    protected var downloadManager: X5DownloadManager? = null
    /**
     * Fixed layout returned by getLayoutId; it must contain layout_top, title_bar,
     * layout_web_view, view_empty and vs_above for initView to find them.
     */
    private val layoutId: Int = R.layout.activity_x5webview

    /**
     * The extra keys match those written by getStartIntent. The fallbacks differ: a null or empty
     * url becomes homeUrl, but only a null title becomes homeTitle, so "" keeps an empty visible
     * title bar. A null intent keeps the earlier field values before the fallbacks run.
     */
    open fun getExtraData(intent: Intent?) {
        if (intent != null) {
            url = intent.getStringExtra("url")
            webTitleTxt = intent.getStringExtra("title")
            isFullToWeb = intent.getBooleanExtra("isFull", false)
            isBackByJs = intent.getBooleanExtra("back", false)
            // as? turns a missing extra or one of another type into null, which the style fallback
            // below then replaces.
            style = intent.getSerializableExtra("style") as? TitleStyle
            shareItem = intent.getSerializableExtra("shareItem") as? ShareItem
            workOrderItem = intent.getSerializableExtra("workOrderItem") as? WorkOrderItem
        }
        if (TextUtils.isEmpty(url)) {
            url = homeUrl
        }
        // Whether webTitleTxt is null drives several branches: title bar visibility, wait dialog
        // versus progress bar, and status bar tinting.
        if (webTitleTxt == null) {
            webTitleTxt = homeTitle
        }
        if (style == null) {
            style = titleStyle
        }
    }

    /**
     * Extras are read here, before initView runs, because initView reads style, webTitleTxt,
     * shareItem and isFullToWeb.
     */
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        window.setFormat(PixelFormat.TRANSLUCENT)
        aty = this
        getExtraData(intent)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The WebView is added to its container before initWebView and the clients are attached. The
     * download manager is created and registered only when downPath is non-empty and
     * isUseDownloadManager is true; onDestroy checks the same condition before unregistering.
     */
    override fun initView() {
        layoutTop = findViewById(R.id.layout_top)
        titleBar = findViewById(R.id.title_bar)
        webView = fetchWebView()
        mWebLayout = findViewById(R.id.layout_web_view)
        mWebLayout?.addView(webView)
        viewEmpty = findViewById(R.id.view_empty)
        initWebView(webView)
        initTop()
        initStatusBar()
        initTitleBar()
        initAboveView()
        webView?.setWebViewClient(webViewClient)
        webView?.setWebChromeClient(chromeClient)
        webView?.setDownloadListener(downloadListener)
        WebViewUtil.setUserAgent(webView, source)
        if (isAcceptCookie) {
            WebViewUtil.setAcceptThirdPartyCookies(webView)
        }
        if (!TextUtils.isEmpty(downPath) && isUseDownloadManager) {
            downloadManager = X5DownloadManager(aty, this)
            downloadManager?.registerReceiver()
        }
    }

    /**
     * Override to supply a WebView subclass; whatever it returns is added to layout_web_view and
     * configured by initWebView.
     */
    open fun fetchWebView(): WebView {
        return WebView(this)
    }

    /**
     * Long clicks are consumed by returning true, which suppresses the long-press copy behaviour.
     * The touch listener only requests focus on down or up and returns false, so the WebView still
     * handles every touch itself.
     */
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    open fun initWebView(webView: WebView?) {
        WebViewUtil.initWebViewSettings(webView)
        webView?.view?.setClickable(true)
        webView?.requestFocus(View.FOCUS_DOWN)
        //手机上的视图禁止长按复制
        webView?.setOnLongClickListener { true }
        webView?.setOnTouchListener { v, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                if (!v.hasFocus()) {
                    v.requestFocus()
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Both title bar buttons go to the IWebUI handlers. The right image becomes a share icon only
     * when shareItem is present, and the bar is hidden entirely when webTitleTxt is null.
     */
    open fun initTitleBar() {
        titleBar?.setListener(object : IActionBarListener {
            override fun onBtnRight(v: View?) {
                onActionBarBtnRightClick()
            }

            override fun onBtnLeft(v: View?) {
                onActionBarBtnLeftClick()
            }
        })
        if (isFixTop) {
            //在统一修改样式的基础上，修改定制化属性
            ToastUtil.setTopHead(titleBar, true)
        }
        titleBar?.setStyle(style)
        if (shareItem != null) {
            titleBar?.getImgRightView()?.setImageResource(R.drawable.ic_share)
            titleBar?.getImgRightView()?.visibility = View.VISIBLE
        }
        titleBar?.getTitleView()?.text = webTitleTxt
        titleBar?.visibility = if (webTitleTxt == null) View.GONE else View.VISIBLE
        setActionBar(titleBar)
    }

    /**
     * 沉浸模式下初始化顶部
     */
    open fun initTop() {
        // Runs only when isFixTop is true; otherwise the top area is left as laid out.
        if (isFixTop) {
            ToastUtil.initTop(this)
        }
    }

    /**
     * 无标题且非全屏时，使用layoutTop设置状态栏背景
     */
    open fun initStatusBar() {
        // Only with fixed top, no title and not full-screen does layoutTop act as the status bar,
        // painted with the style's startColor to endColor gradient; a null style skips the colours
        // but still sets the head.
        if (isFixTop && webTitleTxt == null && !isFullToWeb) {
            val style = style
            if (style != null) {
                JsUtil.setBackgrounds(layoutTop, style.startColor, style.endColor)
            }
            ToastUtil.setTopHead(layoutTop, true)
        }
    }

    private fun load(url: String?) {
        webView?.loadUrl(url)
    }

    /**
     * Loads the URL resolved by getExtraData, then adds the JS back handling when isResetWebBack()
     * is true; onPageFinished resets it after each load under the same check.
     */
    override fun initData() {
        load(url)
        if (isResetWebBack()) {
            WebViewUtil.addJsWebBack(this, webView)
        }
    }

    /**
     * 配置了aboveLayoutId时，通过ViewStub加载到webView上方
     */
    private fun initAboveView() {
        // Zero means no above view. A non-zero id is inflated through the vs_above stub; if that
        // view is not a ViewStub, aboveView stays null and initAboveViewEvent still receives null.
        if (aboveLayoutId != 0) {
            val layoutId = aboveLayoutId
            findViewById<View>(R.id.vs_above)?.let {
                val viewStub = it as? ViewStub
                viewStub?.layoutResource = layoutId
                aboveView = viewStub?.inflate()
                initAboveViewEvent(aboveView)
            }
        }
    }

    /**
     * A press that JsUtil.isFastDoubleClick(500) flags is dropped. With JS-driven back, a visible
     * error view finishes at once, since the failed page cannot answer keyBack. Otherwise JS gets
     * the key, then WebView history is used, and finish is the last resort.
     */
    override fun onBackPressed() {
        if (JsUtil.isFastDoubleClick(500)) {
            return
        }
        //加载失败时直接关闭页面
        if (isBackByJs && viewEmpty?.visibility == View.VISIBLE) {
            goBack()
            return
        }
        if (isBackByJs) {
            JsBridgeUtil.keyBack(webView)
        } else if (webView != null && webView!!.canGoBack()) {
            webBack()
        } else {
            goBack()
        }
    }

    /**
     * Hides the wait dialog so it does not stay up after the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        endLoading()
    }

    /**
     * Any result code for RC_NEW_WEB_VIEW runs the close-page JS callback with true; exceptions
     * from the call are printed and not rethrown.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_NEW_WEB_VIEW) {
            try {
                webView?.let {
                    JsUtil.runJsMethod(it, closePageCallbackName, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The WebView is hidden and destroyed before super.onDestroy(). The download receiver is
     * released only under the condition that registered it in initView.
     */
    override fun onDestroy() {
        webView?.let {
            ToastUtil.setViewVisibility(it, View.GONE)
            it.destroy()
        }
        if (!TextUtils.isEmpty(downPath) && isUseDownloadManager) {
            downloadManager?.let {
                it.unregisterReceiver()
                it.release()
            }
        }
        super.onDestroy()
    }

    /**
     * Reuses the same activity: fields are overwritten from the new intent (missing extras fall
     * back to the home values) and the page reloads, but the title bar and status bar are not
     * rebuilt.
     */
    override fun onNewIntent(intent: Intent?) {
        getExtraData(intent)
        load(url)
    }

    override fun startLoading() {
        showWaitDialog()
    }

    override fun endLoading() {
        hideWaitDialog()
    }

    /**
     * 错误页面默认显示的view
     */
    override fun showErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.VISIBLE)
    }

    /**
     * 隐藏错误页面
     */
    override fun hideErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.GONE)
    }

    /**
     * When isReceivedTitle is false, the title set from the extras stays on the bar.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (isReceivedTitle) {
            titleBar?.getTitleView()?.text = title
        }
    }

    override fun onActionBarBtnLeftClick() {
        onBackPressed()
    }

    override fun webBack() {
        webView?.goBack()
    }

    override fun goBack() {
        finish()
    }

    /**
     * Called only when a title exists (see the Chrome client). For example, 45 shows the bar at 45
     * and 100 hides it.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        titleBar?.progressBar?.let {
            if (newProgress < 100) {
                ToastUtil.setViewVisibility(it, View.VISIBLE)
                it.progress = newProgress
            } else {
                ToastUtil.setViewVisibility(it, View.GONE)
            }
        }
    }

    /**
     * A null URL returns false. Otherwise the result of WebViewUtil.payByWeb decides whether the
     * URL is treated as handled.
     */
    @SuppressLint("NewApi")
    override fun onLoadUrl(url: String?): Boolean {
        return url?.let { WebViewUtil.payByWeb(aty, webView, it) } ?: false
    }

    override fun onDownFinish(downloadId: Long, url: String?, isSuccess: Boolean) {
        JsUtil.runJsMethod(webView, downloadCallbackName, isSuccess)
    }

    /**
     * Subclasses return a layout id to place a view above the WebView; the default 0 turns this
     * off.
     */
    open val aboveLayoutId: Int
        get() = 0

    open fun initAboveViewEvent(above: View?) {}

    /**
     * Forwards navigation decisions to aty and returns false when aty is null, which lets the
     * WebView load the URL itself.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return aty?.shouldOverrideUrlLoading(view, url) ?: false
        }

        // The wait dialog appears only for untitled pages, because titled pages show progress in
        // the title bar instead.
        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            if (webTitleTxt == null) {
                aty?.startLoading()
            }
        }

        // isError is collected by the error callbacks during the load, shown or cleared here, then
        // reset so the next load starts clear. pageLoadFinish runs after the error view is
        // updated.
        override fun onPageFinished(webView: WebView?, url: String?) {
            X5WebViewInstrumentation.webViewPageFinished(webView, url)
            super.onPageFinished(webView, url)
            if (webTitleTxt == null) {
                aty?.endLoading()
            }
            if (isError) {
                aty?.showErrorView()
            } else {
                aty?.hideErrorView()
            }
            isError = false
            if (isResetWebBack()) {
                WebViewUtil.resetWebBack(webView)
            }
            aty?.pageLoadFinish()
        }

        // On API 23 and above this overload leaves isError alone, leaving it to the request-based
        // overload with its main-frame check; below 23 any error reported here marks the page
        // failed.
        override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            X5WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
            super.onReceivedError(webView, errorCode, description, failingUrl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return
            }
            isError = true
        }

        // Only main-frame failures set isError, so a broken image or script does not bring up the
        // error view.
        override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            X5WebViewInstrumentation.onReceivedError(webView, request, error);
            super.onReceivedError(webView, request, error)
            if (request != null && request.isForMainFrame) {
                isError = true
            }
        }

        @SuppressLint("NewApi")
        override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
            X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError)
            // Default SSL error handling runs only when isReceivedSslError() is true; otherwise the
            // request is cancelled.
            if (isReceivedSslError()) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            } else {
                sslErrorHandler?.cancel()
            }
        }

        @SuppressLint("NewApi")
        override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
            return aty?.shouldInterceptRequest(webView, url)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, response)
            X5WebViewInstrumentation.onReceivedHttpError(view, request, response);
        }
    }

    /**
     * Titles that are part of the current URL, like the URL itself shown before a document title
     * exists, are ignored. If view.url is null, every non-null title is forwarded.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (title != null && (view?.url == null || !view.url.contains(title))) {
                aty?.onReceivedTitle(view, title)
            }
        }

        // Hold the fullscreen video view and its callback from onShowCustomView until
        // onHideCustomView undoes them.
        var myVideoView: View? = null
        var callback: IX5WebChromeClient.CustomViewCallback? = null

        /**
         * 全屏播放视频时，将视频view加入到WebView容器的父布局中
         */
        override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
            // The video view goes into the parent of the WebView container, so it covers the web
            // area rather than being nested inside it.
            super.onShowCustomView(view, customViewCallback)
            (mWebLayout?.parent as ViewGroup).addView(view)
            myVideoView = view
            callback = customViewCallback
        }

        // The callback is notified once and cleared, and the view is removed from whatever parent
        // now holds it, so a repeat call does nothing.
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (callback != null) {
                callback?.onCustomViewHidden()
                callback = null
            }
            if (myVideoView != null) {
                myVideoView?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
                myVideoView = null
            }
        }

        // Progress is forwarded only for titled pages; untitled pages use the wait dialog from
        // onPageStarted instead.
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            X5WebViewInstrumentation.setProgressChanged(webView, newProgress)
            super.onProgressChanged(webView, newProgress)
            if (webTitleTxt != null) {
                aty?.onProgressChanged(webView, newProgress)
            }
        }

        // Returning true tells the WebView the chooser is taken; the callback is passed on to
        // openFileChooser.
        override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            aty?.openFileChooser(null, valueCallback, fileChooserParams)
            return true
        }

        override fun openFileChooser(uploadFile: ValueCallback<Uri>?, acceptType: String?, captureType: String?) {
            val ss = acceptType?.split(",")?.toTypedArray()
            val param: FileChooserParams = object : FileChooserParams() {
                override fun getAcceptTypes(): Array<String>? {
                    return ss
                }

                override fun isCaptureEnabled(): Boolean {
                    return false
                }

                override fun getTitle(): CharSequence? {
                    return null
                }

                override fun getFilenameHint(): String? {
                    return null
                }

                override fun createIntent(): Intent? {
                    return null
                }

                override fun getMode(): Int {
                    return 0
                }
            }
            aty?.openFileChooser(uploadFile, null, param)
        }
    }


    /**
     * 下载
     */
    private val downloadListener = DownloadListener { downloadUrl: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
        aty?.onDownFile(downloadUrl, null, mimetype, true, null)
    }

    companion object {
        /**
         * Request code for pages started for a result, checked in onActivityResult; since it is
         * mutable, the start and the check must see the same value.
         */
        var RC_NEW_WEB_VIEW = 4097

        /**
         * Short form: not full-screen and no share item, delegated to the Activity overload.
         */
        @JvmStatic
        fun startAction(context: Context, url: String?, title: String?, style: TitleStyle?,
                        workOrderItem: WorkOrderItem?, cls: Class<*>?) {
            startAction(context, url, title, false, style, null, workOrderItem, cls)
        }

        /**
         * A null activity starts nothing; otherwise the page starts for a result.
         */
        @JvmStatic
        fun startAction(context: Activity?, url: String?, title: String?, isFullToWeb: Boolean, style: TitleStyle?,
                        shareItem: ShareItem?, workOrderItem: WorkOrderItem?, cls: Class<*>?) {
            context?.startActivityForResult(getStartIntent(context, url, title, isFullToWeb, style,
                    shareItem, workOrderItem, cls), RC_NEW_WEB_VIEW)
        }

        /**
         * Only an Activity can start for a result; any other context uses startActivity, so no
         * close-page callback follows.
         */
        @JvmStatic
        fun startAction(context: Context?, url: String?, title: String?, isFullToWeb: Boolean, style: TitleStyle?,
                        shareItem: ShareItem?, workOrderItem: WorkOrderItem?, cls: Class<*>?) {
            if (context is Activity) {
                context.startActivityForResult(getStartIntent(context, url, title, isFullToWeb, style, shareItem,
                        workOrderItem, cls), RC_NEW_WEB_VIEW)
            } else {
                context?.startActivity(getStartIntent(context, url, title, isFullToWeb, style, shareItem,
                        workOrderItem, cls))
            }
        }

        /**
         * Public intents always carry false for isBackByJs, so the back extra is never true from
         * here.
         */
        @JvmStatic
        fun getStartIntent(context: Context?, url: String?, title: String?, isFullToWeb: Boolean,
                           style: TitleStyle?, shareItem: ShareItem?, workOrderItem: WorkOrderItem?, cls: Class<*>?): Intent {
            return getStartIntent(context, url, title, false, isFullToWeb, style, shareItem, workOrderItem, cls)
        }

        /**
         * Keys must match getExtraData. url and title are always written, even as null, while a
         * null style, shareItem or workOrderItem is left out and read back as null.
         */
        private fun getStartIntent(context: Context?, url: String?, title: String?, isBackByJs: Boolean,
                                   isFullToWeb: Boolean, style: TitleStyle?, shareItem: ShareItem?,
                                   workOrderItem: WorkOrderItem?, cls: Class<*>?): Intent {
            val intent = Intent(context, cls)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("back", isBackByJs)
            intent.putExtra("isFull", isFullToWeb)
            if (style != null) {
                intent.putExtra("style", style)
            }
            if (shareItem != null) {
                intent.putExtra("shareItem", shareItem)
            }
            if (workOrderItem != null) {
                intent.putExtra("workOrderItem", workOrderItem)
            }
            return intent
        }
    }

}
