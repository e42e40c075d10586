/*
 * Reports image upload statistics: the public entry points work out elapsed time, counts, a
 * one-based position and byte sizes from the local paths, then hand them to UmentEventTools. The
 * upload session id is passed on only as MD5Util.getMessageDigest of the uuid bytes. getFileSize
 * reads an absolute path through File, or any other string as a content Uri through the
 * ContentResolver, and yields 0 whenever a size can't be read. Each public method catches and
 * prints its own exceptions, so a failed report never reaches the caller.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import cn.com.daltator.sfa.utils.MD5Util
import cn.com.daltator.sfa.utils.UmentEventTools
import com.bluemoon.lib_sdk.utils.LibCacheUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class UMentUploadPicDataUtil {

    companion object {

        /**
         * 全部上传成功统计
         */
        @JvmStatic
        fun allPicUploadCompleted(context: Context,uuid:String,localPaths:List<String>,urls:List<String>,startTimeMill:Long,endTimeMills:Long){
            try{
                var length:Long = 0
                // Adds the size of every local path. Unreadable entries count as 0, so the total
                // can be smaller than what was actually uploaded.
                for (item in localPaths){
                    length += getFileSize(context,item)
                }
                val fileSizeFormatStr = LibCacheUtil.formatSize(length)
                // The count comes from urls, not localPaths, so it can differ from the number of
                // files measured above.
                val uploadCount = urls.size
                // Elapsed time is end minus start; for example, 1000 and 3500 give 2500 ms.
                allPicUploadSuccess(context,uuid,endTimeMills - startTimeMill,uploadCount,length,fileSizeFormatStr,urls,localPaths)
            }catch (e :Exception){
                e.printStackTrace()
            }
        }

        /**
         * 单张图片上传成功统计
         */
        @JvmStatic
        fun singlePicUploadCompleted(offline:Boolean,context: Context,uuid:String,localPaths:List<String>,url:String,startTimeMill: Long,endTimeMills: Long,currentIndex:Int){
            try {
                // currentIndex is zero-based. An out-of-range index throws here, and the catch
                // below swallows it, so no event is sent.
                val localPath = localPaths[currentIndex]
                val length = UMentUploadPicDataUtil.getFileSize(context, localPath)
                val fileSizeFormatStr = LibCacheUtil.formatSize(length)
                val allCount = localPaths.size
                // The position sent is one-based: currentIndex 2 in a list of 5 is reported as 3
                // of 5.
                singlePicUploadSuccess(offline,context,uuid,endTimeMills - startTimeMill,allCount,currentIndex + 1,length,fileSizeFormatStr,url,localPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 单张图片上传失败统计
         */
        @JvmStatic
        fun singlePicUploadFailException(offline:Boolean,context: Context,uuid:String,localPaths:List<String>,startTimeMill: Long,endTimeMills: Long,currentIndex:Int,errorMsg:String){
            try {
                val localPath = localPaths[currentIndex]
                val length = UMentUploadPicDataUtil.getFileSize(context, localPath)
                val fileSizeFormatStr = LibCacheUtil.formatSize(length)
                val allCount = localPaths.size
                // Mirrors the success path, with errorMsg added and no url.
                singlePicUploadFail(offline,context,uuid,endTimeMills - startTimeMill,allCount,currentIndex + 1,localPath,length,fileSizeFormatStr,errorMsg)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        private fun singlePicUploadSuccess(offline:Boolean,context:Context,uuid:String,useTimeMills:Long,allUploadCount:Int,currentUploadIndex:Int,fileSize:Long,fileSizeFormatStr:String,url:String,localPath:String){
            // Only the offline flag, the digested uuid, the time, the counts and the formatted
            // size are forwarded; the raw byte size, url and localPath stop here.
            UmentEventTools.getInstance(context).singlePicUploadSuccess(offline,MD5Util.getMessageDigest(uuid.toByteArray()),useTimeMills,allUploadCount,currentUploadIndex,fileSizeFormatStr)

        }

        private fun singlePicUploadFail(offline:Boolean,context:Context,uuid:String,useTimeMills:Long,allUploadCount:Int,currentUploadIndex:Int,localPath:String,fileSize:Long,fileSizeFormatStr:String,errorMsg:String){
            UmentEventTools.getInstance(context).singlePicUploadFail(offline,MD5Util.getMessageDigest(uuid.toByteArray()),useTimeMills,allUploadCount,currentUploadIndex,fileSizeFormatStr,errorMsg)
        }

        private fun allPicUploadSuccess(context:Context,uuid:String,allUseTimeMills:Long,allUploadCount:Int,allFileSize:Long,allFileSizeFormatStr:String,urls:List<String>,localPaths:List<String>){
            UmentEventTools.getInstance(context).allPicUploadSuccess(MD5Util.getMessageDigest(uuid.toByteArray()),allUseTimeMills,allUploadCount,allFileSizeFormatStr)
        }


        /**
         * Returns the byte size of a plain path or a content Uri string, and 0 for anything
         * unreadable, so callers can add the results without checking them.
         */
        fun getFileSize(context:Context,localPath: String): Long {
            try{
                // A leading slash means a filesystem path. File.length returns 0 for a missing
                // file, so no exception is raised.
                if (localPath.startsWith("/")) {
                    return File(localPath).length()
                } else {
                    var length:Long = 0
                    var fin: FileInputStream? = null
                    var pfd: ParcelFileDescriptor? = null
                    try {
                        // Any failure that isn't an IOException, for example from a null
                        // descriptor, goes to the outer catch and makes the method return 0.
                        pfd = context.getContentResolver().openFileDescriptor(Uri.parse(localPath), "r")
                        val fd  = pfd?.fileDescriptor
                        fin = FileInputStream(fd)

                        length = fin.getChannel().size()
                        // When the channel reports 0, available() is used as a second estimate of
                        // the size.
                        if (length == 0L) {
                            length = fin.available().toLong()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Negative results are clamped so the size is never below 0.
                        if (length < 0)
                            length = 0

                        // The stream is closed before the descriptor it wraps, and close errors
                        // are only printed.
                        try {
                            fin?.close()
                            pfd?.close()

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    return length
                }
            }catch (e :Exception){
                e.printStackTrace()
            }

            return 0
        }
    }
}
