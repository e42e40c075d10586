/*
 * Holds the per-page settings and callbacks a web container asks of its host: start URL, source
 * tag, downloads, back navigation, title and progress updates, file choosing, URL overriding and
 * request interception. Defaults cover SSL error reporting (true), the download manager (true),
 * resetting back handling (true), request interception (null) and cookie acceptance (false);
 * everything else must be implemented.
 */
package bluemoon.com.lib_x5.interfaces

import android.net.Uri

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

interface IWebConfig {
    /**
     * 起始地址
     */
    val homeUrl: String?

    /**
     * 加载URL
     */
    fun onLoadUrl(url: String?): Boolean

    /**
     * 来源标识
     */
    val source: String?

    /**
     * 是否Receive SSL Error
     * 默认true
     */
    fun isReceivedSslError(): Boolean {
        return true
    }

    /**
     * 下载目录
     */
    val downPath: String?

    /**
     * 是否使用下载管理器
     */
    val isUseDownloadManager: Boolean
        get() = true

    /**
     * 下载链接
     */
    fun onDownFile(url: String?, fileName: String?, mimetype: String?, isOpen: Boolean, callbackName: String?)

    /**
     * 是否重置webView的返回事件
     */
    fun isResetWebBack(): Boolean {
        return true
    }

    /**
     * 重置webView的返回事件
     */
    fun webBack()

    /**
     * 返回事件
     */
    fun goBack()

    /**
     * 标题显示
     */
    fun onReceivedTitle(view: WebView?, title: String?)

    /**
     * 加载进度显示
     */
    fun onProgressChanged(view: WebView?, newProgress: Int)

    /**
     * 上传文件选择
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?)

    /**
     * 是否处理http请求
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    /**
     * 拦截资源请求
     */
    fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // A non-null WebResourceResponse would be served in place of the network result for url;
        // the default supplies none.
        return null
    }

    /**
     * 可以Accept Cookie
     * 默认为false
     */
    val isAcceptCookie: Boolean
        get() = false
}
