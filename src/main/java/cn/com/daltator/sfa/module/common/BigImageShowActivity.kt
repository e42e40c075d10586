/*
 * Shows one picture picked from a list of image paths passed in through the launching Intent. The
 * companion actStart methods put the list under "paths" and the position under "showIndex".
 * start() reads both back, copies the list into picPaths and hands a single path to the view
 * model, which does the display. The other lifecycle overrides only wrap the superclass calls with
 * tracing hooks.
 */
package cn.com.daltator.sfa.module.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.sfa.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description:图片查看
 */
@AndroidEntryPoint
class BigImageShowActivity : Hilt_BigImageShowActivity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Position asked for by the caller; it is read in start() and only range-checked when the path
     * is picked.
     */
    private var showIndex = 0
    override fun getTitleString(): ObservableField<String> {
        return titleString
    }

    /**
     * Title text handed to the base class through getTitleString().
     */
    private val titleString = ObservableField("图片查看")
    private val viewModel: BigImageShowViewModel by viewModels()
    override fun getVmContent(): BigImageShowViewModel {
        return viewModel
    }

    private var picPaths = ArrayList<String>()

    /**
     * picPaths is cleared first so a repeated start() does not add the same paths twice; a missing
     * or empty "paths" extra closes the screen before the view model is used.
     */
    override fun start() {
        super.start()
        picPaths.clear()
        val paths = intent.getStringArrayListExtra("paths")
        showIndex = intent.getIntExtra("showIndex",0)
        if (paths.isNullOrEmpty()) {
            finish()
            return
        }
        picPaths.addAll(paths)
        // An index outside the list falls back to element 0, which the empty check above guarantees.
        getVmContent().setPicPath(picPaths.getOrElse(showIndex) { picPaths[0] })
    }

    override fun mainLayoutId(): Int {
        return R.layout.activity_big_image_show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the whole creation step is measured.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop()
    }


    companion object {
        /**
         * 跳转查看图片
         * @param context Activity
         * @param picPath String 图片链接
         * @return Unit
         */
        fun actStart(context: Activity, picPath: String) {
            // Wraps the single path in a one-element list so both entry points build the same
            // Intent; index 0 selects that path.
            val pathArray = ArrayList<String>()
            pathArray.add(picPath)
            actStart(context, pathArray, 0)
        }

        /**
         * showIndex is not checked here: for example, a list of 3 with showIndex 5 reaches
         * start(), where getOrElse falls back to the first path.
         */
        fun actStart(context: Activity, picPath: ArrayList<String>, showIndex: Int = 0) {
            val intent = Intent(context, BigImageShowActivity::class.java)
            intent.putExtra("paths", picPath)
            intent.putExtra("showIndex",showIndex)
            context.startActivity(intent)
        }
    }
}
