/*
 * Hosts the settings screen through Hilt, supplying its view model, its layout and a fixed title
 * to the base activity.
 */
package cn.com.daltator.sfa.module.setting

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.sfa.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    companion object {
        @JvmStatic
        fun actStart(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private val settingViewModel by viewModels<SettingViewModel>()

    override fun getVmContent(): SettingViewModel {
        return settingViewModel
    }

    override fun mainLayoutId(): Int {
        return R.layout.activity_setting
    }

    private val titleString = ObservableField<String>("设置")
    override fun getTitleString(): ObservableField<String> {
        return titleString
    }

    override fun start() {
        super.start()
    }

    override fun onResume() {
        super.onResume()
        // The face detail request runs on every resume, not just on creation, so the data is
        // re-fetched each time the user returns here.
        vmContent.getFaceDetailRequest()
    }
}
