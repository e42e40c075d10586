/*
 * Receives a result path, file name and size, hides the activity's loading indicator, then reports
 * success for a non-empty path and failure otherwise.
 */
package cn.com.valnelor.lib_picture

import kotlin.jvm.functions.Function3

internal class ResultPathHandler(private val activity: BMCameraActivity) :
    Function3<String?, String, Long, Unit> {

    override fun invoke(result: String?, fileName: String, size: Long) {
        activity.dismissLoading()
        if (!result.isNullOrEmpty()) {
            activity.onSuccess(result,fileName,size)
        } else {
            activity.onFail()
        }
    }
}
