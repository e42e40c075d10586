/*
 * Runs a location-environment check on a background thread and, when it passes, reports it through
 * UmentEventTools for one menu code. A single lazily built instance owns a two-thread pool, so all
 * callers share at most two concurrent checks.
 */
package cn.com.daltator.sfa.utils.check

import android.content.Context
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.utils.UmentEventTools
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

public class CheckReportHelper {
    private val threadPool: ExecutorService = Executors.newFixedThreadPool(2)


    public companion object {
        private val lazyInstance: CheckReportHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CheckReportHelper() }

        public fun getInstance(): CheckReportHelper {
            return lazyInstance
        }
    }

    public fun checkToUpload(ctx: Context, menuCode: String) {

        // The application context and user id are read on the calling thread before queuing. The
        // task then holds no Activity and reports the user current at call time.
        val applicationContext: Context = ctx.applicationContext
        val userId: String = ClientStateManager.getUserId()
        threadPool.execute {
            try {
                CheckUtils.checkLocationEnvironment(applicationContext) { context, locationOptions, _ ->
                    if (context) {
                        UmentEventTools.getInstance(applicationContext).checkReport(userId, "1.3.7", menuCode, locationOptions)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
