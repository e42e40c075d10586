/*
 * Handles the server reply to an MD5 duplicate check of the pending images. On success the JSON
 * body is parsed as a list of repeated MD5s. If that list is not empty, a dialog shows the
 * duplicates and passes its chosen paths on to the check callback; otherwise every image path goes
 * straight to that callback. On failure the wait dialog closes and the user sees either a toast or
 * the token-invalid dialog.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

import bluemoon.com.lib_x5.utils.ToastUtil

import cn.com.daltator.lib_common.appGson
import cn.com.daltator.sfa.api.http.HttpResponseHandler
import cn.com.daltator.sfa.utils.AppNetHandler
import cn.com.daltator.sfa.utils.DialogUtils

import java.util.ArrayList

internal class Md5ListCheckHandler(private val context: Context, private val imagePaths: ArrayList<String>, private val checkCallback: (paths: ArrayList<String>) -> Unit, c: Class<String>) : HttpResponseHandler<String>(c) {

    override fun success(resultObj: String?) {
        PicUploadUtil.hideWaitDialog()
        // A null body ends here without calling the callback.
        resultObj?.let {
            val typeToken = RepeatMd5sType()
            val repeatImageMd5s: ArrayList<String> = appGson.fromJson(it, typeToken.type)
            if (repeatImageMd5s.isNotEmpty()) {
                PicUploadUtil.showMd5RepeatTipDialog(context, imagePaths, PicUploadUtil.picMd5Array, repeatImageMd5s, RepeatMd5Callback(checkCallback))
            } else {
                checkCallback(imagePaths)
            }
        }
    }

    override fun fail(code: Int, msg: String?) {
        PicUploadUtil.hideWaitDialog()
        if (!AppNetHandler.isNoMenu(code)) {
            if (PicUploadUtil.isNotTokenInValid(code)) {
                ToastUtil.longToast(context, msg)
            } else {
                DialogUtils.showTokenInvalidDialog(context)
            }
        }
    }

}
