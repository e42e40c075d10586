/*
 * Wraps clipboard text in a ContentBean on top of BaseParam.
 */
package bluemoon.com.lib_x5.bean

data class ClipboardParam(
    var data: ContentBean? = null): BaseParam()
