/*
 * Installs itself as the process-wide uncaught exception handler. For each crash it appends the
 * time, thread name and stack trace to a log file, then passes the crash on to the handler that
 * was installed before it.
 */
package cn.com.daltator.lib_common.util.log

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 未捕获异常时把堆栈写入 <cache>/crash/err.log，再交给原来的处理器
 */
object BMCrashHandler : Thread.UncaughtExceptionHandler {

    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context
        // The previous handler has to be captured before it is replaced, or crashes could no
        // longer be handed on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Any failure while writing the log is swallowed, so the chained handler still runs.
        try {
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            val dir = File(context?.cacheDir, "crash").apply { mkdirs() }
            File(dir, "err.log").appendText("${System.currentTimeMillis()} ${t.name}\n$writer\n")
        } catch (ignore: Exception) {
        }
        defaultHandler?.uncaughtException(t, e)
    }
}
