/*
 * Runs submitted tasks on one shared pool that is created lazily on first use, with up to 5
 * threads and a bounded queue.
 */
package cn.com.daltator.lib_common.util

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolUtil {
    companion object {
        private var threadPoolExecutor: ThreadPoolExecutor? = null
        @Synchronized
        fun threadStart(runnable: Runnable) {
            if (threadPoolExecutor == null)
                // Threads above the 3 core threads are started only once the 100-slot queue is
                // full; beyond that, execute rejects the task.
                threadPoolExecutor = ThreadPoolExecutor(
                        3,
                        5, 1, TimeUnit.SECONDS, LinkedBlockingDeque(100)
                )
            threadPoolExecutor?.execute(runnable)
        }
    }
}
