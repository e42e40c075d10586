/*
 * Runs the loader on the IO dispatcher in a fresh scope and waits for it, giving null instead of
 * throwing when the loader fails; the async is lazy, so the await in handleResult is what starts
 * it.
 */
package cn.com.daltator.sfa.utils.ext

import android.app.Activity
import cn.com.daltator.sfa.db.ResultDbBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 协程链扩展文件
 */

/**
 * 开启后端线程, 链式执行loader
 * @param loader 执行suspend方法
 */
suspend fun <T: List<ResultDbBase>> Activity.request(loader: suspend () -> T): T?
        = CoroutineScope(Dispatchers.IO).async(Dispatchers.IO, CoroutineStart.LAZY) { loader() }.handleResult()


/**
 * 对运行结果进行处理，出现异常时返回null
 */
suspend fun <T: List<ResultDbBase>> Deferred<T>.handleResult(): T? {
    return try { await() } catch (ex: Exception) { null }
}
