/*
 * A login screen that clears stored client state when it starts, sets up the terms link and
 * checkbox, and pre-fills the phone number from the saved login account. Navigation is driven by
 * the view model's event stream: it posts string keys that match the companion constants, and this
 * activity opens the matching screen. A sticky EventBus message starts a version check and is then
 * removed. Back presses are throttled so that only a second press inside the window closes every
 * activity.
 */
package cn.com.daltator.sfa.module.account.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.activity.viewModels
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.bean.EventId
import cn.com.daltator.lib_module.bean.MessageEvent
import cn.com.daltator.lib_module.viewmodel.EventObserver
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.databinding.ActivityLoginBinding
import cn.com.daltator.sfa.module.account.ForgetPasswordActivity
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.utils.CheckVersionHelper
import cn.com.daltator.sfa.utils.PublicUtil
import cn.com.daltator.sfa.utils.manager.ActivityManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/LoginActivity")
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * The observer in start compares these keys by value, so they must equal the strings the view
     * model posts.
     */
    companion object {
        const val GOTO_FORGET_PWD_PAGE = "GOTO_FORGET_PWD_PAGE"
        const val GOTO_MAIN_PAGE = "GOTO_MAIN_PAGE"

        const val GOTO_LOGIN_APPLY_PAGE = "GOTO_LOGIN_APPLY_PAGE"
        /**
         * A relative path that start inserts after the host with String.format.
         */
        private const val URL_APPLY = "FE/cooperation-vue/apply?_compaign=cooperationApply&_adTag=other&source=sfa"

        @JvmStatic
        fun actStart(context: Context) = context.startActivity(
            Intent(
                context,
                LoginActivity::class.java
            )
        )
    }

    private val viewModel by viewModels<LoginViewModel>()

    override fun getVmContent(): LoginViewModel {
        return viewModel
    }

    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the toast.
     */
    private var firstTimeBack: Long = 0

    override fun mainLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private val titleString = ObservableField<String>("")
    override fun getTitleString() = titleString

    override fun start() {
        super.start()
        ImmersionBar.with(this).transparentStatusBar().init()
        // Both client state managers are cleared, the library one and the app one, so data from an
        // earlier session does not reach the login screen.
        ClientStateManager.clearData()
        cn.com.daltator.sfa.utils.manager.ClientStateManager.clearData()
        // This is a safe cast: if vbMain is not this binding, the terms text and checkbox wiring
        // are skipped.
        val binding = vbMain as? ActivityLoginBinding
        PublicUtil.setTextHighLightWithClick(binding?.tnc, getString(R.string.sfa_tnc_6), getString(R.string.sfa_tnc_key), resources.getColor(R.color.colorPrimary), true) {
            WebViewActivity.startAction(this@LoginActivity, "https://api.shop.example/FE/wbsfa/privacyManagement/privacyPolicy", null)
        }

        // Checking the box hides the terms tip, but unchecking it does not show the tip again.
        binding?.cbTnc?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.layoutTncTips?.visibility = View.GONE
            }
        }
        vmContent.event.observe(this, EventObserver {
            // Keys that match none of the branches are ignored.
            when (it) {
                GOTO_FORGET_PWD_PAGE -> {
                    ForgetPasswordActivity.startAct(this, vmContent.phone.value)
                }
                GOTO_MAIN_PAGE -> {
                    MainActivity.actStart(this)
                    // Finishing here keeps the login screen off the back stack under the main
                    // screen.
                    finish()
                }

                GOTO_LOGIN_APPLY_PAGE -> {
                    WebViewActivity.startAction(this, String.format("https://api.shop.example/%s", URL_APPLY), "")
                }
            }
        })
        vmContent.phone.value = ClientStateManager.getLoginAccount()
    }

    override fun titleLayout(): Int {
        return 0
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.id == EventId.REFRESH_AFTER_GET_VERSION) {
            // The sticky event is removed before the check starts, so it is handled once and not
            // delivered again on the next registration.
            EventBus.getDefault().removeStickyEvent(event)
            CheckVersionHelper.getInstance().startCheckVersion()
        }
    }

    // A second back press within two seconds exits the app
    override fun onBackPressedSupport() {
        val current = System.currentTimeMillis()
        // For example, a press at time t with firstTimeBack at 0 gives t > 2000, so the toast
        // shows; a second press 1500 ms later gives 1500 ≤ 2000, so the app exits.
        if (current - firstTimeBack > 2000) {
            firstTimeBack = System.currentTimeMillis()
            toast(R.string.app_quit_txt)
        } else {
            super.onBackPressedSupport()
            ActivityManager.getInstance().finishAllActivity()
        }
    }
}
