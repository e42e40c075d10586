/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes an XML
 * description of each crash to a log file. It then hands the exception on to whichever handler was
 * installed before it. init must run first so the context is set and the previous handler is
 * captured.
 */
package cn.com.daltator.sfa.utils.exception

import android.content.Context
import cn.com.daltator.sfa.utils.FileUtil
import java.io.File

class CaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    var mContext: Context? = null

    val LOG_PATH = "error_log"

    public fun init(context: Context) {

        mContext = context

        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {

        println(e?.message)

        handleException(e)
        // Always forward to the previously installed handler after saving the log
        mDefaultHandler?.uncaughtException(t, e)
    }

    fun handleException(ex: Throwable?): Boolean {

        var status = false
        // If no XML is produced, nothing is saved and the method returns false.
        val exceptionXml: String? = ExceptionData.getExceptionXml(mContext, ex)

        val xmlData: ByteArray? = exceptionXml?.toByteArray(Charsets.UTF_8)

        xmlData?.apply {
            // saveFile returns Boolean?, so only an explicit true marks success, and false or null
            // leave status false.
            if (saveFile(this) == true) {
                status = true
            }
        }

        return status
    }

    fun saveFile(xmlData: ByteArray): Boolean? {

        val savePath = FileUtil.getMainPath() + File.separator
        val fileUrl = "${savePath}err.log"

        return FileUtil.saveFile(fileUrl, xmlData)
    }

}
