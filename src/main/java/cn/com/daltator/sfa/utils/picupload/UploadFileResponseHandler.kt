/*
 * Handles the reply to one picture upload and drives a sequential loop over
 * PicUploadUtil.needUploadPaths. It relies on state shared in PicUploadUtil: the current index,
 * the collected URLs and results, the batch UUID and the start times. On success it records the
 * result and advances the index. It then either requests the next path or, after the last one,
 * reports the batch, hides the wait dialog and may invoke the final callback. On failure it hides
 * the dialog and shows an offline choice, a retry, or the token-invalid dialog.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

import bluemoon.com.lib_x5.utils.ToastUtil

import cn.com.daltator.sfa.api.http.HttpResponseHandler
import cn.com.daltator.sfa.api.model.ResultUploadFile.ResultUploadFileData
import cn.com.daltator.sfa.utils.AppNetHandler
import cn.com.daltator.sfa.utils.DialogUtils

/**
 * 单次图片上传，返回回调处理
 */
class UploadFileResponseHandler constructor(
    private val context: Context,
    c: Class<ResultUploadFileData>
) :
    HttpResponseHandler<ResultUploadFileData>(c, context) {

    override fun success(resultObj: ResultUploadFileData?) {
        val now = System.currentTimeMillis()
        // A null result still advances the index below, so that picture adds nothing to
        // uploadResultUrls. An exception while recording is printed and does not stop the loop.
        resultObj?.apply {
            try {
                PicUploadUtil.uploadResultUrls.add(resultObj.filePath)
                PicUploadUtil.uploadResults.add(resultObj)
                PicUploadUtil.needUploadPaths?.apply {
                    UMentUploadPicDataUtil.singlePicUploadCompleted(
                        false,
                        context,
                        PicUploadUtil.uploadPicUUID,
                        this,
                        resultObj.filePath, PicUploadUtil.singleStartUploadPicTimeMills, now,
                        PicUploadUtil.currentUploadIndex
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        PicUploadUtil.needUploadPaths?.apply {
            ++PicUploadUtil.currentUploadIndex
            // The index passes the last position once every path has had a reply. For example,
            // with 3 paths the reply for index 2 moves it to 3, which exceeds lastIndex 2.
            if (PicUploadUtil.currentUploadIndex > this.lastIndex) {
                // 所有图片上传完成
                UMentUploadPicDataUtil.allPicUploadCompleted(
                    context,
                    PicUploadUtil.uploadPicUUID,
                    this,
                    PicUploadUtil.uploadResultUrls,
                    PicUploadUtil.allStartUploadPicTimeMills,
                    now
                )
                PicUploadUtil.hideWaitDialog()
                // The final success callback fires only when isAllImgRight returns true.
                if (PicUploadUtil.isAllImgRight(context)) {
                    PicUploadUtil.callBackInvoke(
                        true,
                        PicUploadUtil.uploadResultUrls,
                        PicUploadUtil.picMd5Array,
                        PicUploadUtil.originLocalPaths,
                        isOfflineResult = false,
                        needSelectAgain = false
                    )
                }
            } else {
                // The per-picture start time is reset before each request, so the next success or
                // failure report measures that picture alone.
                PicUploadUtil.singleStartUploadPicTimeMills = System.currentTimeMillis()
                PicUploadUtil.uploadFileRequest(context, this[PicUploadUtil.currentUploadIndex])
            }
        }

    }

    override fun fail(code: Int, msg: String?) {
        PicUploadUtil.hideWaitDialog()
        if (AppNetHandler.isNoMenu(code)) {
            return
        }
        // Codes that are not token-invalid get a toast with the server message, or a fallback
        // containing the code; token-invalid codes go to the token dialog instead.
        if (PicUploadUtil.isNotTokenInValid(code)) {
            ToastUtil.toast(context, msg ?: "服务器错误：$code")
            // The check is true only for a non-null message without that text. A null message
            // gives null, which is not false, so it falls through to the retry dialog.
            if (PicUploadUtil.mHaveOfflineUploadMode && msg?.contains("文件小于1kb") == false) {
                // 没有错误信息或文件小于1kb时，不走离线上传，提示重试。
                PicUploadUtil.showOfflineUploadChooseDialog(context, PicUploadUtil.needUploadPaths)
            } else {
                PicUploadUtil.showRetryDialog(context)
                PicUploadUtil.needUploadPaths?.apply {
                    // 单次照片上传失败
                    UMentUploadPicDataUtil.singlePicUploadFailException(
                        false,
                        context,
                        PicUploadUtil.uploadPicUUID,
                        this,
                        PicUploadUtil.singleStartUploadPicTimeMills,
                        System.currentTimeMillis(),
                        PicUploadUtil.currentUploadIndex,
                        msg ?: "错误code=$code"
                    )
                }
            }
        } else {
            DialogUtils.showTokenInvalidDialog(context)
        }

    }

}
