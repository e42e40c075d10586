/*
 * Wraps one OkDownload DownloadTask so callers get plain progress, completion, error and cancel
 * events. newTask is the only way to get an instance, and it builds the task before returning it,
 * so start and cancel always find mDownloadTask set. The task writes into "<name>.temp". start
 * enqueues a listener that turns byte offsets into a 0–100 percent. When the download completes,
 * the listener renames the file to drop ".temp" and passes the final path to mOnDownloadListener.
 * Because the task is built with auto callback to the UI thread, the listener's events reach
 * OnDownloadListener on the main thread.
 */
package cn.com.daltator.sfa.utils

import android.util.Log
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

/**
 * The private constructor forces creation through newTask, which guarantees the lateinit task is
 * assigned before any other call.
 */
class FileDownloadTask private constructor(){

    //下载任务
    private lateinit var mDownloadTask: DownloadTask
    /**
     * This is public and nullable, so it can be replaced or cleared at any time; while it is null
     * every event is silently dropped.
     */
    var mOnDownloadListener:OnDownloadListener? = null

    /**
     * The isInitialized check avoids the lateinit exception; the task counts as downloading only
     * while OkDownload reports RUNNING.
     */
    val isDownloading:Boolean
        get() = this::mDownloadTask.isInitialized && (StatusUtil.getStatus(mDownloadTask)==StatusUtil.Status.RUNNING)

    interface OnDownloadListener {
        /**
         * 下载进度
         * @param percent 进度 0~100
         */
        fun onProgress(percent: Int)

        /**
         * 下载完成
         * @param localFilePath 下载下来的文件，本地路径
         */
        fun onComplete(localFilePath: String)

        /**
         * 下载出错
         * @param errorMsg 错误信息
         */
        fun onError(errorMsg: String?)

        /**
         * 取消下载任务
         */
        fun onCancel()
    }

    fun start() {
        // A second start while the task runs returns early, so a second listener is never enqueued
        // on the same task.
        if(StatusUtil.getStatus(mDownloadTask)== StatusUtil.Status.RUNNING){
            LOGE("RUNNING")
            return;
        }
        mDownloadTask.enqueue(object: DownloadListener4WithSpeed(){
            override fun taskStart(task: DownloadTask) {
                LOGE("taskStart")
                // Sends 0 at start so a progress display resets before the first progress
                // callback.
                mOnDownloadListener?.onProgress(0)
            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                val info = task.info
                // Without breakpoint info the total length is unknown, so no event is sent for
                // this tick.
                if (info == null) {
                    return
                }
                LOGE("progress  currentOffset=$currentOffset taskSpeed=${taskSpeed.speed()} totalLength=${info.totalLength}")
                // Worked example: a currentOffset of 512 with a totalLength of 2048 gives 0.25,
                // which becomes 25. Values above 100 are capped at 100. A non-positive total
                // length reports 0.
                if(info.getTotalLength() > 0){
                    var percent = currentOffset*1.0f/info.getTotalLength()
                    Log.e(TAG,"percent=$percent")
                    percent *= 100
                    if(percent > 100){
                        percent = 100f
                    }
                    mOnDownloadListener?.onProgress(percent.toInt())
                }else{
                    mOnDownloadListener?.onProgress(0)
                }
            }

            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
                LOGE("infoReady  fromBreakpoint = $fromBreakpoint")
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {

            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {

            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {

            }

            // The result is chosen by cause: COMPLETED reports completion, CANCELED reports
            // cancel, and ERROR or any other cause cancels the task and reports an error with the
            // exception message, which may be null.
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {

                realCause?.printStackTrace()
                LOGE("taskEnd cause = $cause,realCause=${realCause?.toString()}")
                if (cause == EndCause.COMPLETED) {
                    // If the task has no file, nothing is reported, even on COMPLETED.
                    mDownloadTask.file?.let {
                        var path :String = it.path
                        // Example: "/cache/abc.tmp.temp" loses its last 5 characters and becomes
                        // "/cache/abc.tmp". If the rename fails, the ".temp" path is reported
                        // instead, so the caller still receives a readable file.
                        if(path.endsWith(".temp")){
                            path = path.substring(0,path.length-5)
                            //标记为完成
                            if(it.renameTo(File(path))){
                                mOnDownloadListener?.onComplete(path)
                            }else{
                                mOnDownloadListener?.onComplete(it.path)
                            }
                        }else{
                            mOnDownloadListener?.onComplete(it.path)
                        }
                    }
                    return
                }
                if (cause == EndCause.CANCELED) {
                    mOnDownloadListener?.onCancel()
                    return
                }
                if (cause == EndCause.ERROR) {
                    cancel()
                    mOnDownloadListener?.onError(realCause?.message)
                    return
                }
                cancel()
                mOnDownloadListener?.onError(realCause?.message)
                return
            }

        })
    }

    /**
     * 取消下载
     */
    fun cancel() {
        // Any exception thrown by cancel is printed and swallowed, so cancel can be called from
        // taskEnd without escaping the listener.
        try {
            if (this::mDownloadTask.isInitialized) {
                mDownloadTask.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        const val TAG = "file_download_task"

        private fun LOGE(msg: String) {
        }


        /**
         * 创建下载任务
         * @param url String 要下载的文件 URL
         * @param toPath File 要保存到的磁盘路径
         * @param toFileName String 要保存为什么文件名
         * @param onDownloadListener OnDownloadListener? 下载回调
         * @return FileDownloadTask
         */
        fun newTask(
            url: String?, toPath: File, toFileName: String,
            onDownloadListener: OnDownloadListener?
        ): FileDownloadTask {
            val task = FileDownloadTask()
            task.mOnDownloadListener = onDownloadListener
            // A null url becomes an empty string. setPassIfAlreadyCompleted(false) makes the task
            // download again even when the file exists. The task uses a single connection, limits
            // progress callbacks to one per 30 ms, and delivers callbacks on the UI thread.
            val mDownloadTask = DownloadTask.Builder(url?:"", toPath)
                .setFilename("$toFileName.temp")
                .setMinIntervalMillisCallbackProcess(30)
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(false)
                .setAutoCallbackToUIThread(true)
                .build()
            task.mDownloadTask = mDownloadTask
            return task
        }
    }
}
