/*
 * Declares callbacks for one download, identified by its download id, at start, during loading and
 * at finish; only the finish callback must be implemented.
 */
package bluemoon.com.lib_x5.utils.download

interface X5DownLoadListener {

    /**
     * 开始下载
     */
    fun onDownStart(downloadId: Long, url: String, path: String) {}

    /**
     * 下载中
     */
    fun onLoading(
        downloadId: Long,
        url: String,
        path: String
    ) {}

    /**
     * 完成后回调
     * @param isSuccess 表示文件是否下载完成
     */
    fun onDownFinish(downloadId: Long, url: String?, isSuccess: Boolean)
}
