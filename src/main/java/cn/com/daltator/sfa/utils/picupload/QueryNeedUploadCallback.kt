/*
 * Takes the pending list from queryNeedUploadData, replaces the shared batch with it, and starts
 * uploading at index 0, or ends the run silently when nothing is pending.
 */
package cn.com.daltator.sfa.utils.picupload

import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.sfa.db.entity.OfflinePicEntity
import java.util.UUID

//获取到需要上传的集合
internal object QueryNeedUploadCallback : (List<OfflinePicEntity>?) -> Unit {

    override fun invoke(list: List<OfflinePicEntity>?) {
        try {
            PictureUploadService.currentUploadIndex = 0
            // Resetting the index and clearing the list stops entries from an earlier run from
            // mixing into this batch.
            PictureUploadService.needUploadFiles.clear()

            if (list?.isNotEmpty() == true) {
                PictureUploadService.needUploadFiles.addAll(list)
            }

            val size = PictureUploadService.needUploadFiles.size
            LogUtils.e("需要上传的文件个数=$size")

            if (size > 0) {
                // A new report id for each batch groups its per-picture reports.
                PictureUploadService.uploadPicUUID = UUID.randomUUID().toString()
                PictureUploadService.uploadFileRequest()
            } else {
                //无需要上传的文件
                PictureUploadService.setUploadEnd(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // Ending the run on error clears isUploading, so later tryToUpload calls are not
            // blocked.
            PictureUploadService.setUploadEnd(false)
        }
    }
}
