/*
 * Downloads files through the system DownloadManager and reacts to its completion broadcast.
 * downClick either reuses a file already at the computed path, or enqueues a request and records
 * the download id in tasks. The receiver looks the id up, checks the status and the file,
 * optionally opens the file, and reports to the listener. registerReceiver must run before
 * completions are expected. After release, context and listener are null, so later calls do
 * nothing.
 */
package bluemoon.com.lib_x5.utils.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import java.io.File

/**
 * 用系统下载管理器下载文件，下载完成后按需打开，并通知 listener
 */
class X5DownloadManager(private var context: Context?, private var listener: X5DownLoadListener?) {

    /**
     * What the receiver needs to finish one download: source url, target path, optional type, and
     * whether to open the file.
     */
    private class Task(val url: String, val path: String, val mimetype: String?, val isOpen: Boolean)

    /**
     * Maps download id to pending task; entries are added after enqueue and removed on completion
     * or by release.
     */
    private val tasks = HashMap<Long, Task>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Broadcasts for ids not in tasks, including other apps' downloads and ones cleared by
            // release, are ignored. Removing first makes a repeated broadcast for the same id do
            // nothing.
            val task = tasks.remove(downloadId) ?: return
            // The recorded status and the file on disk must both agree before a download counts as
            // successful.
            val isSuccess = isSuccess(c, downloadId) && File(task.path).exists()
            if (isSuccess && task.isOpen) {
                X5DownUtil.openFile(c, task.path, task.mimetype)
            }
            listener?.onDownFinish(downloadId, task.url, isSuccess)
        }
    }

    private fun isSuccess(c: Context, downloadId: Long): Boolean {
        val manager = c.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor; a null cursor or an empty result falls through to false.
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                // A missing status column counts as failure.
                return index >= 0 && it.getInt(index) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }

    fun registerReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The registerReceiver overload taking an export flag exists from API 33; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(receiver, filter)
        }
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is only logged here, so a second call just prints a stack trace.
        try {
            context?.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Pending tasks are forgotten, so their completion broadcasts are ignored. With context and
     * listener null, downClick returns at once and no listener is called.
     */
    fun release() {
        tasks.clear()
        context = null
        listener = null
    }

    /**
     * 已下载过的文件直接打开，否则加入下载队列
     */
    fun downClick(url: String?, fileName: String?, mimetype: String?, downPath: String?, isOpen: Boolean) {
        // Returns silently after release, or when url or downPath is null or empty.
        val c = context ?: return
        if (url.isNullOrEmpty() || downPath.isNullOrEmpty()) return
        val path = X5DownUtil.getFilePath(downPath, url, fileName)
        if (X5DownUtil.checkFilePathExists(path)) {
            // Reuse path: id -1 in onDownFinish marks a file that was already present, with no
            // download queued.
            if (isOpen) X5DownUtil.openFile(c, path, mimetype)
            listener?.onDownFinish(-1, url, true)
            return
        }
        // Creates the target directory before enqueueing; the result of mkdirs is not checked.
        File(downPath).mkdirs()
        // The notification shows the file name as its title and stays visible after completion.
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationUri(Uri.fromFile(File(path)))
            .setTitle(File(path).name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        if (!mimetype.isNullOrEmpty()) request.setMimeType(mimetype)
        val downloadId = (c.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // Recorded right after enqueue so the completion broadcast can find this task by its id.
        tasks[downloadId] = Task(url, path, mimetype, isOpen)
        listener?.onDownStart(downloadId, url, path)
    }
}
