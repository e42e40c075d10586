/*
 * Declares running a page JS method, optionally with a parameter, and exposing objects to script.
 */
package bluemoon.com.lib_x5.interfaces

@Deprecated("已废弃")
interface IX5WebView {
    fun runJsMethod(method: String?, param: String?)//window.jsmethod(param) or jsmethod()

    fun runJsMethod(method: String?)//jsmethod()

    fun addJsObject(objectName: String?, obj: Any?) // window.objectname.xxx
}
