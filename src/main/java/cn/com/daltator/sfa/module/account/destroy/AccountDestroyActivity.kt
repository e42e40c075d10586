/*
 * Account-deletion screen that supplies a fixed title, the activity_account_destroy content layout
 * and an AccountDestroyViewModel created through the Hilt base's view-model factory.
 */
package cn.com.daltator.sfa.module.account.destroy

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.sfa.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注销账号
 */
@AndroidEntryPoint
class AccountDestroyActivity : Hilt_AccountDestroyActivity() {
    companion object {
        @JvmStatic
        fun actStart(context: Context) = context.startActivity(Intent(context, AccountDestroyActivity::class.java))
    }

    /**
     * viewModels() creates the view model lazily on first access, using
     * getDefaultViewModelProviderFactory, which Hilt_AccountDestroyActivity overrides.
     */
    override val vmContent: AccountDestroyViewModel by viewModels()
    override val titleString = ObservableField("注销账号")

    override fun mainLayoutId(): Int = R.layout.activity_account_destroy
}
