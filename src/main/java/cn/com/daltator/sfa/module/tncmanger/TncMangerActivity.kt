/*
 * Hosts the privacy management screen. BaseActivity is given the layout through mainLayoutId, the
 * title through an ObservableField and a TncMangerViewModel obtained with viewModels(). Every time
 * the screen resumes, it asks the view model to check permissions.
 */
package cn.com.daltator.sfa.module.tncmanger

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.lib_module.base.BaseActivity
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.ActivityTncMangerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description: 权限管理
 */
@AndroidEntryPoint
class TncMangerActivity :
    Hilt_TncMangerActivity() {

    override val vmContent: TncMangerViewModel by viewModels()
    override val titleString =
        ObservableField("隐私管理")

    companion object {
        @JvmStatic
        fun actStart(context: Context) {
            context.startActivity(Intent(context, TncMangerActivity::class.java))
        }
    }

    override fun mainLayoutId(): Int = R.layout.activity_tnc_manger

    override fun onResume() {
        super.onResume()
        // This runs on each resume rather than once, so the check repeats whenever the user leaves
        // this screen and comes back.
        vmContent.checkPermissions(this)
    }
}
