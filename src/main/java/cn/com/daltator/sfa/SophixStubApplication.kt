/*
 * Stub application that starts the hot-fix framework and supplies it with configuration, a refresh
 * interval and access to the app's activity stack. attachBaseContext wraps base setup, crash
 * handler registration and doAttachBaseContext between the instrumentation begin and end calls.
 * onCreate brackets super.onCreate the same way. The application class that is really run is named
 * by the annotation on the nested stub.
 */
package cn.com.daltator.sfa

import android.app.Activity
import android.app.Application
import android.content.Context

import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.util.log.BMCrashHandler
import cn.com.daltator.lib_hotfix.ISophixApplication
import cn.com.daltator.sfa.utils.PublicUtil

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.taobao.sophix.SophixApplication
import com.taobao.sophix.SophixEntry

class SophixStubApplication : SophixApplication(), ISophixApplication {

    override fun attachBaseContext(base: Context) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        //监听程序崩溃
        BMCrashHandler.init(this)
        // Runs after the base context is attached and the crash handler is registered.
        doAttachBaseContext(this)
        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    override fun buildType(): String = "release"
    override fun getAppId(): String = "YOUR_APP_ID"

    override fun getAppSecret(): String = "YOUR_APP_SECRET"

    override fun getRsa(): String = "YOUR_RSA_PRIVATE_KEY"

    override fun isActivityStackNotEmpty(): Boolean = ActivityStack.isNotEmpty()

    override fun getCurrentActivity(): Activity? = ActivityStack.getCurrentActivity()

    override fun finishAllActivity() = ActivityStack.finishAllActivity()

    /**
     * Lists the app start activity by its canonical class name as the one activity excluded from
     * the check.
     */
    override fun getNotCheckActivity(): List<String> = listOf(AppStartActivity::class.java.canonicalName)

    override fun isTopMainActivity(): Boolean = PublicUtil.isTopMainActivity()

    override fun getSophixApplication(): Application = this

    /**
     * The product is 1000 × 60 × 60 × 2 = 7,200,000 milliseconds, which is two hours.
     */
    override fun timeInteval(): Long = 1000L * 60 * 60 * 2

    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    /**
     * The annotation names AppContext as the application class that the stub loads in its place.
     */
    @SophixEntry(AppContext::class)
    class RealApplicationStub
}
