/*
 * Declares the one entry point each bridge layer overrides; it returns true when the page's
 * request was consumed, false otherwise.
 */
package bluemoon.com.lib_x5.interfaces

import com.tencent.smtt.sdk.WebView

interface IBaseBridge {
    fun handleJSConnect(view: WebView?,
                        start: String?,
                        url: String?,
                        isJSConnect: Boolean? = false,
                        map: Map<String, String> = HashMap(),
                        method: String? = null,
                        callback: String? = null): Boolean
}
