/*
 * Checks whether the file for url, fileName and pathDir already exists locally and, if so, handles
 * it without downloading.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import bluemoon.com.lib_x5.utils.download.X5DownUtil

class X5DownloadHelper{
    companion object{
        fun handledDownClick(
            url: String?,
            fileName: String?,
            mimeType: String?,
            pathDir: String?,
            isOpen: Boolean,
            context: Context?,
            task: FileDownloadTask?
        ): Boolean {
            // 文件在本地是否已存在
            val filePath = X5DownUtil.getFilePath(pathDir, url, fileName)
            // When the file exists, isOpen chooses between opening it (skipped when context is
            // null) and passing its path to the task's completion listener. Both cases return
            // true.
            if (X5DownUtil.checkFilePathExists(filePath)) {
                if (isOpen) {
                    if (context != null) {
                        X5DownUtil.openFile(context, filePath, mimeType)
                    }
                } else {
                    task?.mOnDownloadListener?.onComplete(filePath)
                }
                return true
            }
            // False means no file was found at that path and nothing else was done.
            return false
        }
    }
}
