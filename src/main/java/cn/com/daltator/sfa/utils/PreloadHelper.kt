/*
 * Starts a background thread that obtains the NetService Retrofit interface and enqueues preLoad
 * twice and angelPreLoad once, all sharing the callback from PublicUtil.getCb. Any exception
 * raised while setting these up is swallowed.
 */
package cn.com.daltator.sfa.utils

import cn.com.daltator.lib_common.netRepo
import cn.com.daltator.sfa.repo.remote.prelink.NetService
import kotlin.concurrent.thread

object PreloadHelper {
    @JvmStatic
    fun preLoadHost() {
        thread {
            val netService =
                netRepo.obtainRetrofitService(NetService::class.java)
            try {
                val pb = PublicUtil.getCb()
                netService.preLoad().enqueue(pb)
                netService.preLoad().enqueue(pb)
                netService.angelPreLoad().enqueue(pb)
            } catch (e: Exception) {
            }
        }
    }
}
