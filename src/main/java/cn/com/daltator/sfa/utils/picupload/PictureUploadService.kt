/*
 * Keeps an on-device queue of offline photos, uploads them one at a time, and periodically deletes
 * finished ones. Photos are copied into a cache folder named by content digest and stored as
 * database rows, and rows in status 0 or 2 count as pending. A main-looper Handler drives the
 * flow: a repeating loop message calls tryToUpload, which sets isUploading and passes control to a
 * network check. QueryNeedUploadCallback fills needUploadFiles from the result of
 * queryNeedUploadData, and uploadFileRequest walks that list by currentUploadIndex, with each
 * response advancing the index or ending the run. All state lives in the companion and is shared
 * by every caller, and setUploadEnd is the single place that clears isUploading.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.api.http.SfaNewApi
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler
import cn.com.daltator.sfa.api.model.ResultUploadFile
import cn.com.daltator.sfa.common.menu.MenuManager
import cn.com.daltator.sfa.db.entity.OfflinePicEntity
import cn.com.daltator.sfa.db.entity.OfflinePicRecordEntity
import cn.com.daltator.sfa.db.gen.OfflinePicEntityDao
import cn.com.daltator.sfa.db.gen.OfflinePicRecordEntityDao
import cn.com.daltator.sfa.db.manager.OfflinePicDBHelper
import cn.com.daltator.sfa.event.OfflineUploadEvent
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadActivity
import cn.com.daltator.sfa.utils.AppNetHandler
import cn.com.daltator.sfa.utils.MD5Util
import com.bluemoon.lib_sdk.utils.LibCacheUtil
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * Has no instance state; every member is in the companion, so callers use it as a process-wide
 * singleton.
 */
class PictureUploadService {

    companion object {
        //外部文件存储图片的总文件夹
        private var cacheDir: String? = null

        //查询未上传的文件，然后上传
        private const val MSG_LOOP = 101
        /**
         * 10 × 60 × 1000 = 600,000 ms between loop ticks; each MSG_LOOP re-arms itself after
         * calling tryToUpload.
         */
        private const val TIME_LOOP = 10 * 60 * 1000L

        //查询回调
        private const val MSG_QUERY_CALL_BACK = 102
        /**
         * Written by the query thread and read on the main thread when MSG_QUERY_CALL_BACK
         * arrives; the callback is dropped after one call.
         */
        private var queryCallback: ((List<OfflinePicEntity>?) -> Unit)? = null
        private var queryResultList: List<OfflinePicEntity>? = null

        //单张图片上传超时（丢弃上传）
        private const val MSG_ONE_PIC_UPLOAD_TIME_OUT = 103
        private const val ONE_PIC_UPLOAD_TIME_OUT = 40000L

        //延时设置上传结束
        private const val MSG_SET_UPLOAD_END = 104

        //成功上传的图片，3天后删除
        private const val SUCCESS_TIME_OUT = (3 * 24 * 60 * 60 * 1000).toInt()
        /**
         * Stops deleteOutOfDateRecord from starting a second cleanup thread while one is still
         * running; its finally block resets the flag.
         */
        private var deleting72Record = false

        private const val MSG_QUERY_SUCCESS_RECORD_CALL_BACK = 202
        private var querySuccessRecordCallback: ((List<OfflinePicRecordEntity>?) -> Unit)? = null
        private var querySuccessRecordResultList: List<OfflinePicRecordEntity>? = null
        private var deleting30DayRecord = false//成功上传的图片，30天后删除
        private const val SUCCESS_RECORD_TIME_OUT = 30 * 24 * 60 * 60 * 1000L

        /**
         * The batch for the current run, oldest first. currentUploadIndex points at the picture in
         * flight, and -1 marks a run abandoned by timeout, so replies that arrive late are
         * ignored.
         */
        internal val needUploadFiles by lazy { ArrayList<OfflinePicEntity>() }
        internal var currentUploadIndex = 0

        //标志当前是否正在上传
        private var isUploading = false
        //用于上报数据的id
        internal var uploadPicUUID = UUID.randomUUID().toString()

        internal val picHandler: Handler by lazy {

            // Uses the main looper, so loop ticks, query callbacks and run transitions all execute
            // on the UI thread one after another and never interleave.
            Handler(Looper.getMainLooper(), Handler.Callback {
                when (it.what) {
                    MSG_LOOP -> {
                        tryToUpload()
                        // The next tick is scheduled whatever the attempt does, so once started
                        // the loop repeats every TIME_LOOP.
                        sendNextLoopMsg()
                    }
                    MSG_QUERY_CALL_BACK -> {
                        queryCallback?.invoke(queryResultList)
                        queryCallback = null
                    }
                    MSG_QUERY_SUCCESS_RECORD_CALL_BACK -> {
                        querySuccessRecordCallback?.invoke(querySuccessRecordResultList)
                        querySuccessRecordCallback = null
                    }
                    MSG_ONE_PIC_UPLOAD_TIME_OUT -> {
                        //单张图片上传超时，重置上传下标
                        currentUploadIndex = -1
                        // Ends without the end event. A reply that arrives after the 40 s deadline
                        // still updates its row, but the getOrNull(-1) check in the callbacks
                        // stops it from moving the run.
                        setUploadEnd()
                    }
                    MSG_SET_UPLOAD_END -> {
                        // Sent with a two-minute delay by onFailure after a request timeout; this
                        // path also ends without an event.
                        setUploadEnd(false)
                    }
                }
                false
            })
        }

        fun getPicCacheDir(context: Context) : String {
            // Computed only once. It uses the external Pictures directory when available and
            // otherwise the internal files dir, for example <external>/Pictures/offlinepics.
            if (cacheDir.isNullOrEmpty()) {
                val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                cacheDir = (externalFilesDir ?: context.filesDir).path + File.separator + "offlinepics"

                File(cacheDir!!).apply {
                    if (!exists()) mkdirs()
                }
            }

            return cacheDir!!
        }

        /**
         * Adds one "cachedPath,digest" entry for each source whose digest is non-null, even when
         * the copy is skipped because a row with that digest already exists. A source that throws
         * gets no entry. Copying and inserting happen only for new digests, so the same photo
         * taken twice is stored once.
         */
        fun copyFilesToCacheDir(context: Context, originPaths: ArrayList<String>, isSkuPic: Boolean): ArrayList<String> {
            val resultPathList = ArrayList<String>()

            //所有拍照的图片会被拷贝到单独的文件夹
            for (path in originPaths) {
                try {
                    val picCacheDir = getPicCacheDir(context)

                    val file = File(path)
                    var fileMd5Str = MD5Util.getFileMd5Str(context, path)

                    //sku图片的md5 拼上“&SKU”
                    if (isSkuPic) {
                        // The suffix keeps an SKU copy apart from the same image taken as a normal
                        // photo, in both the file name and the row lookup. Example: digest abc
                        // gives the entry <cacheDir>/abc&SKU,abc&SKU.
                        fileMd5Str += "&SKU"
                    }

                    val count = OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.queryBuilder()
                            .where(OfflinePicEntityDao.Properties.Md5.eq(fileMd5Str)).count()

                    //有md5 就用md5 做文件名，否则直接用原文件名
                    val copyFilename = fileMd5Str ?: file.name
                    val copyFilePath = picCacheDir + File.separator + copyFilename
                    val copyFile = File(copyFilePath)

                    if (fileMd5Str != null) {
                        resultPathList.add("${copyFile.path},$fileMd5Str")
                    }

                    if (count < 1) {
                        // Passing true overwrites any file already at copyFilePath instead of
                        // throwing FileAlreadyExistsException.
                        file.copyTo(copyFile, true)

                        OfflinePicDBHelper.getDaoSession().insertOrReplace(OfflinePicEntity(fileMd5Str,
                                copyFile.path,
                                0,
                                0,
                                System.currentTimeMillis(),
                                0,
                                MenuManager.getCurrentMenuId(),
                                MenuManager.getCurrentMenuName(),
                                copyFile.length(),
                                LibCacheUtil.formatSize(copyFile.length())
                        ))
                    } else {
                        LogUtils.e("md5=$fileMd5Str" + "这条记录已经存在了")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return resultPathList
        }

        //根据md5列表拼出缓存文件路径（加上前缀），文件不存在时为空串
        fun getFilePathByMd5List(context: Context, key : String, md5List: Array<String>): ArrayList<String> {
            // The output has the same length and order as md5List, and the empty strings keep the
            // positions aligned. Example: key K and list [a, b] where only a is cached give
            // [K<cacheDir>/a, ""].
            val resultPathList = ArrayList<String>()

            md5List.forEach {
                val filePath = getPicCacheDir(context) + File.separator + it
                if (File(filePath).exists()) {
                    resultPathList.add(key + filePath)
                } else {
                    resultPathList.add("")
                }
            }

            return resultPathList
        }

        /**
         * A positive delay only reschedules the loop message. That message later calls this method
         * with default arguments, so skipNetworkQuality is not carried over.
         */
        fun tryToUpload(delayTime: Long = 0, skipNetworkQuality: Boolean = false) {
            if (delayTime > 0) {
                sendNextLoopMsg(delayTime)
                return
            }

            LogUtils.e("---tryToUpload--- isUploading=$isUploading")
            // isUploading stays true from here until setUploadEnd, so triggers from the loop and
            // from callers merge into a single run.
            if (isUploading) {
                LogUtils.e("---tryToUpload--- 正在上传 return")
                return
            }

            // Cancels any end message still pending, so it cannot clear isUploading during the run
            // that starts here.
            picHandler.removeMessages(MSG_SET_UPLOAD_END)
            isUploading = true

            // The flag is set before this asynchronous check. Whatever follows must eventually
            // reach setUploadEnd, or every later attempt returns at the isUploading check.
            PicUploadNetworkUtil.isNetworkGoodForUploadPic(TryToUploadCallback(skipNetworkQuality))
        }

        /**
         * Cancels the per-picture timeout and allows tryToUpload again. Only the paths that finish
         * a whole batch pass true; aborts, timeouts and empty queues end silently.
         */
        internal fun setUploadEnd(sendEndEvent: Boolean = false) {
            picHandler.removeMessages(MSG_ONE_PIC_UPLOAD_TIME_OUT)
            isUploading = false

            if (sendEndEvent) {
                OfflineUploadEvent().apply {
                    isUploadEnd = true
                    EventBus.getDefault().post(this)
                }
            }
        }

        //查询
        fun queryNeedUploadData(callback: (List<OfflinePicEntity>?) -> Unit) {
            // The query runs on a worker thread and its result reaches the main-looper handler
            // through the shared fields. Because of the finally block the callback fires even on a
            // database error, and then it receives null because the list was reset first.
            Thread {
                try {
                    queryResultList = null
                    queryCallback = callback
                    queryResultList = OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.queryBuilder()
                            .whereOr(OfflinePicEntityDao.Properties.Status.eq(0), OfflinePicEntityDao.Properties.Status.eq(2))
                            .orderAsc(OfflinePicEntityDao.Properties.CreateTime).list()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    picHandler.sendEmptyMessage(MSG_QUERY_CALL_BACK)
                }
            }.start()
        }

        /**
         * Uploads needUploadFiles[currentUploadIndex], and its response callbacks call it again
         * for the next index, so a run is a chain of calls rather than a loop. It needs
         * isUploading already set and needUploadFiles already filled.
         */
        internal fun uploadFileRequest() {
            //上传时判断token
            val loginToken = ClientStateManager.getLoginToken()
            // Without a login token the run ends silently and the pending rows wait for a later
            // attempt.
            if (loginToken.isNullOrEmpty()) {
                setUploadEnd()
                return
            }

            // Catches the -1 written by the timeout message as well as an empty or fully used
            // list.
            if (currentUploadIndex < 0 || currentUploadIndex >= needUploadFiles.size) {
                setUploadEnd()
                return
            }

            val entity = needUploadFiles[currentUploadIndex]

            val filePath = entity.path
            val picFile = File(filePath)
            if (!picFile.exists()) {
                LogUtils.e("uploadFileRequest 图片不存在 return")

                // A row whose cached file is gone is deleted and the next index is tried at once.
                // A series of missing files recurses synchronously.
                OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.delete(entity)

                if (currentUploadIndex == needUploadFiles.size - 1) {
                    setUploadEnd()
                } else {
                    currentUploadIndex++
                    uploadFileRequest()
                }
                return
            }

            //以文件名的md5作为上传文件名
            val rename = MD5Util.getMessageDigest(picFile.name.toByteArray())

            // Removes any timeout left from the previous picture before arming a new 40,000 ms
            // one.
            picHandler.removeMessages(MSG_ONE_PIC_UPLOAD_TIME_OUT)
            // If no response arrives within 40 s, the timeout message resets currentUploadIndex and
            // ends the run.
            picHandler.sendEmptyMessageDelayed(MSG_ONE_PIC_UPLOAD_TIME_OUT, ONE_PIC_UPLOAD_TIME_OUT)

            //数据上报 单张图片上传发起
            val singleStartUploadPicTimeMills = System.currentTimeMillis()

            SfaNewApi.uploadFileOffline(picFile.path, rename, entity.md5, object : WithContextTextHttpResponseHandler(AppContext.getInstance(), 1, ResultUploadFile::class.java) {
                override fun onSuccess(statusCode: Int, responseString: String?) {
                    val isSuccess = uploadSuccessOperate(context, responseString, entity, singleStartUploadPicTimeMills)
                    // The row is updated first, and the run advances only if this entity is still
                    // the current one. After a timeout the index is -1, getOrNull returns null,
                    // and a late reply stops here.
                    if (needUploadFiles.getOrNull(currentUploadIndex) !== entity) return

                    if (isSuccess) {
                        if (currentUploadIndex == needUploadFiles.size - 1) {
                            setUploadEnd(true)
                        } else {
                            currentUploadIndex++
                            uploadFileRequest()
                        }
                    } else {
                        // A stop code from uploadSuccessOperate ends the run without the end
                        // event, so later pictures wait for the next attempt.
                        setUploadEnd()
                    }
                }

                override fun onProgress(percent: Int) {
                    LogUtils.loge("path=${entity.path}，进度：$percent%")

                    //发送进度
                    val event = OfflineUploadEvent(entity, percent, false)
                    EventBus.getDefault().post(event)
                }

                override fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?) {
                    //数据上报 单张图片上传失败
                    uploadFailOperate(context, entity, statusCode, responseString, throwable, singleStartUploadPicTimeMills)
                    // The same stale-reply check as onSuccess, applied after the failure has been
                    // recorded.
                    if (needUploadFiles.getOrNull(currentUploadIndex) !== entity) return

                    val errorMsg = throwable?.message
                    LogUtils.e("errorMsg=$errorMsg")
                    // When the upload page is not showing, a timeout error keeps isUploading true
                    // for another 120,000 ms instead of moving on, which holds off the loop and
                    // other triggers. When the page is showing, the run goes on to the next
                    // picture.
                    if (!PicUploadActivity.showing && errorMsg?.contains("timeout", true) == true) {
                        //接口超时，两分钟后再设置上传结束
                        LogUtils.e("接口响应超时，timeout")

                        picHandler.removeMessages(MSG_ONE_PIC_UPLOAD_TIME_OUT)
                        picHandler.removeMessages(MSG_SET_UPLOAD_END)
                        picHandler.sendEmptyMessageDelayed(MSG_SET_UPLOAD_END, 1000 * 60 * 2L)

                        return
                    }

                    //开启下一项的上传
                    if (currentUploadIndex == needUploadFiles.size - 1) {
                        setUploadEnd(true)
                    } else {
                        currentUploadIndex++
                        uploadFileRequest()
                    }
                }
            })
        }

        //数据上报 单张图片上传失败
        fun uploadFailOperate(context: Context, currentEntity: OfflinePicEntity, statusCode: Int, responseString: String?,
                                      throwable: Throwable?, singleStartUploadPicTimeMills: Long) {
            // Status 2 keeps the row inside the pending filter, and failCount grows by one with
            // each failure.
            currentEntity.status = 2//上传失败
            currentEntity.failCount += 1
            OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.update(currentEntity)

            EventBus.getDefault().post(OfflineUploadEvent(currentEntity, 0, true))

            //上报数据begin(单张图片上传失败)
            val imgList = ArrayList<String>()
            needUploadFiles.forEach {
                imgList.add(it.path)
            }

            // Example: a second failure with no body and status 0 gives
            // 错误次数：2,错误信息：statusCode=0,throwMsg=<throwable>.
            val singlePicUploadFailExceptionMsg = "错误次数：${currentEntity.failCount},错误信息：${responseString
                    ?: ("statusCode=$statusCode,throwMsg=$throwable")}"

            // The report carries the paths of the whole batch and the current index, not only the
            // failed picture.
            UMentUploadPicDataUtil.singlePicUploadFailException(true, context, uploadPicUUID, imgList, singleStartUploadPicTimeMills,
                    System.currentTimeMillis(), currentUploadIndex, singlePicUploadFailExceptionMsg)
        }

        //数据上报 单张图片上传完成（成功OR失败）；返回值：是否继续进行下一项上传
        fun uploadSuccessOperate(context: Context, responseString: String?, currentEntity: OfflinePicEntity, singleStartUploadPicTimeMills: Long): Boolean {
            try {
                // 错误码2301、2302或无菜单时停止上传
                if (responseString?.contains("\"responseCode\":2301") == true || responseString?.contains("\"responseCode\":2302") == true || AppNetHandler.handleNoMenu(responseString)) {
                    EventBus.getDefault().post(OfflineUploadEvent(currentEntity, -1, true))
                    return false
                } else {
                    // A 3000 code stores status 3 and anything else stores 1. Both leave the
                    // pending filter, and both are picked up by deleteOutOfDateRecord.
                    currentEntity.status = if (responseString?.contains("\"responseCode\":3000") == true) 3 else 1//上传成功
                    currentEntity.successUploadTime = System.currentTimeMillis()
                    OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.update(currentEntity)

                    //插入成功记录
                    OfflinePicDBHelper.getDaoSession().offlinePicRecordEntityDao.insertOrReplace(OfflinePicRecordEntity(currentEntity.md5, currentEntity.path,
                            currentEntity.createTime, currentEntity.successUploadTime, currentEntity.eventId, currentEntity.eventName,
                            currentEntity.fileSize, currentEntity.fileFormatSize))

                    EventBus.getDefault().post(OfflineUploadEvent(currentEntity, 101, false))

                    //上报数据begin(单张图片上传成功)
                    val imgList = ArrayList<String>()
                    needUploadFiles.forEach {
                        imgList.add(it.path)
                    }
                    UMentUploadPicDataUtil.singlePicUploadCompleted(true, context, uploadPicUUID, imgList, "pic_net_url",
                            singleStartUploadPicTimeMills, System.currentTimeMillis(), currentUploadIndex)

                    return true
                }
            } catch (e : Exception) {
                // An exception here still leads to returning true, so the run moves on even if the
                // row was not updated.
                e.printStackTrace()
            }

            return true
        }

        /**
         * Removing first keeps at most one loop message queued, and null means TIME_LOOP.
         */
        fun sendNextLoopMsg(delayTime: Long? = null) {
            stopLoop()
            picHandler.sendEmptyMessageDelayed(MSG_LOOP, delayTime
                    ?: TIME_LOOP)
        }

        private fun stopLoop() {
            picHandler.removeMessages(MSG_LOOP)
        }

        //删除成功上传超过3天的记录及图片
        fun deleteOutOfDateRecord() {
            LogUtils.e("try to deleteOutOfDateRecord. isDeleting=$deleting72Record")
            if (deleting72Record) {
                return
            }

            // On a worker thread, rows in status 1 or 3 whose successUploadTime is more than
            // 259,200,000 ms (3 days) old lose both the row and the cached file, while their
            // success record is kept. Example: uploaded 4 days ago, 345,600,000 > 259,200,000, so
            // the row is deleted.
            deleting72Record = true
            Thread {//子线程查询
                try {
                    val list = OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.queryBuilder()
                            .whereOr(OfflinePicEntityDao.Properties.Status.eq(1), OfflinePicEntityDao.Properties.Status.eq(3)).list()
                    if (list?.isNotEmpty() == true) {
                        LogUtils.e("deleteOutOfDateRecord 记录个数=${list.size}")

                        val currentTimeMills = System.currentTimeMillis()

                        list.forEach {
                            //已经成功上传3天以上的，数据库及图片均删除
                            if (currentTimeMills - it.successUploadTime > SUCCESS_TIME_OUT) {
                                OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.delete(it)
                                File(it.path).apply {
                                    if (exists()) {
                                        delete()
                                    }
                                }

                                LogUtils.e("deleteOutOfDateRecord 删除 status:${it.status},time:{${it.successUploadTime}},path:${it.path}")
                            }
                        }
                    } else {
                        LogUtils.e("deleteOutOfDateRecord 无成功上传的记录")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    deleting72Record = false
                }
            }.start()
        }

        //获取未上传的图片数量
        fun getNotUploadCount() : Long{
            // Runs synchronously on the caller's thread, using the same status 0-or-2 filter as
            // queryNeedUploadData.
            return OfflinePicDBHelper.getDaoSession().offlinePicEntityDao.queryBuilder()
                    .whereOr(OfflinePicEntityDao.Properties.Status.eq(0), OfflinePicEntityDao.Properties.Status.eq(2))
                    .count()
        }

        //查询成功上传的图片记录
        fun querySuccessRecord(callback: (List<OfflinePicRecordEntity>?) -> Unit) {
            // Uses the same worker-thread and handler hand-off as queryNeedUploadData, with the
            // newest records first.
            Thread {
                try {
                    querySuccessRecordResultList = null
                    querySuccessRecordCallback = callback
                    querySuccessRecordResultList = OfflinePicDBHelper.getDaoSession().offlinePicRecordEntityDao.queryBuilder()
                            .orderDesc(OfflinePicRecordEntityDao.Properties.CreateTime).list()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    picHandler.sendEmptyMessage(MSG_QUERY_SUCCESS_RECORD_CALL_BACK)
                }
            }.start()
        }

        //成功上传的图片，定期做清理
        fun deleteOutOfDateSuccessRecord() {
            LogUtils.e("try to deleteOutOfDateSuccessRecord. deleting30DayRecord=$deleting30DayRecord")
            if (deleting30DayRecord) {
                return
            }

            // Records are compared with SUCCESS_RECORD_TIME_OUT, 2,592,000,000 ms, which is above
            // the Int maximum and therefore a Long.
            deleting30DayRecord = true
            Thread {//子线程查询
                try {
                    val list = OfflinePicDBHelper.getDaoSession().offlinePicRecordEntityDao.queryBuilder().list()
                    if (list?.isNotEmpty() == true) {
                        LogUtils.e("deleteOutOfDateSuccessRecord 成功记录个数=${list.size}")

                        val currentTimeMills = System.currentTimeMillis()

                        list.forEach {
                            //已经成功上传30天以上的，数据库及图片均删除
                            if (currentTimeMills - it.successUploadTime > SUCCESS_RECORD_TIME_OUT) {
                                OfflinePicDBHelper.getDaoSession().offlinePicRecordEntityDao.delete(it)
                                // The record path points at the same cached file as the entity
                                // row, which the 3-day cleanup may already have removed, so the
                                // file is checked for existence first.
                                File(it.path).apply {
                                    if (exists()) {
                                        delete()
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtils.e("deleteOutOfDateSuccessRecord 无成功上传的记录")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    deleting30DayRecord = false
                }
            }.start()
        }
    }
}
