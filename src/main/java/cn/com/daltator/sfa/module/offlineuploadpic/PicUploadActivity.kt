/*
 * Shows per-photo progress for offline uploads: on start it loads pending items through the view
 * model and either uploads at once or, on the first visit, shows a countdown tip dialog whose
 * callback starts the upload. EventBus upload events are matched to list items by local path,
 * cached in the view model's map and turned into progress, status text and colors. A companion
 * flag records whether the screen is between resume and stop.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.event.OfflineUploadEvent
import cn.com.daltator.sfa.utils.DialogUtil
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PicUploadActivity : Hilt_PicUploadActivity() {

    companion object {

        /**
         * Set true in onResume and false in onStop; as a companion field it is shared by every
         * instance rather than held per activity.
         */
        var showing = false

    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override val vmContent: PicUploadViewModel by viewModels()
    override val titleString: ObservableField<String> = ObservableField("照片传输")

    override val rightText: String = "说明"

    /**
     * Kept so that repeated failures reuse one Toast instead of stacking new ones.
     */
    private var toast: Toast? = null



    /**
     * The header's right action reopens the tip dialog with no countdown and no upload callback.
     */
    override fun right() {
        OfflineUploadTipDialog().apply {
            this.show(this@PicUploadActivity.supportFragmentManager)
        }
    }

    override fun start() {
        super.start()
        // On the first visit the upload waits for the dialog: data loads with an empty callback,
        // the upload begins only from the dialog's click callback, and the stored flag is set so
        // later visits upload as soon as loading completes.
        if (!ClientStateManager.getHadShowOfflineUploadTipDialog()) {
            vmContent.loadNeedUploadData(loadCompletedCallback = {

            })
            OfflineUploadTipDialog().apply {
                this.onClickCallback = {
                    vmContent.startUpload()

                }
                this.setNeedCountDown(true)
                this.show(this@PicUploadActivity.supportFragmentManager)
            }
            ClientStateManager.setHadShowOfflineUploadTipDialog(true)
        } else {
            vmContent.loadNeedUploadData(loadCompletedCallback = {
                vmContent.startUpload()
            })

        }


    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        showing = true
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
        showing = false
    }

    @Subscribe
    fun onOfflineUploadEvent(event: OfflineUploadEvent) {
        // An event without info names no item; it only matters when uploadEnd is set.
        if (event.info == null) {
            if (event.uploadEnd) {
                vmContent.uploadEndOperate()
            }
            return
        }
        // Looks the item up in uploadMap by path first, then falls back to a scan of uploadData
        // and caches any hit there, so later events for that path skip the scan; an unmatched path
        // leaves uploadItem null and every update below does nothing.
        var uploadItem = vmContent.uploadMap[event.info?.path] ?: vmContent.uploadData.value?.find {
            it.localPath == event.info?.path
        }?.apply {
            vmContent.uploadMap[event.info!!.path] = this
        }
        if (event.fail) {
            uploadItem?.progressInt?.set(0)
            uploadItem?.progressStr?.set("${0}%")
            uploadItem?.statusStr?.set(getString(R.string.retry))
            uploadItem?.statusTextColor?.set(0xFFF02525.toInt())
            uploadItem?.progressTextColor?.set(0xFFF02525.toInt())
            // The failed info is stored by path in offlineDataBaseMap; a failure with progress -1
            // opens the token-expiry dialog instead of the toast.
            vmContent.offlineDataBaseMap[event.info!!.path] = event.info!!
            if (event.progress == -1) {
                DialogUtil.showTokenExpireDialog(this)
            } else {
                if (toast == null) {
                    toast = Toast.makeText(
                            this,
                            R.string.upload_fail,
                            Toast.LENGTH_LONG
                    )
                }
                toast?.show()
            }
        } else {
            uploadItem?.progressInt?.set(event.progress)
            uploadItem?.progressStr?.set("${event.progress}%")
            // Progress 1 to 100 shows uploading, anything above 100 is clamped to 100% and marked
            // as a success, and 0 or less shows waiting; for example, 150 displays 100%.
            when (event.progress) {
                in 1..100 -> {
                    uploadItem?.statusTextColor?.set(0xFF7A7A7A.toInt())
                    uploadItem?.progressTextColor?.set(0xFF7A7A7A.toInt())
                    uploadItem?.statusStr?.set(getString(R.string.uploading))
                }
                in 101..Int.MAX_VALUE -> {
                    uploadItem?.progressInt?.set(100)
                    uploadItem?.progressStr?.set("${100}%")
                    uploadItem?.statusTextColor?.set(0xFF1FB8FF.toInt())
                    uploadItem?.progressTextColor?.set(0xFF7A7A7A.toInt())
                    uploadItem?.statusStr?.set(getString(R.string.upload_success))
                }
                else -> {
                    uploadItem?.statusTextColor?.set(0xFF7A7A7A.toInt())
                    uploadItem?.progressTextColor?.set(0xFF7A7A7A.toInt())
                    uploadItem?.statusStr?.set(getString(R.string.wait_upload))
                }
            }
        }
    }




    override fun mainLayoutId(): Int {
        return R.layout.activity_pic_upload
    }

    /**
     * Instrumentation calls bracket the superclass callback here and in the other lifecycle
     * overrides.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Returning true opts this screen into the EventBus handling that onOfflineUploadEvent relies
     * on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

}
