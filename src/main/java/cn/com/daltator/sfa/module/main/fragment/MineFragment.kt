/*
 * Shows the user's own page and turns each string event from MineViewModel into navigation, a
 * confirmation dialog, a version check or a cache clear. Loading waits for the lazy hook `onLazy`,
 * which fetches user info and cache size and, one second later, reads the helper's new-version
 * flag. After that first lazy load, `onResume` fetches user info again only while none is held.
 * Events reach the `when` in `initView` through `EventObserver`, and strings that match no
 * constant are ignored.
 */
package cn.com.daltator.sfa.module.main.fragment

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_common.util.AlertType
import cn.com.daltator.lib_common.util.showAlertDialog
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.viewmodel.EventObserver
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.FragmentMineBinding
import cn.com.daltator.sfa.module.account.ModifyPasswordActivity
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.module.main.vm.MineViewModel
import cn.com.daltator.sfa.module.setting.SettingActivity
import cn.com.daltator.sfa.utils.CacheUtil
import cn.com.daltator.sfa.utils.CheckVersionHelper
import cn.com.daltator.sfa.utils.dailog.QrCodeDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment: Hilt_MineFragment<FragmentMineBinding, MineViewModel>() {
    companion object {
        const val TO_CHANGE_PWD = "TO_CHANGE_PWD"
        const val LOGOUT = "LOGOUT"
        const val SHOW_LOGOUT_DIALOG = "SHOW_LOGOUT_DIALOG"
        const val CHECK_FOR_UPDATE = "CHECK_FOR_UPDATE"
        const val TO_SETTING = "TO_SETTING"
        const val SHOW_QR_CODE = "SHOW_QR_CODE"
        const val SHOW_CLEAR_CACHE = "SHOW_CLEAR_CACHE"
    }

    /**
     * Bound to the main looper, so the delayed flag update runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true until `onLazy` runs, so an `onResume` that comes before the lazy load does not
     * start a second user-info request.
     */
    private var isFirstLoad = true
    override val vmContent by viewModels<MineViewModel>()
    override val  titleString = ObservableField("")

    override fun onLazy() {
        isFirstLoad = false
        vmContent.loadUserInfo()
        vmContent.loadCacheSize(context?.applicationContext!!)
        // Refresh the new-version flag once the version check has had time to run
        handler.postDelayed( {
            // The flag is read once, after 1000 ms. If the version check has not finished by then,
            // the flag keeps its old value until a `CHECK_FOR_UPDATE` event sets it.
            vmContent.hasNewVersion.value = CheckVersionHelper.getInstance().isNewVersion()
        }, 1000)
    }

    override fun initView() {
        // The fragment is the lifecycle owner, so events are only delivered while it is active.
        vmContent.event.observe(this, EventObserver{
            when (it) {
                TO_CHANGE_PWD -> ModifyPasswordActivity.startAct(context)
                // Finishing the host activity after the login screen starts means back navigation
                // does not return to this screen.
                LOGOUT -> LoginActivity.actStart(requireContext()).apply { requireActivity().finish() }
                SHOW_LOGOUT_DIALOG -> showAlertDialog(
                    requireContext(),
                    "是否退出登录？",
                    AlertType.LEVEL3,
                    getString(R.string.btn_cancel),
                    getString(R.string.btn_ok),
                    "提示",
                    rightClick = {
                        vmContent.doLogout()
                    }
                )
                // Nothing is shown until user info has loaded; a null value skips the dialog.
                SHOW_QR_CODE -> {
                    val userInfo = vmContent.userInfo.value
                    userInfo?.let {
                        QrCodeDialog().apply {
                            setUser(it)
                            show(childFragmentManager, "aa")
                        }
                    }
                }
                TO_SETTING -> SettingActivity.actStart(requireContext())
                // The check runs right away. Its callback either raises the flag or reports that
                // the app is current.
                CHECK_FOR_UPDATE -> CheckVersionHelper.getInstance().checkVersionNow(object :
                    CheckVersionHelper.OnNextListener {
                    override fun doNext(lock: Boolean) {
                        if (CheckVersionHelper.getInstance().isNewVersion()) {
                            vmContent.hasNewVersion.value = true
                        } else {
                            toast("已经是最新版本")
                        }
                        // Detaches this anonymous listener from the singleton helper once it has
                        // run, so the helper does not keep a reference to the fragment.
                        CheckVersionHelper.getInstance().clearListener()
                    }
                })
                SHOW_CLEAR_CACHE -> showAlertDialog(
                    requireContext(),
                    getString(R.string.dialog_clear_cache),
                    AlertType.LEVEL3,
                    getString(R.string.btn_cancel),
                    getString(R.string.btn_ok),
                    "提示",
                    rightClick = {
                        CacheUtil.clearBlueMoonCacheSize(context)
                        vmContent.loadCacheSize(context?.applicationContext!!)
                        toast(getString(R.string.cache_clear_success))
                    }
                )
            }

        })
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstLoad) {
            // Only a missing profile triggers a reload, so returning to the page does not refetch
            // user info that is already loaded.
            if (vmContent.userInfo.value == null) vmContent.loadUserInfo()
        }
    }

    override fun mainLayoutId(): Int = R.layout.fragment_mine

    override fun titleLayout(): Int {
        return 0
    }

}
