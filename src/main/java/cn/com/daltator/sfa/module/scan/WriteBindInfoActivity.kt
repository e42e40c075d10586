/*
 * Hilt-injected screen, started for a result through actStart, which puts userId and position
 * extras on the intent. start sets the title, hands both extras to WriteBindInfoViewModel and then
 * fires its job-list request.
 */
package cn.com.daltator.sfa.module.scan

import android.app.Activity
import android.content.Intent

import androidx.activity.viewModels
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import cn.com.daltator.sfa.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WriteBindInfoActivity  : Hilt_WriteBindInfoActivity()  {

    /**
     * The view model is scoped to this activity and created lazily on first access.
     */
    override val vmContent: WriteBindInfoViewModel by viewModels()

    /**
     * The title starts empty and is filled in start from a string resource.
     */
    override val titleString: ObservableField<String> = ObservableField("")

    override fun mainLayoutId(): Int {
        return R.layout.activity_write_bind_info
    }

    override fun isWhiteTitleBar(): Boolean = true

    companion object {
        /**
         * The extra keys "userId" and "position" must match those read in start; position may be
         * null.
         */
        fun actStart(context: Activity, userId: String, requestCode: Int, position: String?) {
            val intent = Intent(context, WriteBindInfoActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("position", position)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun start() {
        super.start()
        titleString.set(getString(R.string.write_bind_info))
        val userId = intent?.getStringExtra("userId")
        val position = intent?.getStringExtra("position")
        // Both values are set before getJobListRequest so they are in place when it runs.
        vmContent.setScanUserId(userId)
        vmContent.position.value = position
        vmContent.getJobListRequest()
    }
}
