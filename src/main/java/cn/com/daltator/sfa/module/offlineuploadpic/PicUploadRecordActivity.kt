/*
 * Shows the upload-record screen as a Hilt-injected activity. It gets its view model through
 * viewModels() and sets a fixed title. It asks the view model to load records when the screen
 * starts and each time the refresh view is tapped. The lifecycle overrides wrap every super call
 * in performance-tracing hooks, so each phase is marked as it begins and as it ends.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.sfa.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicUploadRecordActivity : Hilt_PicUploadRecordActivity() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override val vmContent: PicUploadRecordViewModel by viewModels()

    override val titleString = ObservableField("上传记录")

    override fun mainLayoutId(): Int {
        return R.layout.activity_pic_upload_record
    }

    override fun start() {
        super.start()
        // Each tap calls loadData again, which clears and rebuilds the list in place, so repeated
        // taps do not duplicate rows.
        findViewById<View>(R.id.txt_refresh).setOnClickListener { view: View? ->
            vmContent.loadData()
        }


        vmContent.loadData()
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // creation span.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // Start and stop are reported to the state monitor before the super call, while creation,
        // restart and resume are bracketed on both sides.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
